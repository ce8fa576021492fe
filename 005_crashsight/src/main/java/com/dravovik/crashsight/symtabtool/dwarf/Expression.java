/*
 * Implements Reader with a body that does nothing: every integer read returns 0, every method that
 * returns an object gives null, and the void methods ignore their arguments and leave no state
 * behind. The one exception is _clone, which returns a new Expression.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class Expression implements Reader {
    @Override
    public Expression _clone() {
        // The class has no fields, so a new instance is equivalent to a copy.
        return new Expression();
    }

    @Override
    public Endianity endian() {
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
    public Long offsetFrom(Reader origin) {
        return null;
    }

    @Override
    public void readSlice(byte[] buf) {

    }

    @Override
    public short readU8() {
        // Reads never advance or consume anything, so repeated calls keep returning 0.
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
    public Long find(byte needle) {
        return null;
    }

    @Override
    public void skip(Long offset) {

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
