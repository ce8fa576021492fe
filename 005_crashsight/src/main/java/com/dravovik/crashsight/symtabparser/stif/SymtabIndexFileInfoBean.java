/*
 * Holds the input file name, output directory and header-line count for a symtab index file, and
 * forwards the format, entry count and load-segment values into one header object it owns; the
 * setters write into that header, and getHeader hands out the same instance.
 */
package com.dravovik.crashsight.symtabparser.stif;

public class SymtabIndexFileInfoBean {
    private String                   fileName           = null;
    private String                   outputDirName      = null;
    /**
     * Created eagerly so the forwarding setters never hit a null header.
     */
    private SymtabIndexFileHeader    header             = new SymtabIndexFileHeader();
    private int                      headerInfoLineCount = 0;

    public String getFileName() {
        return fileName;
    }

    public String getOutputDirName() {
        return outputDirName;
    }

    public SymtabIndexFileHeader getHeader() {
        // Each call resets the minimum start address to Long.MAX_VALUE and the maximum entry
        // address size to 0 before returning, overwriting any values stored there earlier.
        header.setMinEntryStartAddress(Long.MAX_VALUE);
        header.setMaxEntryAddressSize(0L);
        header.setMaxEntryAddressSize(0L);
        return header;
    }

    public int getSymtabFileHeaderLineCount() {
        return headerInfoLineCount;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOutputDirName(String outputDirName) {
        this.outputDirName = outputDirName;
    }

    public void setFormat(int format) {
        header.setFormat(format);
    }

    public void setSymtabEntryNum(long symtabEntryNum) {
        header.setSymtabEntryNum(symtabEntryNum);
    }

    public void setHeaderInfoLineCount(int headerInfoLineCount) {
        this.headerInfoLineCount = headerInfoLineCount;
    }

    public void setPvaddr(long pVaddr){
        header.setLoadPvaddr(pVaddr);
    }
    public void setPoffset(long pOffset){
        header.setLoadPoffset(pOffset);
    }
    public void setPalign(long pAlign){
        header.setAlign(pAlign);
    }

}
