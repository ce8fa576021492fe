/*
 * Helpers for PDB parsing: splitting a string from the right, aligning a ByteBuffer position, and
 * reading or comparing values as unsigned. The numeric helpers stage bytes in one shared 8-byte
 * big-endian buffer whose high bytes are zeroed, so the result is the unsigned value. The
 * multi-byte reads reverse the source bytes, which means the source is read as little-endian.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class Utils {

    /**
     * Every numeric helper reuses this buffer and clears it at the start of each call, so these
     * helpers must not run on several threads at once.
     */
    private static final ByteBuffer buffer = ByteBuffer.allocate(8);

    /**
     * Returns up to keyNumber pieces, rightmost first, and rejoins everything to their left as the
     * last entry. The value is split as a regex but rejoined with delimiter taken literally. For
     * example, "lionXXtigerXleopard" with "X" and 3 splits into [lion, "", tiger, leopard] and
     * returns [leopard, tiger, lionX].
     */
    public static List<String> rsplitn(String value, String delimiter, int keyNumber) {
        String[] blocks = value.split(delimiter);
        List<String> result = new ArrayList<String>(keyNumber);
        int leftSize = 0;
        // copy into result from string tail
        for (int i = blocks.length - 1; i >= 0; i--) {
            result.add(blocks[i]);
            // With keyNumber 1 this never matches, so all blocks come back reversed and no block
            // is rejoined.
            if (result.size() == keyNumber - 1) {
                leftSize = i;
                break;
            }
        }
        // not copied block, aggregate them to a new block
        StringBuilder leftBlock = new StringBuilder();
        for (int i = 0; i < leftSize; i ++) {
            leftBlock.append(blocks[i]);
            if (i < leftSize - 1) {
                leftBlock.append(delimiter);
            }
        }
        if (leftBlock.length() > 0) {
            result.add(leftBlock.toString());
        }
        return result;
    }

    public static void align(ByteBuffer byteBuffer, int alignTo) {
        // Stops at the limit even if the position is still unaligned; position 5 with alignTo 4
        // moves to 8.
        while (byteBuffer.hasRemaining() && byteBuffer.position() % alignTo != 0) {
            byteBuffer.position(byteBuffer.position() + 1);
        }
    }

    /**
     * Zero-extends both operands to long before comparing, so short -1 counts as 65535 and int -1
     * as 4294967295. The sign of the result follows Long.compare.
     */
    public static int unsignedCompare(short short1, int int2) {
        buffer.clear();
        buffer.putInt(0);
        buffer.putShort((short) 0);
        buffer.putShort(short1);
        buffer.flip();
        long longshort = buffer.getLong();
        buffer.clear();
        buffer.putInt(0);
        buffer.putInt(int2);
        buffer.flip();
        long longint = buffer.getLong();
        return Long.compare(longshort, longint);
    }

    public static int unsignedCompare(int int1, int int2) {
        buffer.clear();
        buffer.putInt(0);
        buffer.putInt(int1);
        buffer.flip();
        long longint1 = buffer.getLong();
        buffer.clear();
        buffer.putInt(0);
        buffer.putInt(int2);
        buffer.flip();
        long longint2 = buffer.getLong();
        return Long.compare(longint1, longint2);
    }

    public static short readUByte(ByteBuffer source) {
        byte b = source.get();
        buffer.clear();
        buffer.put((byte) 0);
        buffer.put(b);
        buffer.flip();
        return buffer.getShort();
    }

    /**
     * Bytes 01 02 00 00 give 0x201 = 513, whatever byte order the source buffer is set to.
     */
    public static long readUInt(ByteBuffer source) {
        byte[] bytes = new byte[4];
        source.get(bytes);
        buffer.clear();
        buffer.putInt(0);
        for (int i = 3; i >= 0; i--) {
            buffer.put(bytes[i]);
        }
        buffer.flip();
        return buffer.getLong();
    }

    public static int readUShort(ByteBuffer source) {
        byte[] bytes = new byte[2];
        source.get(bytes);
        buffer.clear();
        buffer.putShort((short)0);
        for (int i = 1; i >= 0; i--) {
            buffer.put(bytes[i]);
        }
        buffer.flip();
        return buffer.getInt();
    }

    /**
     * Logs any read error and returns -1, a value that no successful unsigned read can produce.
     */
    public static long readUInt(RandomAccessFile source) {
        try {
            byte[] bytes = new byte[4];
            source.readFully(bytes);
            buffer.clear();
            buffer.putInt(0);
            for (int i = 3; i >= 0; i--) {
                buffer.put(bytes[i]);
            }
            buffer.flip();
            return buffer.getLong();
        } catch (Exception e) {
            Log.error(e);
        }
        return -1;
    }

    public static int getBufferCapacity(long length) throws Exception {
        if (length <= Integer.MAX_VALUE) {
            return (int) length;
        } else {
            throw new Exception("ByteBuffer capacity too big!");
        }
    }


    /**
     * Only the last result, [leopard, lion::tiger], is printed.
     */
    public static void main(String[] args) {
        List<String> result = Utils.rsplitn("Mary had a little lamb", " ", 3);
        result = Utils.rsplitn("lionXXtigerXleopard", "X", 3);
        result = Utils.rsplitn("lion::tiger::leopard", "::", 2);
        System.out.println(result);
    }

}
