/*
 * Plain holder for a function id's scope, function type and name, filled by IdData.parse.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

class FunctionId implements IdInterface {
    IdIndex scope;
    TypeIndex functionType;
    String name;
}
