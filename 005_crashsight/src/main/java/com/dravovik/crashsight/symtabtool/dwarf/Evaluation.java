/*
 * A Reader in which every method returns null or zero or does nothing, so it never consumes input.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class Evaluation implements Reader{
    @Override
    public Endianity endian() {
        return null;
    }

    @Override
    public Reader _clone() {
        return null;
    }

    @Override
    public Long len() {
        return null;
    }

    @Override
    public void empty() {

    }

    @Override
    public Long offsetFrom(Reader base) {
        return null;
    }

    @Override
    public void readSlice(byte[] buf) {

    }

    /**
     * Each read returns 0 whatever its width or signedness, while len, find, split, offsetFrom,
     * offsetId, endian and _clone return null.
     */
    @Override
    public short readU8() {
        return 0;
    }

    @Override
    public int readU16() {
        return 0;
    }

    @Override
    public long readU32() {
        return 0;
    }

    @Override
    public long readU64() {
        return 0;
    }

    @Override
    public short readI16() {
        return 0;
    }

    @Override
    public int readI32() {
        return 0;
    }

    @Override
    public long readI64() {
        return 0;
    }

    @Override
    public long readULeb128() {
        return 0;
    }

    @Override
    public long readSLeb128() {
        return 0;
    }

    @Override
    public Long find(byte byteValue) {
        return null;
    }

    @Override
    public void skip(Long byteLen) {

    }

    @Override
    public Reader split(Long len) {
        return null;
    }

    @Override
    public Long offsetId() {
        return null;
    }
}
