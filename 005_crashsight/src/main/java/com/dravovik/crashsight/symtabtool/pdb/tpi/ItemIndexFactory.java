package com.dravovik.crashsight.symtabtool.pdb.tpi;

/**
 * Builds a T from a long through the given ItemIndexInter and stores it in x.
 */
class ItemIndexFactory<T> {
    public T x;

    public <F extends ItemIndexInter<T>> ItemIndexFactory(F t, long value) {
        x = t.from(value);
    }
}
