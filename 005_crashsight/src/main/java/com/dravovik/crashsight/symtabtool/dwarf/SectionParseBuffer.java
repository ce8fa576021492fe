/*
 * Reads a byte range of a file into a ByteBuffer with the given byte order and decodes DWARF
 * primitives from it, such as fixed-width integers, LEB128 values, addresses and byte searches.
 * Every read advances one shared position, so callers seek with pos or skip first. The scratch
 * buffers are reused by every unsigned read, so one instance is unfit for concurrent use.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.file.FileHelper;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import lombok.Data;

@Data
public class SectionParseBuffer {
    private static final long FIX_LEB128 = 127;

    private ByteBuffer buffer;
    /**
     * Freshly allocated, so big-endian; unsigned reads rebuild values here with zero bytes placed
     * in front.
     */
    private final ByteBuffer tmpBuffer = ByteBuffer.allocate(8);
    private final byte[] tmpBytes = new byte[8];
    private long initialSize = 0;

    public SectionParseBuffer(final String path, final long offset, final int size, final ByteOrder order) throws IOException {
        final ByteBuffer buffer = FileHelper.readFileToByteBuffer(path, offset, size);
        buffer.order(order);
        this.initialSize = size;
        this.buffer = buffer;
    }

    public long pos() {
        return this.buffer.position();
    }

    public void pos(final long pos) {
        this.buffer.position((int) pos);
    }

    public void skip(final long n) {
        int skip = (int) (buffer.position() + n);
        // Clamped to the limit: at position 10 with limit 12, skip(5) leaves the position at 12.
        buffer.position(Math.min(skip, buffer.limit()));
    }

    public long len() {
        return this.buffer.remaining();
    }

    public boolean isEmpty() {
        if (len() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Moves forward to the next multiple: position 13 with alignment 4 gives remainder 1, so it
     * advances 3 to 16.
     */
    public void align(final long alignment) {
        final long p = pos() % alignment;
        if (p > 0) {
            if (len() < (alignment - p)) {
                Log.error("UnexpectedEof");
            }
            pos(pos() + (alignment - p));
        }
    }

    public byte readI8() {
        return buffer.get();
    }

    public short readI16() {
        return buffer.getShort();
    }

    public int readI32() {
        return buffer.getInt();
    }

    public long readI64() {
        return buffer.getLong();
    }

    /**
     * Widens a byte without sign: 0xF0 becomes bytes 00 F0 and reads back as 240.
     */
    public short readU8() {
        final byte u8 = buffer.get();
        tmpBuffer.clear();
        tmpBuffer.put((byte) 0);
        tmpBuffer.put(u8);
        tmpBuffer.flip();
        return tmpBuffer.getShort();
    }

    public byte readByte() {
        return buffer.get();
    }

    /**
     * Bytes are combined least significant first whatever the buffer's order: 0x34 0x12 become 00
     * 00 12 34, giving 0x1234.
     */
    public int readU16() {
        buffer.get(tmpBytes, 0, 2);

        tmpBuffer.clear();
        tmpBuffer.putShort((short) 0);
        for (int i = 1; i >= 0; --i) {
            tmpBuffer.put(tmpBytes[i]);
        }
        tmpBuffer.flip();
        return tmpBuffer.getInt();
    }

    public long readU32() {
        buffer.get(tmpBytes, 0, 4);

        tmpBuffer.clear();
        tmpBuffer.putInt(0);
        for (int i = 3; i >= 0; --i) {
            tmpBuffer.put(tmpBytes[i]);
        }
        tmpBuffer.flip();
        return tmpBuffer.getLong();
    }

    // Unsigned LEB128, least significant group first
    public long parseULeb128() {
        long result = 0;
        long shift = 0;

        byte b = 0;
        do {
            b = buffer.get();
            // Example: 0xE5 0x8E 0x26 give 101 + (14 << 7) + (38 << 14) = 624485.
            result |= (b & 0x7fL) << (int) shift;
            shift += 7;
        } while ((b & 0x80) != 0);

        return result;
    }

    // Signed LEB128, least significant group first
    public long parseSLeb128() {
        long result = 0;
        long shift = 0;

        byte b = 0;
        boolean flag = false;
        do {
            b = buffer.get();
            result |= (b & 0x7fL) << (int) shift;
            shift += 7;
            // Bit 0x40 of the last byte is the sign; for the single byte 0x7F the result 127 ORed
            // with -(1 << 7) is -1.
            flag = (b & 0x40) != 0;
        } while ((b & 0x80) != 0);

        // sign extend
        if (flag) {
            result |= -(1L << (int) shift);
        }

        return result;
    }

    // -1:not find
    public int find(final byte key) {
        // Counts bytes consumed from the current position; the position ends just past a matching
        // byte, and -1 means initialSize bytes were read without a match.
        int pos = 0;

        while (pos < initialSize) {
            if (buffer.get() == key) {
                break;
            }
            pos++;
        }

        return pos == initialSize ? -1 : pos;
    }

    /**
     * address_size is in bits: 32 reads zero-extended, 64 reads raw, any other value yields "0";
     * the hex is unsigned, so 0xFFFFFFFF prints ffffffff.
     */
    public String parseAddress(final long address_size) {
        long ret = 0;

        if (32 == address_size) {
            ret = this.readU32();
        } else if (64 == address_size) {
            ret = this.readI64();
        }

        return Long.toHexString(ret);
    }
}
