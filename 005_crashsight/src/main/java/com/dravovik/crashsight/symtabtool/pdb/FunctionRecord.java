/*
 * Holds one function's name, its formatted line bytes with their count, and code-block and
 * procedure fields; the constructor sets only the name, and the other fields are filled in later.
 */
package com.dravovik.crashsight.symtabtool.pdb;

/**
 * Stores exactly one function
 */
public class FunctionRecord {
    String name;
    // Formated records
    byte[] lines;
    int lineCount;
    // CV_CodeBlock info
    int segment;
    int offset;
    int fileIndex;
    int fileChk;
    int length;
    int lineOffset;
    // CV_Procedure info
    int typeIndex;
    int paramSize;

    public FunctionRecord(String name) {
        this.name = name;
    }

    /**
     * Compares only segment and offset, so records with different names, lines or sizes still
     * count as equal.
     */
    public boolean equal(FunctionRecord other) {
        if (this.segment == other.segment && this.offset == other.offset)
            return true;
        return false;
    }
}
