/*
 * Pointer kinds, listed in the order of codes 0x00 to 0x0c decoded by
 * PointerAttributes.pointerKind.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

public enum PointerKind {
    Near16,
    Far16,
    Huge16,
    BaseSeg,
    BaseVal,
    BaseSegVal,
    BaseAddr,
    BaseSegAddr,
    BaseType,
    BaseSelf,
    Near32,
    Far32,
    Ptr64;
}
