/*
 * Adapts a section reader to UnwindSectionExt by answering the format questions a frame-entry
 * parser asks: which id marks a CIE, whether a header carries address and segment sizes, and how a
 * CIE pointer becomes an offset. The address size starts at 8 and the segment size at 0, and both
 * can be replaced through the setters.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class DebugFrame<Endian extends Endianity> implements UnwindSectionExt {
    Reader section;
    byte addressSize;
    byte segmentSize;
    @Override
    public void setAddressSize(byte addressSize){
        this.addressSize = addressSize;
    }
    public void setSegmentSize(byte segmentSize){
        this.segmentSize = segmentSize;
    }
    
    public static <Endian extends Endianity> DebugFrame<Endian> from(EndianSlice<Endian> section) {
        DebugFrame<Endian> debugFrame = new DebugFrame<>();
        debugFrame.section = section;
        debugFrame.addressSize = 8;
        debugFrame.segmentSize = 0;
        return debugFrame;
    }
    
    public static <Endian extends Endianity> DebugFrame<Endian> _new(ParseBuffer section, Endian endian){
        return from(new EndianSlice<>(section, endian));
    }

    @Override
    public boolean isCie(Format format,long id) {
        if(format == Format.Dwarf32){
            if(id == 0xffffffffL){
                return true;
            }else{
                return false;
            }
        }else if(format == Format.Dwarf64){
            if(id == 0xffffffffffffffffL){
                return true;
            }else{
                return false;
            }
        }else{
            return  false;
        }
    }


    @Override
    public Reader section() {
        return section;
    }

    @Override
    public boolean lengthValueIsEndOfEntries(Long _long) {
        return false;
    }

    @Override
    public boolean hasAddressAndSegmentSizes(short version) {
        if(version == 4) {
            return true;
        }else{
            return false;
        }
    }

    @Override
    public short addressSize() {
        return addressSize;
    }

    @Override
    public short segmentSize() {
        return segmentSize;
    }

    @Override
    public Long resolveCieOffset(long baseAddr,long cieOffset){
        return cieOffset;
    }
}
