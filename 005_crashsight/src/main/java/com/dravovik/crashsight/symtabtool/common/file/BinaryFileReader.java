/*
 * Reads values one after another from a file through a BufferedInputStream and decodes multi-byte
 * integers in the chosen byte order, which is little-endian unless a constructor says otherwise.
 * Each constructor opens the file at once. Reads then advance offset and readBytes, and close
 * releases the stream and resets that state. When isUseParseBuffer is set, getOffset, skip and the
 * unsigned readers use the attached ParseBuffer, while readByte, readShort, readInt, readLong and
 * readByteArray keep reading the file. The static byteArrayTo* helpers do the byte-order
 * conversion for the instance reads and for outside callers.
 */
package com.dravovik.crashsight.symtabtool.common.file;

import com.dravovik.crashsight.symtabtool.dwarf.ParseBuffer;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/*
 * 文件读取优化策略，默认小端类型
 */
public class BinaryFileReader {
    private static final Log log = LogFactory.getLog(BinaryFileReader.class);

    /**
     * Byte-order codes kept in endian. The conversion helpers test only for LITTLE_ENDIAN, so any
     * other value, INVALID_ENDIAN included, decodes as big-endian.
     */
    public static long INVALID_ENDIAN = -1;
    public static long BIG_ENDIAN = 0;
    public static long LITTLE_ENDIAN = 1;

    /**
     * Scratch buffers shared by every readShort, readInt and readLong call, so each read
     * overwrites the previous bytes.
     */
    private final byte[] shortByteArray = new byte[2];
    private final byte[] intByteArray = new byte[4];
    private final byte[] longByteArray = new byte[8];

    /**
     * 8个字节的跟java中的long类型相同,也可以表示为unsigned char, unsigned short, unsigned int，均不改变原始字节数
     */
    private static final int LONG_BYTES_NUMBER = 8;
    private static final int INT_BYTES_NUMBER = 4;
    private static final int SHORT_BYTES_NUMBER = 2;

    /**
     * Masks that zero-extend a signed read into a long; for example, readByte returning -1 (0xFF)
     * becomes 255 after & FIX_UBYTE.
     */
    private static final long FIX_UBYTE = 0x00FF;
    private static final long FIX_USHORT = 0xFFFF;
    private static final long FIX_UINT = 0xFFFFFFFFL;

    /**
     * 默认：小端
     */
    @Getter
    private long endian = LITTLE_ENDIAN;
    @Getter
    private String fileName = null;
    private BufferedInputStream bis = null;
    /**
     * offset is the byte position from the start of the file. readBytes counts bytes consumed
     * since open or the last resetReadBytes, and skip moves only offset.
     */
    private long offset = 0;
    private long readBytes = 0;

    /**
     * When true, getOffset, skip and the readU* methods go to parseBuffer, which must then be set;
     * offset and readBytes are not updated in that mode.
     */
    @Getter
    @Setter
    private boolean isUseParseBuffer = false;
    @Setter
    @Getter
    ParseBuffer parseBuffer = null;

    private void setFileName(String filename) {
        this.fileName = filename;
    }


    public void setEndian(long endian) {
        this.endian = endian;
    }

    public long getReadBytesNum() {
        return readBytes;
    }

    public void resetReadBytes() {
        readBytes = 0;
    }

    public BinaryFileReader(String filename) throws Exception {
        open(filename);
    }

    public BinaryFileReader(String filename, long endian) throws Exception {
        open(filename, endian);
    }

    /**
     * isLittleEndian == true, 表示小端，否则为大端
     */
    public BinaryFileReader(String filename, boolean isLittleEndian) throws Exception {
        open(filename, isLittleEndian ? LITTLE_ENDIAN : BIG_ENDIAN);
    }

    /**
     * Opening always starts at byte 0 with both counters cleared. A FileNotFoundException from
     * FileInputStream propagates out of the constructor.
     */
    private void open() throws Exception {
        if (fileName == null)
            throw new Exception("File name is null!");

        bis = new BufferedInputStream(new FileInputStream(fileName));
        offset = 0;
        readBytes = 0;
    }

    private void open(String filename, long endian) throws Exception {
        setFileName(filename);
        setEndian(endian);
        open();
    }

    private void open(String filename) throws Exception {
        open(filename, LITTLE_ENDIAN);
    }

    public long getOffset() {
        if (isUseParseBuffer) {
            return parseBuffer.getOffset();
        }
        return offset;
    }

    /**
     * Clears the file name, counters and parseBuffer but keeps endian and isUseParseBuffer.
     * Because every open method is private, a closed reader cannot be reopened.
     */
    public boolean close() {
        try {
            if (bis != null) {
                bis.close();
            }
            bis = null;

            this.fileName = null;
            this.offset = 0;
            this.readBytes = 0;
            this.parseBuffer = null;
            return true;
        } catch (IOException e) {
            com.dravovik.crashsight.symtabtool.common.utils.Log.error(e);
            return false;
        }
    }

    public boolean skip(long num) {
        if (isUseParseBuffer) {
            // In parse-buffer mode the skip is relative to the buffer's current offset.
            parseBuffer.pos(parseBuffer.getOffset() + num);
            return true;
        }
        if (bis == null) {
            com.dravovik.crashsight.symtabtool.common.utils.Log.error("Please open file first！");
            return false;
        }

        if (0 == num)
            return true;

        long remain = num;

        // BufferedInputStream.skip may skip fewer bytes than asked, so the loop repeats until the
        // full count has been consumed.
        while (remain > 0) {
            try {
                remain = remain - bis.skip(remain);
            } catch (IOException e) {
                com.dravovik.crashsight.symtabtool.common.utils.Log.error("Failed to skip file pointer！");
                return false;
            }
        }

        // Only offset moves here, because readBytes counts bytes read, not bytes skipped.
        offset = offset + num;

        return true;
    }

    /**
     * Fills the array from the file, never from parseBuffer, and returns true only if every byte
     * arrived. A read that stops at end of file returns false and leaves the partial bytes in the
     * array.
     */
    public boolean readByteArray(byte[] byteArray) {
        int n;
        try {
            n = readFully(byteArray);
        } catch (IOException e) {
            com.dravovik.crashsight.symtabtool.common.utils.Log.error(e);
            return false;
        }

        // Counters advance by the number of bytes actually read.
        offset = offset + n;
        readBytes = readBytes + n;

        return n == byteArray.length;
    }

    /**
     * InputStream.read may return fewer bytes than requested, so this loops until the buffer is
     * full or read returns -1. The returned count is below buf.length only at end of file.
     */
    private int readFully(byte[] buf) throws IOException {
        int n = 0;
        while (n < buf.length) {
            int r = bis.read(buf, n, buf.length - n);
            if (r < 0)
                break;
            n += r;
        }
        return n;
    }

    public byte readByte() throws IOException {
        byte rs = 0;
        // Without an open stream this logs and returns 0, leaving the counters untouched.
        if (bis == null) {
            com.dravovik.crashsight.symtabtool.common.utils.Log.error("Failed to skip file pointer！");
            return rs;
        }
        // read yields -1 at end of file, which becomes an EOFException rather than a value.
        int b = bis.read();
        if (b < 0)
            throw new EOFException();
        rs = (byte) b;
        offset = offset + 1;
        readBytes = readBytes + 1;

        return rs;
    }

    public short readShort() throws IOException {
        short rs = 0;

        if (bis == null) {
            com.dravovik.crashsight.symtabtool.common.utils.Log.error("Failed to skip file pointer！");
            return rs;
        }

        // A short read throws instead of decoding a partial value. For example, bytes 0x34 0x12
        // give 0x1234 in little-endian and 0x3412 in big-endian.
        if (readFully(shortByteArray) < SHORT_BYTES_NUMBER)
            throw new EOFException();
        rs = byteArrayToShort(shortByteArray, endian);
        offset = offset + 2;
        readBytes = readBytes + 2;

        return rs;
    }

    public int readInt() throws IOException {
        int rs = 0;

        if (bis == null) {
            com.dravovik.crashsight.symtabtool.common.utils.Log.error("Failed to skip file pointer！");
            return rs;
        }
        if (readFully(intByteArray) < INT_BYTES_NUMBER)
            throw new EOFException();
        rs = byteArrayToInt(intByteArray, endian);

        offset = offset + 4;
        readBytes = readBytes + 4;

        return rs;
    }

    public long readLong() throws IOException {
        long rs = 0;

        if (bis == null) {
            com.dravovik.crashsight.symtabtool.common.utils.Log.error("Failed to skip file pointer！");
            return rs;
        }

        if (readFully(longByteArray) < LONG_BYTES_NUMBER)
            throw new EOFException();
        rs = byteArrayToLong(longByteArray, endian);
        offset = offset + 8;
        readBytes = readBytes + 8;
        return rs;
    }

    public long readUByte() throws IOException {
        if (isUseParseBuffer) {
            return parseBuffer.readU8();
        }
        long rs = 0;
        // Removes sign extension: byte 0x80 reads as -128 and becomes 128.
        rs = readByte() & FIX_UBYTE;
        return rs;
    }

    public long readUShort() throws IOException {
        if (isUseParseBuffer) {
            return parseBuffer.readU16();
        }
        long rs = 0;
        // For example, bytes FF FF give short -1, which masks to 65535.
        rs = readShort() & FIX_USHORT;
        return rs;
    }

    public long readUInt() throws IOException {
        if (isUseParseBuffer) {
            return parseBuffer.readU32();
        }
        long rs = 0;
        // For example, bytes FF FF FF FF give int -1, which masks to 4294967295.
        rs = readInt() & FIX_UINT;
        return rs;

    }

    /**
     * Sixty-four bits cannot be widened, so a value above Long.MAX_VALUE comes back negative with
     * the same bit pattern.
     */
    public long readULong() throws IOException {
        if (isUseParseBuffer) {
            return parseBuffer.readI64();
        }
        return readLong();
    }

    /**
     * Arrays longer than two bytes return -1. Shorter ones are decoded as a long and then
     * truncated by the cast.
     */
    private static short byteArrayToShortLE(byte[] b) {
        if (b == null || b.length > SHORT_BYTES_NUMBER)
            return -1;
        return (short) byteArrayToIntLE(b);
    }

    /**
     * The sign comes only from the narrowing cast: {FF, FF, FF, FF} decodes to the long
     * 0xFFFFFFFF, which the int cast turns into -1.
     */
    private static int byteArrayToIntLE(byte[] b) {
        if (b == null || b.length > INT_BYTES_NUMBER)
            return -1;
        return (int) byteArrayToLongLE(b);
    }

    /**
     * A null array or one longer than eight bytes gives -1, and an empty array gives 0. For
     * example, {0x01, 0x02} gives 0x0201, because the last byte is shifted in first and ends up
     * highest.
     */
    private static long byteArrayToLongLE(byte[] bytes) {
        if (bytes == null || bytes.length > LONG_BYTES_NUMBER) {
            return -1;
        }

        long value = 0;
        // 有可能是负数，理解成补码时的负二进制，这样反而方便了
        // 从最后一个字节（最高位）开始逐个移入
        for (int i = bytes.length - 1; i >= 0; i--) {
            value <<= 8;
            value |= (bytes[i] & 0xffL);
        }
        return value;
    }

    private static short byteArrayToShortBE(byte[] bb) {
        if (bb == null || bb.length > SHORT_BYTES_NUMBER)
            return -1;
        return (short) byteArrayToIntBE(bb);
    }

    private static int byteArrayToIntBE(byte[] bb) {
        if (bb == null || bb.length > INT_BYTES_NUMBER)
            return -1;
        return (int) byteArrayToLongBE(bb);
    }

    /**
     * For example, {0x01, 0x02} gives 0x0102. Fewer than eight bytes leave the upper bits zero, so
     * there is no sign extension here either.
     */
    private static long byteArrayToLongBE(byte[] bytes) {
        if (bytes == null || bytes.length > LONG_BYTES_NUMBER) {
            return -1;
        }

        long value = 0;
        // 有可能是负数，理解成补码时的负二进制，这样反而方便了

        // 从第一个字节（最高位）开始逐个移入
        for (byte b : bytes) {
            value <<= 8;
            value |= (b & 0xffL);
        }
        return value;
    }

    /**
     * Any endian value other than LITTLE_ENDIAN selects big-endian decoding.
     */
    public static short byteArrayToShort(byte[] b, long endian) {
        if (LITTLE_ENDIAN == endian)
            return byteArrayToShortLE(b);
        else
            return byteArrayToShortBE(b);
    }

    public static int byteArrayToInt(byte[] b, long endian) {
        if (LITTLE_ENDIAN == endian)
            return byteArrayToIntLE(b);
        else
            return byteArrayToIntBE(b);
    }

    /**
     * byte到long的做法，无论如何转图，一定占有8个字节，尤其对于负数
     * 生成是8个字节为64位，提取时直接移动就可以比如输入  11111111 11111111 11111111 11111111 11111111 11111111 11111111 11111110
     *
     * 返回的时候就是 0x FFFFFFFF FFFFFFFE 也就是-2的补码
     */
    public static long byteArrayToLong(byte[] b, long endian) {
        if (LITTLE_ENDIAN == endian)
            return byteArrayToLongLE(b);
        else
            return byteArrayToLongBE(b);
    }
}
