/*
 * Parses an UNWIND_INFO block into version, prolog size, frame register and scaled frame offset,
 * the raw unwind code bytes and an optional chained RuntimeFunction. It reads either from a
 * ParseBuffer at an absolute file offset or from a byte array at an index, and both overloads
 * follow the same layout. processCfi uses the buffer overload and hands code_bytes to
 * UnwindCode.parse. Only versions 1 and 2 are decoded; other versions leave code_bytes and
 * chained_info unset.
 */
package com.dravovik.crashsight.symtabtool.pe;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class UnwindInfo {
    public byte version;
    public byte size_of_prolog;
    public byte frame_register;
    public int frame_register_offset;
    public RuntimeFunction chained_info;
    public byte[] code_bytes;

    public void parse(ParseBuffer buffer, long address){
        buffer.pos(address);
        // The low three bits are the version and the next five the flags: 0x21 gives version 1 and
        // flags 4, the chained-info flag tested below.
        byte flag = buffer.readBytes(1)[0];
        this.version = (byte) (flag & 0x7);
        byte flags = (byte) ((flag >> 3) & 0x1f);
        if(this.version >= 1 && this.version <= 2){
            this.size_of_prolog = buffer.readBytes(1)[0];
            byte count_of_codes = buffer.readBytes(1)[0];
            byte frame_info = buffer.readBytes(1)[0];
            this.frame_register = (byte) (frame_info & 0x0f);
            // The high nibble is the frame offset in 16-byte units: frame_info 0x35 gives register
            // 5 ($rbp) and offset 48.
            this.frame_register_offset = ((frame_info >> 4) & 0x0f) * 16;
            // Each code slot is two bytes, and count_of_codes is masked so a count above 127 is
            // not read as negative.
            int len = (count_of_codes & 0xff) * 2;
            this.code_bytes = new byte[len];
            for(int i = 0; i < len; i++){
                this.code_bytes[i] = buffer.readBytes(1)[0];
            }
            // The code array is padded to a four-byte multiple: a count of 3 gives 6 code bytes,
            // so the chained data starts at address+4+6+2 = address+12.
            if(count_of_codes % 2 != 0){
                // skip the padding after an odd number of unwind codes
                buffer.pos(address + 4 + len + 2);
            }
            this.chained_info = null;
            if((flags & 0x4) != 0){
                this.chained_info = new RuntimeFunction();
                // Three little-endian 32-bit values follow, read in order as begin, end and unwind
                // info RVA of the chained function.
                byte byte1 = buffer.readBytes(1)[0];
                byte byte2 = buffer.readBytes(1)[0];
                byte byte3 = buffer.readBytes(1)[0];
                byte byte4 = buffer.readBytes(1)[0];
                this.chained_info.beginAddr = (byte1 & 0xff) + (byte2 & 0xff) * 0x100 + (byte3 & 0xff) * 0x100 * 0x100 + (byte4 & 0xff) * 0x100 * 0x100 * 0x100;
                byte1 = buffer.readBytes(1)[0];
                byte2 = buffer.readBytes(1)[0];
                byte3 = buffer.readBytes(1)[0];
                byte4 = buffer.readBytes(1)[0];
                this.chained_info.endAddr = (byte1 & 0xff) + (byte2 & 0xff) * 0x100 + (byte3 & 0xff) * 0x100 * 0x100 + (byte4 & 0xff) * 0x100 * 0x100 * 0x100;
                byte1 = buffer.readBytes(1)[0];
                byte2 = buffer.readBytes(1)[0];
                byte3 = buffer.readBytes(1)[0];
                byte4 = buffer.readBytes(1)[0];
                this.chained_info.unwind_info_addr = (byte1 & 0xff) + (byte2 & 0xff) * 0x100 + (byte3 & 0xff) * 0x100 * 0x100 + (byte4 & 0xff) * 0x100 * 0x100 * 0x100;
            }
        }
    }

    public void parse(byte[] arr, int i){
        byte tmp = arr[i];
        i++;
        this.version = (byte) (tmp & 0x7);
        byte flags = (byte) ((tmp >> 3) & 0x1f);
        if(this.version >= 1 && this.version <= 2){
            this.size_of_prolog = arr[i];
            i++;
            byte count_of_codes = arr[i];
            i++;
            byte frame_info = arr[i];
            i++;
            this.frame_register = (byte) (frame_info & 0x0f);
            this.frame_register_offset = ((frame_info >> 4) & 0x0f) * 16;
            int len = (count_of_codes & 0xff) * 2;
            this.code_bytes = new byte[len];
            for(int j = 0; j < len; j++){
                this.code_bytes[j] = arr[i];
                i++;
            }
            // Same padding rule as the buffer overload, here applied by moving the index 2 bytes
            // ahead.
            if(count_of_codes % 2 != 0){
                i += 2;
            }
            this.chained_info = null;
            if((flags & 0x4) != 0){
                this.chained_info = new RuntimeFunction();
                byte byte1 = arr[i];
                i++;
                byte byte2 = arr[i];
                i++;
                byte byte3 = arr[i];
                i++;
                byte byte4 = arr[i];
                i++;
                this.chained_info.beginAddr = (byte1 & 0xff) + (byte2 & 0xff) * 0x100 + (byte3 & 0xff) * 0x100 * 0x100 + (byte4 & 0xff) * 0x100 * 0x100 * 0x100;
                byte1 = arr[i];
                i++;
                byte2 = arr[i];
                i++;
                byte3 = arr[i];
                i++;
                byte4 = arr[i];
                i++;
                this.chained_info.endAddr = (byte1 & 0xff) + (byte2 & 0xff) * 0x100 + (byte3 & 0xff) * 0x100 * 0x100 + (byte4 & 0xff) * 0x100 * 0x100 * 0x100;
                byte1 = arr[i];
                i++;
                byte2 = arr[i];
                i++;
                byte3 = arr[i];
                i++;
                byte4 = arr[i];
                this.chained_info.unwind_info_addr = (byte1 & 0xff) + (byte2 & 0xff) * 0x100 + (byte3 & 0xff) * 0x100 * 0x100 + (byte4 & 0xff) * 0x100 * 0x100 * 0x100;
            }
        }
    }
    public String getFrameRegisterName(){
        return UnwindCode.getName(this.frame_register);
    }
}
