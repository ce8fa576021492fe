/*
 * Writes binary data to a file through a BufferedOutputStream and encodes integers in the
 * configured byte order, little-endian by default. Each constructor opens the file at once,
 * creating it or truncating an existing one. writeULong and writeUInt turn values into bytes with
 * longToByteArray and intToByteArray before writing, while write, writeName and readByteArray pass
 * bytes straight through. Bytes stay in the buffer until close, which closes the stream and resets
 * the name and counters.
 */
package com.dravovik.crashsight.symtabtool.common.file;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * 文件写入，默认小端类型
 */
public class BinaryFileWriter {

    /**
     * The conversions test only for LITTLE_ENDIAN, so every other code writes big-endian.
     */
    public static long INVALID_ENDIAN = -1;
    public static long BIG_ENDIAN = 0;
    public static long LITTLE_ENDIAN = 1;

    private byte[] shortByteArray = new byte[2];
    private byte[] intByteArray = new byte[4];
    private byte[] longByteArray = new byte[8];

    /**
     * 8个字节的跟java中的long类型相同,也可以表示为unsigned char, unsigned short, unsigned int，均不改变原始字节数
     */
    private static final int LONG_BYTES_NUMBER = 8;
    private static final int INT_BYTES_NUMBER = 4;
    private static final int SHORT_BYTES_NUMBER = 2;

    private static final long FIX_UBYTE = 0x00FF;
    private static final long FIX_USHORT = 0xFFFF;
    private static final long FIX_UINT = 0xFFFFFFFFL;

    /**
     * 默认：小端
     */
    private long endian = LITTLE_ENDIAN;
    private String fileName = null;
    /**
     * Output stream for the open file; it is null after close.
     */
    private BufferedOutputStream bis = null;
    /**
     * Only readByteArray advances offset and readBytes; write, writeName, writeULong and writeUInt
     * leave them unchanged.
     */
    private long offset = 0;
    private long readBytes = 0;

    private void setFileName(String filename) {
        this.fileName = filename;
    }

    public String getFileName() {
        return this.fileName;
    }

    public long getEndian() {
        return this.endian;
    }

    public long getOffset() {
        return this.offset;
    }

    public long getReadBytesNum() {
        return this.readBytes;
    }

    public void setEndian(long endian) {
        this.endian = endian;
    }

    public void resetReadBytes() {
        this.readBytes = 0;
    }

    public BinaryFileWriter(String filename) throws Exception {
        open(filename);
    }

    public BinaryFileWriter(String filename, long endian) throws Exception {
        open(filename, endian);
    }

    /**
     * FileOutputStream creates the file or truncates an existing one, so opening discards any
     * previous contents.
     */
    private void open() throws Exception {
        if (fileName == null)
            throw new Exception("File name is null!");

        bis = new BufferedOutputStream(new FileOutputStream(fileName));
        this.offset = 0;
        this.readBytes = 0;

    }

    private void open(String filename, long endian) throws Exception {
        setFileName(filename);
        setEndian(endian);
        open();
    }

    private void open(String filename) throws Exception {
        open(filename, LITTLE_ENDIAN);
    }

    /**
     * Closing the buffered stream flushes pending bytes to the file first. endian keeps its value.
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

            return true;
        } catch (IOException e) {
            Log.error(e);
            return false;
        }
    }

    /**
     * Bytes written directly to this stream do not change offset or readBytes.
     */
    public BufferedOutputStream getFileStream() {
        return this.bis;
    }

    /**
     * Writes the whole array to the stream and advances both counters by its length. An
     * IOException is logged and returns false with the counters unchanged.
     */
    public boolean readByteArray(byte[] byteArray) {

        try {
            bis.write(byteArray);
        } catch (IOException e) {
            Log.error(e);
            return false;
        }

        this.offset = this.offset + byteArray.length;
        this.readBytes = this.readBytes + byteArray.length;

        return true;
    }

    public int readInt() throws IOException {
        int rs = 0;

        return rs;
    }

    public long wirteULong() throws IOException {
        long rs = 0;

        return rs;
    }


    /**
     * 转成8个字节的大端
     */
    private static byte[] longToByteArrayBE(long longVal) {
        // For example, 0x0102030405060708 becomes 01 02 03 04 05 06 07 08, most significant byte
        // first.
        byte[] ret = new byte[LONG_BYTES_NUMBER];
        // 最左侧的应该处于高位
        for (int i = LONG_BYTES_NUMBER - 1; i >= 0; i--) {
            ret[LONG_BYTES_NUMBER - 1 - i] = (byte) ((longVal >> (8 * i)) & 0xffL);
        }
        return ret;
    }

    /**
     * 转成8个字节的小端
     */
    private static byte[] longToByteArrayLE(long longVal) {
        // The same value becomes 08 07 06 05 04 03 02 01, least significant byte first.
        byte[] ret = new byte[LONG_BYTES_NUMBER];
        // 最左侧的处于低位
        for (int i = 0; i < LONG_BYTES_NUMBER; i++) {
            ret[i] = (byte) ((longVal >> (8 * i)) & 0xffL);
        }
        return ret;
    }

    private static byte[] longToByteArray(long longVal, long endian) {
        if (LITTLE_ENDIAN == endian) {
            return longToByteArrayLE(longVal);
        } else {
            return longToByteArrayBE(longVal);
        }
    }

    /**
     * Takes a long so that the int widened by intToByteArray fits, and encodes only the low 32
     * bits. For example, -2 becomes FF FF FF FE.
     */
    private static byte[] intToByteArrayBE(long uintVal) {
        byte[] ret = new byte[INT_BYTES_NUMBER];
        for (int i = INT_BYTES_NUMBER - 1; i >= 0; i--) {
            ret[INT_BYTES_NUMBER - 1 - i] = (byte) ((uintVal >> (8 * i)) & 0xffL);
        }
        return ret;
    }

    private static byte[] intToByteArrayLE(long uintVal) {
        // For example, -2 becomes FE FF FF FF.
        byte[] ret = new byte[INT_BYTES_NUMBER];
        for (int i = 0; i < INT_BYTES_NUMBER; i++) {
            ret[i] = (byte) ((uintVal >> (8 * i)) & 0xffL);
        }
        return ret;
    }

    private static byte[] intToByteArray(int intVal, long endian) {
        if (LITTLE_ENDIAN == endian) {
            return intToByteArrayLE(intVal);
        } else {
            return intToByteArrayBE(intVal);
        }
    }

    /**
     * 写入字节，不足16字节时补0
     */
    public void writeName(byte[] bvals) throws IOException {
        // Pads to a fixed 16-byte field, so a 5-byte name gets 11 zero bytes. A name longer than
        // 16 bytes makes suffixCount negative, so the whole array is written with no padding.
        int suffixCount = 16 - bvals.length;
        bis.write(bvals);

        for (int i = 0; i < suffixCount; i++) {
            bis.write(0);
        }
    }

    public void write(byte[] bvals) throws IOException {
        bis.write(bvals);
    }


    /**
     * byte的顺序按照endian的顺序
     */
    public void writeULong(long longVal) throws IOException {

        // Always writes exactly eight bytes, whatever the size of longVal.
        byte[] retArray = longToByteArray(longVal, this.endian);

        bis.write(retArray);
    }

    public void writeUInt(int intVal) throws IOException {
        // Always writes exactly four bytes.
        byte[] retArray = intToByteArray(intVal, this.endian);

        bis.write(retArray);

    }
}
