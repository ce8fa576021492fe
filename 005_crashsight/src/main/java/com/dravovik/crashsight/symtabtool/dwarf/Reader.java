/*
 * Declares a byte cursor that offers endianness, fixed-size and LEB128 integer reads, searching,
 * skipping and splitting. The default methods build address reads, null-terminated slices and
 * initial-length reads from those primitives only.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.Pair;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

interface Reader {
    Endianity endian();

    Long len();

    void empty();

    Long offsetFrom(Reader base);

    void readSlice(byte[] des);

    short readU8();

    int readU16();

    long readU32();

    long readU64();

    short readI16();

    int readI32();

    long readI64();

    long readULeb128();

    long readSLeb128();

    /**
     * addressSize counts bytes here; only 1, 2, 4 and 8 are accepted, and any other value throws.
     */
    default long readAddress(short addressSize) {
        switch (addressSize) {
            case 1:
                return (long) readU8();
            case 2:
                return (long) readU16();
            case 4:
                return readU32();
            case 8:
                return readU64();
            default:
                throw new RuntimeException("UnsupportedAddressSize");
        }

    }

    Long find(byte b);

    void skip(Long bytes);

    /**
     * Finds the first zero byte and splits off the bytes before it as the result, then skips one
     * byte to step past the terminator.
     */
    default Reader readNullTerminatedSlice() {
        Long delimiterIndex = find((byte) 0);
        Reader result = split(delimiterIndex);
        // skip null pointer
        skip(1L);
        return result;
    }

    /**
     * A first word below 0xfffffff0 is a 32-bit length; 0xffffffff means a 64-bit length follows.
     * The values between these are logged and give null, so a first word of 0x100 yields (256,
     * Dwarf32).
     */
    default Pair<Long, Format> readInitialLength() {
        final long MAX_RESERVED = 0xfffffff0L;
        final long DWARF64_LEN = 0xffffffffL;

        long first = readU32();
        if (first < MAX_RESERVED) {
            return new Pair(first, Format.Dwarf32);
        } else if (first == DWARF64_LEN) {
            long second = readU64();
            return new Pair(second, Format.Dwarf64);
        } else {
            Log.error("UnknownReservedLength");
            return null;
        }
    }

    Reader split(Long offset); // Reader 是私有可见范围

    default boolean isEmpty() {
        return len() == 0;
    }

    Long offsetId();

    Reader _clone();
}
