/*
 * Holds a member function's parent type, function type and name.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

class MemberFunctionId implements IdInterface{
    TypeIndex parent;
    TypeIndex functionType;
    String name;
}
