/*
 * Thin facade over C13LineProgram that wraps the file and line listings in FileIterator and
 * LineIterator and passes file lookup by offset straight through.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.source;

import com.dravovik.crashsight.symtabtool.pdb.module.c13.C13LineProgram;

public class LineProgram {
    C13LineProgram inner;

    public LineProgram(C13LineProgram inner) {
        this.inner = inner;
    }

    public FileIterator getFiles() {
        return new FileIterator(inner.getFiles());
    }

    public LineIterator getLines() {
        return new LineIterator(inner.getLines());
    }

    public FileInfo getFileInfo(long offset) {
        return inner.getFileInfo(offset);
    }
}
