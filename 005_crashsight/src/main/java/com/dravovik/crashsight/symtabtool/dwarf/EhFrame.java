/*
 * Wraps an endian byte slice as an unwind section that reports an address size of 8 until told
 * otherwise, treats a zero length as the end of entries, and resolves CIE pointers backwards from
 * a base position.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class EhFrame<Endian extends Endianity> implements UnwindSectionExt {
  EndianSlice<Endian> section;
  byte addressSize;

  @Override
  public void setAddressSize(byte addressSize){
    this.addressSize = addressSize;
  }

  public static<Endian extends Endianity> EhFrame<Endian> from(EndianSlice<Endian> section){
    EhFrame<Endian> ehFrame = new EhFrame<Endian>();
    ehFrame.section = section;
    // Eight stays in effect until setAddressSize overrides it.
    ehFrame.addressSize = 8;
    return ehFrame;
  }

  public static<Endian extends Endianity> EhFrame<Endian> _new(ParseBuffer section, Endian endian){
    EndianSlice<Endian> slice = new EndianSlice<Endian>(section,endian);
    return from(slice);
  }
  @Override
  public Reader section(){
    return section;
  }
  @Override
  public boolean	lengthValueIsEndOfEntries(Long value){
    return value==0;
  }
  @Override
  public boolean	hasAddressAndSegmentSizes(short version){
    return false;
  }
  @Override
  public short	addressSize(){
    return this.addressSize;
  }
  @Override
  public short	segmentSize(){
    return 0;
  }
  
  @Override
  public Long resolveCieOffset(long base, long offset){
    // The offset counts back from base: base 40 with offset 16 gives 24, while offset 50 gives
    // null because the result would be negative.
    if (base < offset) {
      return null;
    } else {
      return base - offset;
    }
  }

}
