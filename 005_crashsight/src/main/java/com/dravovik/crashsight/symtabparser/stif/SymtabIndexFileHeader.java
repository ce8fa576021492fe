/*
 * Holds the header values of a symbol table index file and derives two sizes from them: the header
 * length for the major version and the index entry width for the address format. A new instance
 * describes a version 3.0, 32-bit header with every count, address, offset and size at zero.
 * Callers fill it in through the setters. getIndexEntryLength and getHeaderLength read the current
 * format and majorVersion, so those two values must be set before either method is called.
 */
package com.dravovik.crashsight.symtabparser.stif;

public class SymtabIndexFileHeader {
  /**
   * Fallback header length, used for any major version other than 2 or 3.
   */
  public static final int STIF_HEADER_LENGTH = 16;
  public static final int STIF_HEADER_LENGTH_V2 = 32;
  /**
   * 104 = 2 + 2 + 4 + 12 × 8, the field layout constructIndexHeader writes.
   * The extra header (getExtraHeaderSize bytes) that it writes next follows these.
   */
  public static final int STIF_HEADER_LENGTH_V3 = 104;
  /**
   * The extra header: its own size (4 bytes) and the LOAD segment alignment (8 bytes).
   */
  private static final int STIF_EXTRA_HEADER_LENGTH = 4 + 8;
  public static final int FORMAT_32 = 32;
  public static final int FORMAT_64 = 64;

  /**
   * Three 4-byte fields, 12 bytes per 32-bit index entry.
   */
  private static final int STIF_INDEX_ENTRY_LENGTH_32 = 4 + 4 + 4;
  /**
   * Three 8-byte fields, 24 bytes per 64-bit index entry.
   */
  private static final int STIF_INDEX_ENTRY_LENGTH_64 = 8 + 8 + 8;

  /**
   * Defaults to 3, so an untouched header reports a length of 104 + 12 = 116 bytes.
   */
  private int majorVersion = 3;
  private int minorVersion = 0;
  private int format = FORMAT_32;// 32bit or 64bit
  private long symtabEntryNum = 0;
  private long loadPvaddr = 0;// LOAD Program Header虚拟地址
  private long loadPoffset = 0;// LOAD Program Header文件偏移
  private long minEntryStartAddress = 0;
  private long maxEntryEndAddress = 0;
  private long maxEntryAddressSize = 0;
  /**
   * The index, offset and string sections are each described by an offset and size pair; the
   * values are stored as given, with no range checks.
   */
  private long indexOffset = 0;
  private long indexSize = 0;
  private long offsetOffset = 0;
  private long offsetSize = 0;
  private long strOffset = 0;
  private long strSize = 0;
  private long align = 0;// LOAD Program Header对齐
  private byte hasDwarfInfo = 0;// 1 when the symbols carry DWARF file/line


  public int getMajorVersion() {
    return majorVersion;
  }

  public int getMinorVersion() {
    return minorVersion;
  }

  public int getFormat() {
    return format;
  }

  public long getSymtabEntryNum() {
    return symtabEntryNum;
  }

  public long getLoadPvaddr() {
    return loadPvaddr;
  }

  public long getLoadPoffset() {
    return loadPoffset;
  }

  public void setMajorVersion(int majorVersion) {
    this.majorVersion = majorVersion;
  }

  public void setMinorVersion(int minorVersion) {
    this.minorVersion = minorVersion;
  }

  public void setFormat(int format) {
    this.format = format;
  }

  public void setSymtabEntryNum(long symtabEntryNum) {
    this.symtabEntryNum = symtabEntryNum;
  }

  public void setLoadPvaddr(long loadPvaddr) {
    this.loadPvaddr = loadPvaddr;
  }

  public void setLoadPoffset(long loadPoffset) {
    this.loadPoffset = loadPoffset;
  }

  public long getMinEntryStartAddress() {
    return minEntryStartAddress;
  }

  public void setMinEntryStartAddress(long minEntryStartAddress) {
    this.minEntryStartAddress = minEntryStartAddress;
  }

  public long getMaxEntryEndAddress() {
    return maxEntryEndAddress;
  }

  public void setMaxEntryEndAddress(long maxEntryEndAddress) {
    this.maxEntryEndAddress = maxEntryEndAddress;
  }

  public long getMaxEntryAddressSize() {
    return maxEntryAddressSize;
  }

  public void setMaxEntryAddressSize(long maxEntryAddressSize) {
    this.maxEntryAddressSize = maxEntryAddressSize;
  }

  public long getIndexOffset() {
    return indexOffset;
  }

  public void setIndexOffset(long indexOffset) {
    this.indexOffset = indexOffset;
  }

  public long getOffsetOffset() {
    return offsetOffset;
  }

  public void setOffsetOffset(long offsetOffset) {
    this.offsetOffset = offsetOffset;
  }

  public long getStrOffset() {
    return strOffset;
  }

  public void setStrOffset(long strOffset) {
    this.strOffset = strOffset;
  }

  public long getIndexSize() {
    return indexSize;
  }

  public void setIndexSize(long indexSize) {
    this.indexSize = indexSize;
  }

  public long getOffsetSize() {
    return offsetSize;
  }

  public void setOffsetSize(long offsetSize) {
    this.offsetSize = offsetSize;
  }

  public long getStrSize() {
    return strSize;
  }

  public void setStrSize(long strSize) {
    this.strSize = strSize;
  }

  /**
   * Always 12, whatever the version or format; only getHeaderLength's version 3 branch adds it.
   */
  public int getExtraHeaderSize() {
    return STIF_EXTRA_HEADER_LENGTH;
  }

  public long getAlign() {
    return align;
  }

  public void setAlign(long align) {
    this.align = align;
  }

  public void setHasDwarfInfo(byte hasDwarfInfo) {
    this.hasDwarfInfo = hasDwarfInfo;
  }

  /**
   * Returns the entry width from format: 12 for FORMAT_32, 24 for FORMAT_64, and -1 for any other
   * value, so a caller multiplying by an entry count must reject -1 first. Example: 1000 entries
   * in 64-bit format take 24,000 bytes.
   */
  public int getIndexEntryLength() {
    if (FORMAT_32 == this.format) {
      return STIF_INDEX_ENTRY_LENGTH_32;
    } else if (FORMAT_64 == this.format) {
      return STIF_INDEX_ENTRY_LENGTH_64;
    }

    return -1;
  }

  /**
   * Version 2 gives 32 and version 3 gives 104 + 12 = 116. Any other major version, such as 1 or
   * 4, falls back to 16. minorVersion is never consulted.
   */
  public int getHeaderLength() {
    if (this.majorVersion == 2) {
      return STIF_HEADER_LENGTH_V2;
    } else if (this.majorVersion == 3) {
      return STIF_HEADER_LENGTH_V3 + getExtraHeaderSize();
    } else {
      return STIF_HEADER_LENGTH;
    }
  }
}
