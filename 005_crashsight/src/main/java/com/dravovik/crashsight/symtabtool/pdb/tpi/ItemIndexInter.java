package com.dravovik.crashsight.symtabtool.pdb.tpi;

/**
 * Converts a long value into an index object of type T.
 */
interface ItemIndexInter<T> {
    T from(long value);
}
