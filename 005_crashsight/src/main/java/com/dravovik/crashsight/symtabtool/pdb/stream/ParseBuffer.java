/*
 * Wraps a ByteBuffer as a little-endian cursor for decoding binary stream data: signed, unsigned,
 * LEB128 and string reads advance the position, while the get... methods read the same way and
 * then step the position back, so they only peek. Most slicing methods (copy, copyFrom, truncate,
 * take, splitAt, the offset constructors) copy bytes into a fresh array, so the result no longer
 * shares storage with the source. The byte[] and ByteBuffer constructors and copyRef keep the
 * caller's bytes. Unsigned reads assemble their values through scratch buffers owned by the
 * instance.
 */
package com.dravovik.crashsight.symtabtool.pdb.stream;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import lombok.Data;

@Data
public class ParseBuffer {
    /**
     * Mask for the seven payload bits of each LEB128 byte; because it is a long, the masked value
     * is a long before it is shifted, so shifts up to 63 keep their bits.
     */
    private static final long FIX_LEB128 = 0x7f;
    private ByteBuffer buffer;
    /**
     * Scratch buffer in the default big-endian order: unsigned readers write zero padding followed
     * by the input bytes reversed, then read a wider big-endian value, which yields the
     * little-endian number as unsigned.
     */
    private final ByteBuffer  tmpBuffer = ByteBuffer.allocate(8);
    private final ByteBuffer  tmpBuffer4 = ByteBuffer.allocate(4);
    /**
     * Holds the raw bytes of readU16 and readU64 before they are reversed into tmpBuffer; readU32
     * uses tmpBytes4 instead.
     */
    private final byte[] tmpBytes = new byte[8];
    private final byte[] tmpBytes4 = new byte[4];
    /**
     * Offset of this buffer's first byte within the buffer it was copied from, set by copyFrom and
     * copy(start, end); no read consults it, and addPtr only adds to it.
     */
    private long ptr = 0L;

    public void addPtr(long addSize){
        this.ptr += addSize;
    }

    /**
     * Zero capacity, so isEmpty is true and every read throws BufferUnderflowException.
     */
    public static ParseBuffer empty(){
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x0);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        return new ParseBuffer(byteBuffer);
    }
    /**
     * Wraps the array without copying, so later changes to bytes are visible here; the position
     * starts at 0 and the limit at bytes.length.
     */
    public ParseBuffer(byte[] bytes){
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        this.buffer = byteBuffer;
    }
   /**
    * Keeps the caller's ByteBuffer itself, sharing its position and limit; the order check runs
    * only with assertions enabled, and a big-endian buffer would make readI16, readI32 and readI64
    * big-endian.
    */
   public ParseBuffer(ByteBuffer byteBuffer){
        assert byteBuffer.order() == ByteOrder.LITTLE_ENDIAN;
        this.buffer = byteBuffer;
    }

    /**
     * Copies bytes from startInItem up to but excluding endInItem, indexed in the backing array
     * regardless of the source's position or limit; 16 and 48 give a 32-byte buffer whose index 0
     * is source index 16.
     */
    public ParseBuffer(ByteBuffer byteBuffer, long startInItem, long endInItem){
        assert byteBuffer.order() == ByteOrder.LITTLE_ENDIAN;
        byte[] dstBytes = new byte[(int)(endInItem - startInItem)];
        System.arraycopy(byteBuffer.array(), (int)startInItem, dstBytes,0,dstBytes.length);
        this.buffer = ByteBuffer.wrap(dstBytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    public ParseBuffer copy(){
        return copyFrom(0);
    }

    /**
     * Shares the backing array but gets its own position, starting at 0 with the limit at the full
     * array length even if the source's limit was smaller.
     */
    public ParseBuffer copyRef(){
        ByteBuffer byteBuffer = ByteBuffer.wrap(getBuffer().array());
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        return new ParseBuffer(byteBuffer);
    }

    public ParseBuffer copyPos(){
        return copyFrom(pos());
    }

    /**
     * Copies from startInItem to the end of the backing array, not the limit, and records
     * startInItem in ptr; the copy's own position is 0.
     */
    public ParseBuffer copyFrom(long startInItem){
        assert buffer.order() == ByteOrder.LITTLE_ENDIAN;
        int from = (int)startInItem;
        byte[] dstBytes = new byte[buffer.array().length - from];
        System.arraycopy(buffer.array(), from, dstBytes,0,dstBytes.length);
        ByteBuffer byteBuffer = ByteBuffer.wrap(dstBytes);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        ParseBuffer parseBuffer =new ParseBuffer(byteBuffer);
        parseBuffer.ptr = from;
        return parseBuffer;
    }



    /**
     * Copies end bytes starting at absolute index start, so the second argument acts as a length:
     * start 8 and end 4 copy indices 8 to 11. The position is restored afterwards, though
     * pos(start) throws IllegalArgumentException when start is beyond the limit.
     */
    public ParseBuffer copy(long start, long end){
        long currentPos = pos();
        pos(start);
        byte[] dest = new byte[(int)end];
        System.arraycopy(buffer.array(),(int) start, dest,0,dest.length);
        ByteBuffer byteBuffer = ByteBuffer.wrap(dest);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        ParseBuffer parseBuffer =new ParseBuffer(byteBuffer);
        parseBuffer.ptr = start;
        pos(currentPos);
        return parseBuffer;
    }

    /**
     * With a limit of 100, truncate(40) returns a fresh 40-byte copy of the array's start, while
     * truncate(200) only logs and returns this buffer unchanged.
     */
    public ParseBuffer truncate(long newSize){
        if (buffer.limit() >= newSize) {
            byte[] newBytes = new byte[(int)newSize];
            System.arraycopy(buffer.array(), 0, newBytes, 0, newBytes.length);
            ByteBuffer byteBuffer = ByteBuffer.wrap(newBytes);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            return new ParseBuffer(byteBuffer);
        } else {
            Log.error("UnexpectedEof");
        }
        return this;
    }

   /**
    * Like copyFrom but leaves ptr at 0: copies from pos to the end of the backing array.
    */
   public ParseBuffer(ByteBuffer byteBuffer,long pos){
        assert byteBuffer.order() == ByteOrder.LITTLE_ENDIAN;

       byte[] dstBytes = new byte[byteBuffer.array().length - (int)pos];
       System.arraycopy(byteBuffer.array(), (int)pos, dstBytes,0,dstBytes.length);
       ByteBuffer buffer = ByteBuffer.wrap(dstBytes);
       buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.buffer = buffer;
    }

   /**
    * Consumes len bytes and returns them as an independent buffer; with fewer than len remaining,
    * BufferUnderflowException is thrown and the position does not move.
    */
   public ParseBuffer take(long len){
       ByteBuffer byteBuffer = ByteBuffer.wrap(readBytes(len));
       byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
       return new ParseBuffer(byteBuffer);
   }

   /**
    * Copies [0, at) and [at, limit) of the backing array without reading or moving the position; a
    * limit of 10 split at 4 gives 4 and 6 bytes.
    */
   public ParseBuffer[] splitAt(long at){
       ParseBuffer[] bytes = new ParseBuffer[2];
       byte[] dstBytes = new byte[(int) at];
       byte[] srdBytes = new byte[(int) (limit() - at)];
       System.arraycopy(buffer.array(),0,dstBytes,0,dstBytes.length);
       System.arraycopy(buffer.array(),dstBytes.length,srdBytes,0,srdBytes.length);
       ByteBuffer dstBuffer = ByteBuffer.wrap(dstBytes);
       dstBuffer.order(ByteOrder.LITTLE_ENDIAN);
       bytes[0] = new ParseBuffer(dstBuffer);
       ByteBuffer srdBuffer = ByteBuffer.wrap(srdBytes);
       srdBuffer.order(ByteOrder.LITTLE_ENDIAN);
       bytes[1] = new ParseBuffer(srdBuffer);
       return bytes;
   }

   public long pos(){
        return buffer.position();
   }

   public void pos(long pos){
        buffer.position((int) pos);
   }

   public long limit(){
        return buffer.limit();
   }

   public void start(long pos){

   }

   public long len(){
        return buffer.limit() - buffer.position();
   }

   public boolean isEmpty(){
        return len() == 0;
   }

   public long remaining(){
        return buffer.remaining();
   }

   /**
    * Returns the whole backing array itself, which can extend past the limit.
    */
   public byte[] array(){
        return buffer.array();
   }

   /**
    * From position 13 with to 4 the offset is 1 and the position becomes 16; an aligned position
    * stays put. A short buffer is only logged, and the move past the limit then throws
    * IllegalArgumentException; to of 0 throws ArithmeticException.
    */
   public void align(long to) {
        long offset = pos() % to;
        if (offset > 0) {
            if (len() < to - offset) {
                Log.error("UnexpectedEof");
            }
            pos(pos() + to - offset);
        }
    }

    public byte get(long pos){
        return buffer.get((int)pos);
    }

    /**
     * The argument is a byte count: reads that many bytes, then steps back by the same amount, so
     * the call only peeks.
     */
    public byte[] getBytes(long pos){
        byte[] src = readBytes(pos);
        pos(pos() - pos);
        return src;
    }

    /**
     * The argument is a byte count; reads that many bytes and advances past them.
     */
    public byte[] readBytes(long pos){
        byte[] dst = new byte[(int)pos];
        buffer.get(dst);
        return dst;
    }

    public byte readI8(){
        return buffer.get();
    }

    /**
     * Uses the buffer's current order, which every constructor here sets to little-endian.
     */
    public short readI16(){ return buffer.getShort(); }

    /**
     * Switches order only for this read and restores the previous one, so later plain reads keep
     * their order; the other Le and Be readers follow the same pattern.
     */
    public short readLeI16(){
        ByteOrder order = buffer.order();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        short val = buffer.getShort();
        buffer.order(order);
        return val;
    }

    public short readBeI16(){
        ByteOrder order = buffer.order();
        buffer.order(ByteOrder.BIG_ENDIAN);
        short val = buffer.getShort();
        buffer.order(order);
        return val;
    }

    public int readI32(){
        return buffer.getInt();
    }

    public int readLeI32(){
        ByteOrder order = buffer.order();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        int val = buffer.getInt();
        buffer.order(order);
        return val;
    }

    public int readBeI32(){
        ByteOrder order = buffer.order();
        buffer.order(ByteOrder.BIG_ENDIAN);
        int val = buffer.getInt();
        buffer.order(order);
        return val;
    }

    public long readI64(){
        return buffer.getLong();
    }

    public long readLeI64(){
        ByteOrder order = buffer.order();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long val = buffer.getLong();
        buffer.order(order);
        return val;
    }

    public long readBeI64(){
        ByteOrder order = buffer.order();
        buffer.order(ByteOrder.BIG_ENDIAN);
        long val = buffer.getLong();
        buffer.order(order);
        return val;
    }

    /**
     * A zero byte placed before the value, read as a big-endian short, gives 0 to 255 instead of
     * -128 to 127: byte 0xF0 becomes 240.
     */
    public short readU8(){
        byte val = buffer.get();
        tmpBuffer.clear();
        tmpBuffer.put((byte) 0);
        tmpBuffer.put(val);
        tmpBuffer.flip();
        return tmpBuffer.getShort();
    }

    public short getU8(){
        short u8 = readU8();
        pos(pos() - 1);
        return u8;
    }

    /**
     * Reversing the two bytes after two zero bytes makes the result little-endian whatever the
     * buffer's order: 0x34 0x12 gives 0x1234, 4660.
     */
    public int readU16(){
        buffer.get(tmpBytes,0,2);
        tmpBuffer.clear();
        tmpBuffer.putShort((short)0);
        for(int i=1;i>=0;i--) {
            tmpBuffer.put(tmpBytes[i]);
        }
        tmpBuffer.flip();
        return tmpBuffer.getInt();
    }

    public int getU16(){
        int u16 = readU16();
        pos(pos() - 2);
        return u16;
    }

    /**
     * The mask turns a negative short into 0 to 65535.
     */
    public int getBeU16(){
        ByteOrder order = buffer.order();
        buffer.order(ByteOrder.BIG_ENDIAN);
        int u32 = buffer.getShort() & 0xFFFF;
        pos(pos() - 2);
        buffer.order(order);
        return u32;
    }

    /**
     * readU16 assembles little-endian bytes itself, so the temporary order does not change the
     * value; the value is peeked, not consumed.
     */
    public int getLeU16(){
        ByteOrder order = buffer.order();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        int u32 = readU16();
        pos(pos() - 2);
        buffer.order(order);
        return u32;
    }

    /**
     * Four zero bytes followed by the reversed input form a big-endian long: FF FF FF FF reads as
     * 4294967295 rather than -1.
     */
    public long readU32(){
        try {
            buffer.get(tmpBytes4, 0, 4);
            tmpBuffer.clear();
            tmpBuffer.putInt(0);
            for (int i = 3; i >= 0; i--) {
                tmpBuffer.put(tmpBytes4[i]);
            }
            tmpBuffer.flip();
        }catch (Exception e){
            throw e;
        }
        return tmpBuffer.getLong();
    }

    /**
     * Holds the little-endian value in a signed long, so values of 2^63 or more come back
     * negative.
     */
    public long readU64(){
        buffer.get(tmpBytes,0,8);
        tmpBuffer.clear();
        for(int i=7;i>=0;i--) {
            tmpBuffer.put(tmpBytes[i]);
        }
        tmpBuffer.flip();
        long value = tmpBuffer.getLong();
        return value;
    }

    /**
     * Copies size bytes at absolute index pos of the backing array without touching the position.
     */
    public byte[] readAtPosWithMode(long pos, int size, int mode ){
        byte[] data = new byte[size];
        System.arraycopy(buffer.array(), (int) pos, data, 0, size);
        return data;
    }

    public long getU32(){
        long u32 = readU32();
        pos(pos() - 4);
        return u32;
    }

    public long getLeU32(){
        ByteOrder order = buffer.order();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long u32 = readU32();
        pos(pos() - 4);
        buffer.order(order);
        return u32;
    }

    /**
     * Masking with 0xFFFFFFFFL keeps the high bit from sign-extending.
     */
    public long getBeU32(){
        ByteOrder order = buffer.order();
        buffer.order(ByteOrder.BIG_ENDIAN);
        long u32 = buffer.getInt() & 0xFFFFFFFFL;
        pos(pos() - 4);
        buffer.order(order);
        return u32;
    }

    /**
     * Peeks as a signed long with no unsigned widening, so a set top bit gives a negative result;
     * getBeU64 behaves the same.
     */
    public long getLeU64(){
        ByteOrder order = buffer.order();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long u64 = readI64();
        pos(pos() - 8);
        buffer.order(order);
        return u64;
    }

    public long getBeU64(){
        ByteOrder order = buffer.order();
        buffer.order(ByteOrder.BIG_ENDIAN);
        long u64 = readI64();
        pos(pos() - 8);
        buffer.order(order);
        return u64;
    }

    /**
     * Takes seven bits per byte, lowest group first, until a byte has its top bit clear: E5 8E 26
     * gives 101 + (14 << 7) + (38 << 14) = 624485. Reaching the limit first throws
     * BufferUnderflowException.
     */
    public long parseULeb128(){
        long value = 0;
        long shift = 0;
        do {
            byte b = buffer.get();
            value |= (b & FIX_LEB128) << (int)shift;
            shift += 7;
            if ((b & 0x80) == 0) {
                break;
            }
        } while (true);
        return value;
    }

    /**
     * After decoding as parseULeb128 does, bit 6 of the last byte decides sign extension by
     * setting every bit at and above the final shift: 7F gives 127 | -128 = -1, and 80 7F gives
     * 16256 | -16384 = -128.
     */
    public long parseSLeb128() {
        long value = 0;
        long shift = 0;
        boolean signBit = false;
        do {
            byte b = buffer.get();
            value |= (b & FIX_LEB128) << (int)shift;
            shift += 7;
            signBit = (b & 0x40) != 0;
            if ((b & 0x80) == 0) {
                break;
            }
        } while (true);
        if (signBit) {
            value |= -(1L << (int)shift);
        }
        return value;
    }

    /**
     * Moves the cursor to absolute pos and leaves it just past the terminator.
     */
    public String readCString(long pos){
        pos(pos);
        return readCString();
    }
    /**
     * Returns false when the limit comes before a zero byte, position restored either way;
     * readCString would throw BufferUnderflowException in that case.
     */
    public boolean checkCString(){
        long pos = pos();
        boolean success = false;
        while (buffer.hasRemaining()){
           byte b =  buffer.get();
           if (b==0){
               success = true;
               break;
           }
        }
        pos(pos);
        return success;
    }

    /**
     * The terminator is consumed and dropped; each byte becomes one char, so multi-byte UTF-8 is
     * not decoded and bytes of 0x80 or more sign-extend, 0xE9 becoming U+FFE9.
     */
    public String readCString(){
        StringBuilder sb = new StringBuilder();
        byte b ;
        while ((b = buffer.get()) != 0){
            sb.append((char)b);
        }
        return sb.toString();
    }
    /**
     * One unsigned length byte, then that many bytes as chars with no terminator; length 0 gives
     * an empty string.
     */
    public String readU8PascalStr(){
        short u8 = readU8();
        StringBuilder sb = new StringBuilder(u8);
        for (int i = u8; i >0 ; i--) {
            sb.append((char)readI8());
        }
        return sb.toString();
    }

    /**
     * Searches the whole backing array from index 0, ignoring position and limit, and returns the
     * array index of the first match or -1.
     */
    public int find(byte b){
        int pos = 0;
        for (byte b1 : buffer.array()) {
            if (b1 == b){
                return pos;
            }
            pos ++;
        }
        return -1;
    }



}
