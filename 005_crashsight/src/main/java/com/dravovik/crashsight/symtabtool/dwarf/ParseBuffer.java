/*
 * Reads integers from a window on a shared ByteBuffer: an absolute start (sectionOffset), a length
 * (initialSize) and a relative cursor (offset). Each read moves the shared buffer to sectionOffset
 * + offset before reading and then advances offset, so views made by copy or take read
 * independently of each other. Signed reads follow the buffer's byte order. The unsigned readers
 * decode little-endian by hand, and the get variants peek by rewinding offset after the read.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import lombok.Data;

@Data
public class ParseBuffer {
    private ByteBuffer buffer;
    private final ByteBuffer tmpBuffer = ByteBuffer.allocate(8);
    private final byte[] tmpBytes = new byte[8];
    private long sectionOffset = 0; // start of this view within the buffer
    private long offset = 0; // read position relative to sectionOffset
    private long initialSize = 0;

    public static ParseBuffer empty() {
        final ByteBuffer buffer = ByteBuffer.allocate(0);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return new ParseBuffer(buffer);
    }

    public ParseBuffer(byte[] data, ByteOrder byteOrder) {
        final ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.order(byteOrder);

        this.sectionOffset = 0;
        this.offset = 0;
        this.initialSize = data.length;
        this.buffer = buffer;
    }

    public ParseBuffer(ByteBuffer buffer) {
        assert buffer.order() == ByteOrder.LITTLE_ENDIAN;
        this.buffer = buffer;
    }

    public ParseBuffer(ByteBuffer data, long offset, long initialSize) {
        this.sectionOffset = offset;
        this.offset = 0;
        this.initialSize = initialSize;
        this.buffer = data;
    }

    public long getPtr() {
        return sectionOffset + offset;
    }

    /**
     * Shares the buffer: the copy starts at the current absolute position with len() bytes, and
     * reading the copy never moves this view's offset.
     */
    public ParseBuffer copy() {
        // lazy copy
        return new ParseBuffer(buffer, sectionOffset + offset, len());
    }

    // splits into the first n bytes and the remainder
    public ParseBuffer[] take(long n) {
        // slice
        ParseBuffer left = new ParseBuffer(buffer, sectionOffset + offset, n);
        // skip
        ParseBuffer right = new ParseBuffer(buffer, sectionOffset + offset + n, len() - n);

        // This view's offset is left unchanged; with len() 10 and n 4, left spans 4 bytes and
        // right spans the next 6.
        return new ParseBuffer[] {left, right};
    }

    public long pos() {
        return offset;
    }

    public void pos(long index) {
        offset = index;
    }

    public long len() {
        return initialSize - offset;
    }

    public boolean isEmpty() {
        return len() == 0;
    }

    /**
     * Aligns relative to the view start, not the absolute index: pos 5 with alignment 4 moves 3
     * bytes to reach 8. Running short of bytes is only logged, and an alignment of zero throws
     * ArithmeticException from the modulo.
     */
    public void align(long alignment) {
        long offset = pos() % alignment;
        if (offset > 0) {
            if (len() < alignment - offset) {
                Log.error("UnexpectedEof");
            }
            pos(pos() + (alignment - offset));
        }
    }

    public byte readI8() {
        // The shared buffer is repositioned before every read because other views over it move the
        // same ByteBuffer position.
        buffer.position((int) (sectionOffset + offset));
        offset += 1;
        return buffer.get();
    }

    public short readI16() {
        buffer.position((int) (sectionOffset + offset));
        offset += 2;
        return buffer.getShort();
    }

    public int readI32() {
        buffer.position((int) (sectionOffset + offset));
        offset += 4;
        return buffer.getInt();
    }

    public long readI64() {
        buffer.position((int) (sectionOffset + offset));
        offset += 8;
        return buffer.getLong();
    }

    // signed byte to unsigned value
    public short readU8() {
        buffer.position((int) (sectionOffset + offset));
        offset += 1;
        byte res = buffer.get();

        // Putting a zero high byte ahead of the read byte in the big-endian tmpBuffer makes
        // getShort return 0 to 255, so byte 0xFF reads as 255.
        tmpBuffer.clear();
        tmpBuffer.put((byte) 0);
        tmpBuffer.put(res);
        tmpBuffer.flip();
        return tmpBuffer.getShort();
    }

    /**
     * Peeks: it reads, then steps offset back so the next read sees the same byte.
     */
    public short getU8() {
        short res = readU8();
        offset -= 1;
        return res;
    }

    public int readU16() {
        buffer.position((int) (sectionOffset + offset));
        offset += 2;
        // Writing the two bytes in reverse after two zero bytes lets the big-endian getInt read
        // them little-endian: bytes 0x34 0x12 give 0x1234, whatever order the buffer has.
        buffer.get(tmpBytes, 0, 2);
        tmpBuffer.clear();
        tmpBuffer.putShort((short) 0);
        for (int i = 1; i >= 0; i--) {
            tmpBuffer.put(tmpBytes[i]);
        }
        tmpBuffer.flip();
        return tmpBuffer.getInt(); // to int
    }

    public int getU16() {
        final int res = readU16();
        offset -= 2;
        return res;
    }

    public long readU32() {
        buffer.position((int) (sectionOffset + offset));
        offset += 4;
        // The same reversal, widened to a long: bytes 0x78 0x56 0x34 0x12 give 0x12345678, and
        // four 0xFF bytes give 4294967295.
        buffer.get(tmpBytes, 0, 4);
        tmpBuffer.clear();
        tmpBuffer.putInt(0);
        for (int i = 3; i >= 0; i--) {
            tmpBuffer.put(tmpBytes[i]);
        }
        tmpBuffer.flip();
        return tmpBuffer.getLong(); // to long
    }

    public long getU32() {
        long res = readU32();
        offset -= 4;
        return res;
    }

    public long parseULeb128() {
        // java中byte范围是-128-127
        final long FIX_LEB128 = 0x7f;

        // 记录偏移量
        buffer.position((int) (sectionOffset + offset));
        int base = buffer.position();
        long result = 0;
        long shift = 0;
        while (true) {
            byte b = buffer.get();
            // Bytes 0xE5 0x8E 0x26 give 101 + 14*128 + 38*16384 = 624485; decoding stops at 0x26
            // because its top bit is clear.
            result |= (b & FIX_LEB128) << shift;
            shift += 7;
            if ((b & 0x80) == 0) {
                break;
            }
        }
        offset += (buffer.position() - base);
        return result;
    }

    public long parseSLeb128() {
        buffer.position((int) (sectionOffset + offset));
        int base = buffer.position();
        long result = 0;
        long shift = 0;
        byte byteReaded;
        boolean signBit = false;
        while (true) {
            byteReaded = buffer.get();
            result |= ((long) byteReaded & 0x7f) << shift;
            shift += 7;
            signBit = (byteReaded & 0x40) != 0;
            if ((byteReaded & 0x80) == 0) {
                break;
            }
        }
        // Bit 6 of the final byte decides the sign: 0x7F alone gives 0x7F | (-1L << 7) = -1, and
        // bytes 0x80 0x7F give 0x3F80, which extends to -128.
        if (signBit) {
            result =
                (result |
                (-1L << shift)
                );
        }
        offset += (buffer.position() - base);
        return result;
    }

    /**
     * Returns the distance from the cursor to the first b within len() bytes, or -1, without
     * moving offset.
     */
    public int find(byte b) {
        buffer.position((int) (sectionOffset + offset));
        int pos = 0;
        for (; pos < len(); pos++) {
            if (buffer.get() == b) {
                break;
            }
        }
        return pos == len() ? -1 : pos;
    }

    /**
     * Here addressSize counts bits: 32 reads an unsigned little-endian value, 64 reads in the
     * buffer's order, and any other size reads nothing and gives "0". The result is unsigned
     * lowercase hex.
     */
    public String parseAddress(long addressSize) {
        long addr = 0;
        if ((long)32 == addressSize) {
            addr = readU32();
        } else if ((long)64 == addressSize) {
            addr = readI64();
        }
        return Long.toHexString(addr);
    }
}
