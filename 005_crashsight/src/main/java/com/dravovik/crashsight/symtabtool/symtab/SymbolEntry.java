/*
 * Holds one frame of a resolved symbol as four plain strings: directory, file name, function name
 * and line text. Symbol.transformSymbol fills them through create. Inline frames without a path
 * get empty strings for the directory, file and line.
 */
package com.dravovik.crashsight.symtabtool.symtab;

public class SymbolEntry {
    private String dirString;

    private String fileString;

    private String funcString;

    private String lineString;

    public String getDirString() {
        return dirString;
    }

    public void setDirString(String dirString) {
        this.dirString = dirString;
    }

    public String getFileString() {
        return fileString;
    }

    public void setFileString(String fileString) {
        this.fileString = fileString;
    }

    public String getFuncString() {
        return funcString;
    }

    public void setFuncString(String funcString) {
        this.funcString = funcString;
    }

    public String getLineString() {
        return lineString;
    }

    public void setLineString(String lineString) {
        this.lineString = lineString;
    }

    /**
     * Only assigns the four values, with no checks; nulls pass through unchanged. The line text is
     * preformatted, for example "12-15:3", "7" or "".
     */
    public static SymbolEntry create(String dirString, String fileString, String funcString, String lineString) {
        SymbolEntry entry = new SymbolEntry();
        entry.setDirString(dirString);
        entry.setFileString(fileString);
        entry.setFuncString(funcString);
        entry.setLineString(lineString);
        return entry;
    }
}
