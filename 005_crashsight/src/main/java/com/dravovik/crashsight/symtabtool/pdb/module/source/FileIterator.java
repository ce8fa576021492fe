/*
 * Forwards each next() call to the wrapped C13FileIterator; SourceFiles reads the FileInfo entries
 * it returns until it gets null.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.source;

import com.dravovik.crashsight.symtabtool.pdb.module.c13.C13FileIterator;

public class FileIterator {
    C13FileIterator inner;

    public FileIterator(C13FileIterator inner) {
        this.inner = inner;
    }

    public FileInfo next() {
        return inner.next();
    }
}
