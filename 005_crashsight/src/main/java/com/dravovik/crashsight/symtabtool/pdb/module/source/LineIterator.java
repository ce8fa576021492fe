/*
 * Forwards each next() call to the wrapped C13LineIterator, returning its LineInfo records one at
 * a time.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.source;

import com.dravovik.crashsight.symtabtool.pdb.module.c13.C13LineIterator;

public class LineIterator {
    C13LineIterator inner;

    public LineIterator(C13LineIterator inner) {
        this.inner = inner;
    }

    public LineInfo next() {
        return inner.next();
    }
}
