/*
 * Pointer modes matching codes 0 to 4 of the three-bit field that PointerAttributes.pointerMode
 * decodes.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

public enum PointerMode {
    Pointer,
    LValueReference,
    Member,
    MemberFunction,
    RValueReference;
}
