/*
 * Reads and writes LEB128 integers, in which each byte carries 7 value bits, low group first, and
 * a set high bit means another byte follows. The readers pull bytes from a BinaryFileReader. The
 * writers put bytes into a ByteBuffer, and the unsigned writer returns how many it wrote.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;

import java.io.IOException;
import java.nio.ByteBuffer;

public class Leb128Parser {

    /**
     * The mask 0x7F keeps the 7 value bits of a group.
     */
    private static final long FIX_LEB128 = (1 << 7) - 1;

    public static long parseULeb128(BinaryFileReader reader) throws IOException {
        long result = 0;
        int shift = 0;

        while (true) {
            long val = reader.readByte();
            long slice = val & 0x7f;
            // For example, the bytes E5 8E 26 give 101 + 14<<7 + 38<<14 = 624485.
            result = result | (slice << shift);

            if ((val & 0x80) == 0) {
                break;
            }

            shift += 7;
        }

        return result;
    }

    public static long parseSLeb128(BinaryFileReader reader) throws IOException {
        long result = 0;
        int shift = 0;
        boolean negative = false;
        while (true) {
            long val = reader.readByte();
            long slice = val & 0x7f;
            result = result | (slice << shift);
            shift += 7;
            // Overwritten on every byte, so only bit 6 of the final byte decides the sign.
            negative = (val & 0x40) != 0;
            if ((val & 0x80) == 0) {
                break;
            }

        }
        // Sign-extend from the last byte's sign bit.
        if (negative && shift < 64) {
            // A single byte 0x7F gives 127 with shift 7; ORing in -(1<<7) yields -1.
            result |= -(1L << shift);
        }
        return result;
    }

    /**
     * A value of 0 writes one 0x00 byte. The unsigned shift treats a negative long as 64 unsigned
     * bits, which produces 10 bytes.
     */
    public static int writeUnsignedLeb128(final ByteBuffer buffer, long value) {
        int total = 0;
        long rest = value >>> 7;
        while (rest != 0) {
            final byte out = (byte) ((value & FIX_LEB128) | 0x80);
            buffer.put(out);
            total++;
            value = rest;
            rest >>>= 7;
        }
        buffer.put((byte) (value & FIX_LEB128));
        total++;
        return total;
    }

    /**
     * signBit comes from the original value, and the arithmetic shifts keep filling cursor with
     * that sign.
     */
    public static void writeSignedLeb128(ByteBuffer buffer, int value) {
        boolean more = true;
        int cursor = value >> 7;
        int signBit = (value & Integer.MIN_VALUE) == 0 ? 0 : -1;

        while (more) {
            // Encoding stops once the remaining bits are all sign copies and bit 6 of the current
            // group agrees with them. For example, -1 gives the single byte 7F, while 64 needs C0
            // 00 because its bit 6 would otherwise read as negative.
            more = (cursor != signBit) || ((cursor & 0x01) != ((value >> 6) & 0x01));
            buffer.put((byte) ((value & 0x7F) | (more ? 0x80 : 0x00)));
            value = cursor;
            cursor >>= 7;
        }
    }
}
