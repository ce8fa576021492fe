/*
 * Reads fixed-size integers, LEB128 values and byte arrays from one section of a binary file,
 * decoding multi-byte values with the byte order given at construction. The constructor calls
 * open, which picks one of two modes by section size. Small sections go through a
 * SectionParseBuffer that owns the read position. Larger ones go through a BufferedInputStream
 * positioned at the section start, with the position tracked in the offset field. Every read and
 * skip branches on useParseBuffer. readBytes counts consumed bytes separately from the position,
 * so callers can reset it or save and restore it with a Context.
 */
package com.dravovik.crashsight.symtabtool.common.file;

import com.dravovik.crashsight.symtabtool.dwarf.SectionParseBuffer;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteOrder;

import lombok.Data;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 读取section文件的解析类
 */
@Data
public class SectionReader {

    private static final Log log = LogFactory.getLog(SectionReader.class);

    /**
     * These are the codes held in endian. The byteArrayTo* methods decode little-endian only when
     * the code equals LITTLE_ENDIAN; any other value, INVALID_ENDIAN included, is decoded as
     * big-endian.
     */
    public static long INVALID_ENDIAN = -1;
    public static long BIG_ENDIAN = 0;

    public static long LITTLE_ENDIAN = 1;

    // 所有short读取属性内存公用一个缓存区，避免频繁申请内存
    private final byte[] shortByteArray = new byte[2];
    // 所有int读取属性内存公用一个缓存区，避免频繁申请内存
    private final byte[] intByteArray = new byte[4];
    // 所有long读取属性内存公用一个缓存区，避免频繁申请内存
    private final byte[] longByteArray = new byte[8];

    private static final int LONG_BYTES_NUMBER = Long.SIZE / Byte.SIZE;
    private static final int INT_BYTES_NUMBER = Integer.SIZE / Byte.SIZE;
    private static final int SHORT_BYTES_NUMBER = Short.SIZE / Byte.SIZE;

    /**
     * Sections of at most 1024*1024*1024 - 1 = 1,073,741,823 bytes use the parse buffer. This
     * bound fits in an int, so the (int) cast of sectionSize in open keeps the size intact.
     */
    private static final long MEM_READ_THRESHOLD = 1024 * 1024 * 1024 - 1;

    /**
     * These masks undo Java's sign extension in the readU* methods. For example, byte -1 & 0xFF
     * gives 255, and short -2 & 0xFFFF gives 65534.
     */
    private static final long FIX_UBYTE = 0xFF;
    private static final long FIX_USHORT = 0xFFFF;
    private static final long FIX_UINT = 0xFFFFFFFFL;
    private static final long FIX_LEB128 = 0x7F;

    // 端序，默认为小端
    private long endian = LITTLE_ENDIAN;

    private String fileName = null;

    /**
     * This is the absolute file position where the section starts; getOffset reports positions
     * relative to it, and getFileOffset adds it back.
     */
    private long sectionOffset = 0;

    private long sectionSize = 0;

    // 读取文件使用的BufferedInputStream
    private BufferedInputStream bis = null;

    // 当前读取的section内偏移
    private long offset = 0;

    // 读取的总字节数
    private long readBytes = 0;

    // 是否使用SectionParseBuffer模式读取
    private boolean useParseBuffer = false;
    // section读取buffer
    SectionParseBuffer parseBuffer = null;

    /**
     * 构造函数，打开文件
     *
     */
    public SectionReader(final String fileName, final long sectionOffset, final long sectionSize, final boolean isLittleEndian) throws Exception {
        // The file is opened here, so a constructed reader is ready to read at section offset 0; a
        // null file name makes open throw.
        this.fileName = fileName;
        this.sectionOffset = sectionOffset;
        this.sectionSize = sectionSize;
        this.endian = isLittleEndian ? LITTLE_ENDIAN : BIG_ENDIAN;
        open();
    }

    /**
     * 打开文件
     *
     */
    private void open() throws Exception {
        if (null == this.fileName) {
            throw new Exception("File name is null!");
        }

        // This choice decides which of bis or parseBuffer exists; the other stays null for the
        // reader's lifetime.
        if (this.sectionSize <= MEM_READ_THRESHOLD) {
            this.useParseBuffer = true;
            parseBuffer = new SectionParseBuffer(this.fileName, this.sectionOffset, (int) this.sectionSize, 
                    this.endian == LITTLE_ENDIAN ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        }
        else {
            this.bis = new BufferedInputStream(new FileInputStream(this.fileName));
            skip(this.sectionOffset);
            // skip added sectionOffset to offset, so offset is cleared afterwards to count from
            // the section start rather than the file start.
            this.offset = 0;
            this.readBytes = 0;
        }
    }

    /**
     * readBytes counts bytes consumed since construction or the last resetReadBytes; it is not a
     * position, since skip does not change it.
     */
    public long getReadBytesNum() {
        return this.readBytes;
    }

    public void resetReadBytes() {
        this.readBytes = 0;
    }

    /**
     * The result is sectionSize minus the in-section position; for example, size 100 at position
     * 30 leaves 70.
     */
    public long getSectionRestLength() {
        return this.sectionSize - this.getOffset();
    }

    /**
     * 告知section内偏移
     */
    public long getOffset() {
        if (this.useParseBuffer) {
            return this.parseBuffer.pos();
        }
        else {
            return this.offset;
        }
    }

    /**
     * 告知绝对文件偏移
     */
    public long getFileOffset() {
        if (this.useParseBuffer) {
            return this.parseBuffer.pos() + this.sectionOffset;
        }
        else {
            return this.offset + this.sectionOffset;
        }
    }

    /**
     * 关闭文件
     */
    public boolean close() {
        // In buffer mode this only clears the file name and returns true. In stream mode it closes
        // the stream and resets the counters, and it returns false if the close throws.
        try {

            this.fileName = null;
            if(this.useParseBuffer) {
                return true;
            }
                
            if(this.bis != null) {
                this.bis.close();
            }
                
            this.bis = null;
            this.offset = 0;
            this.readBytes = 0;
            
            return true;

        } catch (IOException e) {
            com.dravovik.crashsight.symtabtool.common.utils.Log.error(e);
            return false;
        }
    }

    /**
     * 移动文件指针
     *
     * @param skipBytes 相对于当前位置移动字节数，skipBytes大于0
     */
    public boolean skip(long skipBytes) {
        
        if (this.useParseBuffer) {
            // In buffer mode, bounds handling is left entirely to SectionParseBuffer, and no error
            // is logged here.
            parseBuffer.skip(skipBytes);
            return true;
        }

        if (null == bis) {
            com.dravovik.crashsight.symtabtool.common.utils.Log.error("Please open file first！");
            return false;
        }

        if (0 == skipBytes) {
            return true;
        }

        long leftSkipBytes = skipBytes;
        // InputStream.skip may skip fewer bytes than requested, so this loops until the full count
        // is consumed. offset advances by the whole request only after the loop finishes.
        while (leftSkipBytes > 0) {
            try {
                long skipLen = bis.skip(leftSkipBytes);
                leftSkipBytes -= skipLen;
            } catch (IOException e) {
                com.dravovik.crashsight.symtabtool.common.utils.Log.error("Failed to skip file pointer！");
                return false;
            }
        }

        this.offset += skipBytes;

        return true;
    }

    /**
     * 读取一个byte
     */
    public byte readByte() throws IOException {

        if (this.useParseBuffer) {

            // 累加读取的字节数
            this.readBytes += 1;
            return parseBuffer.readByte();
        }

        if (null == bis) {
            com.dravovik.crashsight.symtabtool.common.utils.Log.error("Failed to skip file pointer！");
            return 0;
        }

        int readByte = bis.read();
        // read returns -1 at end of stream, and that is turned into EOFException so that callers
        // do not get a bogus byte.
        if (readByte < 0) {
            throw new EOFException();
        }
        byte b = (byte) readByte;

        this.offset += 1;

        // 累加读取的字节数
        this.readBytes += 1;

        return b;
    }

    /**
     * 读取一个short
     */
    public short readShort() throws IOException {

        if (this.useParseBuffer) {

            // 累加读取的字节数
            this.readBytes = this.readBytes + 2;
            return parseBuffer.readI16();
        }

        if (null == bis) {
            com.dravovik.crashsight.symtabtool.common.utils.Log.error("Failed to skip file pointer！");
            return 0;
        }

        // A fresh DataInputStream per call loses no data, because it has no buffer of its own and
        // reads straight from bis. readFully throws EOFException if fewer than 2 bytes remain. The
        // shared scratch array is overwritten on every call, so one reader must not be used from
        // several threads at once.
        new DataInputStream(bis).readFully(shortByteArray);

        short shortValue = byteArrayToShort(shortByteArray, endian);

        this.offset += 2;

        // 累加读取的字节数
        this.readBytes += 2;

        return shortValue;
    }

    /**
     * 读取一个int
     */
    public int readInt() throws IOException {

        if (this.useParseBuffer) {

            // 累加读取的字节数
            this.readBytes += 4;
            return parseBuffer.readI32();
        }

        if (null == bis) {
            com.dravovik.crashsight.symtabtool.common.utils.Log.error("Failed to skip file pointer！");
            return 0;
        }

        new DataInputStream(bis).readFully(intByteArray);
        
        int intValue = byteArrayToInt(intByteArray, endian);

        this.offset += 4;

        // 累加读取的字节数
        this.readBytes += 4;

        return intValue;
    }

    /**
     * 读取一个long
     */
    public long readLong() throws IOException {

        if (this.useParseBuffer) {

            // 累加读取的字节数
            this.readBytes += 8;
            return parseBuffer.readI64();
        }

        if (null == bis) {
            com.dravovik.crashsight.symtabtool.common.utils.Log.error("Failed to skip file pointer！");
            return 0;
        }

        new DataInputStream(bis).readFully(longByteArray);

        long longValue = byteArrayToLong(longByteArray, endian);

        this.offset += 8;

        // 累加读取的字节数
        this.readBytes += 8;
        return longValue;
    }

    /**
     * 读取一个unsigned byte(UInt8)
     */
    public long readUByte() throws IOException {
        // For example, a raw byte 0x80 reads as -128 signed, and the mask turns it into 128.
        return (readByte() & FIX_UBYTE);
    }

    /**
     * 读取一个unsigned short(UInt16)
     */
    public long readUShort() throws IOException {
        return (readShort() & FIX_USHORT);
    }

    /**
     * 读取一个unsigned int(UInt32)
     */
    public long readUInt() throws IOException {
        return (readInt() & FIX_UINT);
    }

    /**
     * 读取一个unsigned long(UInt64)
     */
    public long readULong() throws IOException {
        // The raw 64 bits are returned unchanged, so values above Long.MAX_VALUE come out
        // negative.
        return readLong();
    }

    /**
     * For a null array or one that is too long, -1 is returned. A shorter array is decoded from
     * only the bytes it has.
     */
    private static short byteArrayToShortLE(byte[] bytes) {
        if (null != bytes && bytes.length <= 2) {
            return (short) byteArrayToIntLE(bytes);
        }

        return -1;
    }

    private static int byteArrayToIntLE(byte[] bytes) {
        if (null != bytes && bytes.length <= 4) {
            return (int) byteArrayToLongLE(bytes);
        }

        return -1;
    }

    private static long byteArrayToLongLE(byte[] bytes) {

        if (null != bytes && bytes.length <= 8) {
            long ret = 0;

            // The loop walks from the last byte to the first, so bytes[0] ends up lowest. For
            // example, {0x01, 0x02} gives 0x0201 = 513.
            for (int i = bytes.length - 1; i >= 0; --i) {

                ret <<= 8;
                ret |= (bytes[i] & 0xFF);
            }

            return ret;
        }

        return -1;
    }

    private static short byteArrayToShortBE(byte[] bytes) {
        if (null != bytes && bytes.length <= 2) {
            return (short) byteArrayToIntBE(bytes);
        }

        return -1;
    }

    private static int byteArrayToIntBE(byte[] bytes) {
        if (null != bytes && bytes.length <= 4) {
            return (int) byteArrayToLongBE(bytes);
        }

        return -1;
    }

    private static long byteArrayToLongBE(byte[] bytes) {

        if (null != bytes && bytes.length <= 8) {

            long ret = 0;
            // The loop walks forward, so bytes[0] ends up highest. For example, {0x01, 0x02} gives
            // 0x0102 = 258.
            for (byte bt : bytes) {

                ret <<= 8;
                ret |= (bt & 0xFF);
            }

            return ret;
        }

        return -1;
    }

    /**
     * 字节数组转short
     *
     * @param bytes
     * @param endian
     */
    public static short byteArrayToShort(byte[] bytes, long endian) {

        if (LITTLE_ENDIAN == endian) {
            return byteArrayToShortLE(bytes);
        }

        return byteArrayToShortBE(bytes);
    }

    /**
     * 字节数组转int
     *
     * @param bytes
     * @param endian
     */
    public static int byteArrayToInt(byte[] bytes, long endian) {

        if (LITTLE_ENDIAN == endian) {
            return byteArrayToIntLE(bytes);
        }

        return byteArrayToIntBE(bytes);
    }

    /**
     * 字节数组转long
     *
     * @param bytes
     * @param endian
     */
    public static long byteArrayToLong(byte[] bytes, long endian) {

        if (LITTLE_ENDIAN == endian) {
            return byteArrayToLongLE(bytes);
        }

        return byteArrayToLongBE(bytes);
    }

    /**
     * Each byte adds its low 7 bits at a shift 7 higher than the last, and a set high bit means
     * another byte follows. For example, 0xE5 0x8E 0x26 gives 101 + (14<<7) + (38<<14) = 624485.
     */
    public long parseULeb128() throws IOException {

        final long maxLebCount = 1000;
        int shift = 0;
        long result = 0;
        long count = 0;

        while (true) {

            final byte lebbyte = readByte();
            result |= ((lebbyte & 0x7FL) << shift);
            shift += 7;

            if ((lebbyte & 0x80) != 0) {

                count++;

                // 防止异常数据导致无限读取
                if (count > maxLebCount) {
                    break;
                }
            } else {
                break;
            }
        }

        return result;
    }

    /**
     * Decoding follows parseULeb128, with one addition: if bit 0x40 of the final byte is set, the
     * value is negative and the bits above shift are filled with ones. For example, the single
     * byte 0x7F gives 127 with shift 7, then 127 | (-1L << 7) = -1.
     */
    public long parseSLeb128() throws IOException {

        byte lebbyte;
        long result = 0;
        int shift = 0;
        boolean isSignExt = false;

        do {
            lebbyte = readByte();
            result |= ((lebbyte & 0x7FL) << shift);
            shift += 7;
            isSignExt = ((lebbyte & 0x40) != 0);
        } while ((lebbyte & 0x80) != 0);

        // Once 64 or more bits have been read there is nothing left above to fill, so sign
        // extension is applied only below that width.
        if (isSignExt && shift < 64) {

            result |= ((-1L) << shift);
        }

        return result;
    }
    
    /**
     * 读取一个数组的字节
     *
     * @param byteArray 读取并返回的字节数组，数组大小就是读取的长度
     * @return 成功true，失败false
     */
    public boolean readByteArray(byte[] byteArray) {

        // The array length sets how many bytes are read. In buffer mode a failure partway through
        // leaves the array partly filled. In either mode an IOException is logged and false is
        // returned.
        try {

            if (this.useParseBuffer) {

                for (int i = 0; i < byteArray.length; ++i) {

                    this.readBytes += 1;
                    byteArray[i] = parseBuffer.readByte();
                }

                return true;
            }

            new DataInputStream(bis).readFully(byteArray);
        } catch (IOException e) {
            com.dravovik.crashsight.symtabtool.common.utils.Log.error(e);
            return false;
        }

        // Only the stream path reaches this point; the buffer path has already counted readBytes
        // byte by byte and returned.
        this.offset = this.offset + byteArray.length;

        // 累加读取的字节数
        this.readBytes = this.readBytes + byteArray.length;

        return true;
    }

    @Data
    public static class Context {

        long offset = 0;
        long readBytes = 0;

        public Context (long offset, long readBytes) {

            this.offset = offset;
            this.readBytes = readBytes;

        }


    }

    /*
     * 获取当前parseBuffer上下文
     * 
     * @return 上下文，非parseBuffer模式时为null
     */
    public Context getParseBufferContext() {

        // A snapshot is only possible in buffer mode, because the stream cannot seek back.
        if (this.useParseBuffer) {
            
            return new Context(this.getOffset(), this.readBytes);
        }

        return null;
    }

    /*
     * 加载parseBuffer上下文
     * 
     * @param parseBufferContext 上下文
     */
    public void loadParseBufferContext(Context parseBufferContext) {

        // In stream mode, or for a null context, the call does nothing and the current position is
        // kept.
        if (! this.useParseBuffer) {
            return;
        }

        if (null == parseBufferContext) {
            return;
        }

        this.readBytes = parseBufferContext.readBytes;
        this.parseBuffer.pos(parseBufferContext.offset);
    }

    public void resetParseBuffer() {

        // This rewinds to section offset 0 and clears the byte count. It dereferences parseBuffer,
        // so it requires buffer mode, where that object exists.
        this.offset = 0;
        this.readBytes = 0;
        this.parseBuffer.pos(this.offset);
    }

}
