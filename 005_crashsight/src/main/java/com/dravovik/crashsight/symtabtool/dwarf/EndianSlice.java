/*
 * Reads from a ParseBuffer paired with an endianity, consuming bytes from the front of slice.
 * readSlice, skip and split move the position by replacing slice with the remainder that take
 * leaves. split returns the consumed part as a new EndianSlice with the same endian, so a caller
 * can hand out a bounded sub-reader while its own position moves past that part.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class EndianSlice<Endian extends Endianity> implements Reader {
    ParseBuffer slice;
    Endian endian;

    public EndianSlice(ParseBuffer slice,Endian endian){
        this.slice=slice;
        this.endian=endian;
    };

    public ParseBuffer buf(){
        return slice;
    };

    /**
     * Returns how far this slice starts past the start of other; for example, pointers 100 and 140
     * give 40. The asserts require this slice to lie wholly inside other and are checked only when
     * Java assertions are enabled.
     */
    public long offsetFrom(EndianSlice<Endian> other) {
        long base = other.slice.getPtr();
        long end = slice.getPtr();
        assert(base <= end);
        assert(end + slice.len() <= base + other.slice.len());
        return end-base;
    }

    /**
     * Throws UnexpectedEof when fewer than len bytes remain, before take is called, so a failed
     * read leaves the position unchanged.
     */
    public ParseBuffer readSlice(long len){
        if (slice.len() < len) {
            throw new RuntimeException("UnexpectedEof");
        }
        ParseBuffer[] pair = slice.take(len);
        slice= pair[1];
        return pair[0];
    }

    private long _find(byte b){
        return slice.find(b);
    }

    @Override
    public Long len() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return slice.isEmpty();
    }

    @Override
    public Long offsetId() {
        return slice.getSectionOffset();
    }

    @Override
    public void empty() {

    }

    @Override
    public Long offsetFrom(Reader base) {
        return this.offsetFrom((EndianSlice) base);
    }

    @Override
    public void readSlice(byte[] buf) {

    }

    @Override
    public short readU8() {
        return slice.readU8();
    }

    @Override
    public int readU16() {
        return slice.readU16();
    }

    @Override
    public long readU32() {
        return slice.readU32();
    }

    @Override
    public long readU64() {
        return slice.readI64();
    }

    @Override
    public short readI16() {
        return slice.readI16();
    }

    @Override
    public int readI32() {
        return slice.readI32();
    }

    @Override
    public long readI64() {
        return slice.readI64();
    }

    @Override
    public long readULeb128() {
        return slice.parseULeb128();
    }

    @Override
    public long readSLeb128() {
        return slice.parseSLeb128();
    }

    /**
     * Turns the buffer's -1 not-found result into an UnexpectedEof exception that carries the
     * current section offset.
     */
    @Override
    public Long find(byte byteValue) {
        long offsetId = this._find(byteValue);
        if(offsetId ==  -1){
            throw new RuntimeException("UnexpectedEof:"+this.offsetId());
        }
        return offsetId;
    }

    @Override
    public void skip(Long byteLen) {
        if(slice.len() < byteLen){
            throw new RuntimeException("UnexpectedEof:"+this.offsetId());
        }else {
            this.readSlice(byteLen.longValue());
        }
    }

    /**
     * The returned reader sees exactly len bytes, and this reader resumes right after them.
     */
    @Override
    public Reader split(Long len) {
        ParseBuffer splitSlice = this.readSlice(len.longValue());
        return new EndianSlice<>(splitSlice,endian);
    }

    @Override
    public Endianity endian() {
        return endian;
    }

    @Override
    public EndianSlice<Endian> _clone() {
        ParseBuffer c=slice.copy();
        return new EndianSlice<Endian>(c,endian);
    }
}
