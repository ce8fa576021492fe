/*
 * The three kinds a ClassType or BaseClassType can carry: class, struct, interface.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

public enum ClassKind {
    Class,
    Struct,
    Interface,
}
