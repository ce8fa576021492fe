/*
 * Plain value holder for four long offsets, for directory, file, function and starting line, plus
 * a flag telling whether another symbol follows. It has no logic beyond accessors, and the class
 * code never validates or interprets the values it stores.
 */
package com.dravovik.crashsight.symtabparser.stif;

public class SymbolOffset {
    // 文件名/路径名在mmap的偏移
    private long dirOffset;

    // 文件名在mmap的偏移
    private long fileOffset;

    // 函数名在mmap的偏移
    private long funcOffset;

    // 函数起始行号
    private long lineOffset;

    // 后续是否有存在符号
    private boolean next;

    /**
     * Fills all five fields through the setters in one call; an instance made with new alone has
     * every offset 0 and next false.
     */
    public static SymbolOffset create(long dirOffset, long fileOffset, long funcOffset, long lineOffset, boolean next) {
        SymbolOffset result = new SymbolOffset();

        result.setDirOffset(dirOffset);
        result.setFileOffset(fileOffset);
        result.setFuncOffset(funcOffset);
        result.setLineOffset(lineOffset);
        result.setNext(next);

        return result;
    }

    public long getDirOffset() {
        return dirOffset;
    }

    public void setDirOffset(long dirOffset) {
        this.dirOffset = dirOffset;
    }

    public long getFileOffset() {
        return fileOffset;
    }

    public void setFileOffset(long fileOffset) {
        this.fileOffset = fileOffset;
    }

    public long getFuncOffset() {
        return funcOffset;
    }

    public void setFuncOffset(long funcOffset) {
        this.funcOffset = funcOffset;
    }

    public long getLineOffset() {
        return lineOffset;
    }

    public void setLineOffset(long lineOffset) {
        this.lineOffset = lineOffset;
    }

    public boolean getNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

}
