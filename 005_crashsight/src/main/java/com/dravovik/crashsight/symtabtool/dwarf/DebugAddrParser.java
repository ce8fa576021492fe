/*
 * Builds, once per instance, a map from the start of each unit's address list in the .debug_addr
 * section to the addresses in that list, so that DW_FORM_addrx indices can be turned into
 * addresses. The constructor drives parseBaseAddrToAddresses, which walks the section one unit
 * after another. Each DebugAddrHeader opens its own reader at its file offset, reads the header
 * and the address entries, and reports where the next unit starts. getAddress then answers lookups
 * from the finished map without reading the file again.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import lombok.Data;

//.debug_addr: header(DWARFv5前提下)
//typedef struct {
//	uint32_t dwarf_flag; // 如果是0xffffffff后边的unit_length是64bit, 其他情况是32bit
//	uint32_t/uint64_t unit_length;
//	uint16_t version;
//	uint8_t address_size;
//	uint8_t segment_selector_size;
//} .debug_addr;
@Data
public class DebugAddrParser {
    private String fileName = null;
    private long sectionOffset = 0;
    private long sectionSize = 0;
    BinaryFileReader binaryFileReader = null;
    /**
     * Keyed by a unit's first-address offset relative to the section start, in ascending order. It
     * stays null when the file cannot be opened, and keeps only the units read before a header
     * fails to parse.
     */
    TreeMap<Long,List<Long>> addrBaseToAddresses = null;


    /**
     * Parsing happens here, so an instance is ready for getAddress as soon as it is built. Bad
     * offsets or an unreadable file leave the map null rather than throwing.
     */
    public DebugAddrParser(String fileName, long sectionOffset, long sectionSize){
        this.fileName = fileName;
        this.sectionOffset = sectionOffset;
        this.sectionSize = sectionSize;
        parseBaseAddrToAddresses();
    }

    private boolean checkInit(){
        if (this.sectionOffset < 0 || this.sectionSize <= 0) {
            return false;
        }

        return true;
    }

    /**
     * If the reader reports that closing failed, the reference is kept so that a later close can
     * try again.
     */
    public void close() {
        if (this.binaryFileReader == null) {
            return;
        }

        if (!this.binaryFileReader.close()) {
            return;
        }

        this.binaryFileReader = null;
    }

    /**
     * Any reader left open is closed first, then a new one is positioned at the section start. A
     * failure to construct the reader is logged and returned as false.
     */
    private boolean openFile() {

        if (!checkInit()) {
            return false;
        }

        if(this.binaryFileReader != null){
            this.close();
        }
        try {
            binaryFileReader = new BinaryFileReader(this.fileName);
        }catch (Exception e){
            Log.error(e);
            return false;
        }

        return binaryFileReader.skip(this.sectionOffset);
    }

    /**
     * Runs only once: a non-null map returns at once, and the map is created only after openFile
     * succeeds.
     */
    private void parseBaseAddrToAddresses(){

        if(addrBaseToAddresses != null)
            return;

        if (!openFile()) {
            return;
        }

        addrBaseToAddresses = new TreeMap<>();
        long currentSectionOffset = sectionOffset;

        // Units are read one after another, and each header's end becomes the next header's start
        // until the section end is reached.
        while (currentSectionOffset < this.sectionOffset + this.sectionSize) {
            DebugAddrHeader header = new DebugAddrHeader(fileName, currentSectionOffset);
            if(!header.parse()) {
                close();
                return;
            }


            currentSectionOffset = header.getNextHeaderFileOffset();

            // Example: for a section at file offset 0x1000 whose first unit uses the 32-bit
            // format, the header has 4 length bytes, 2 version bytes and two 1-byte size fields.
            // The addresses start at 0x1008, so the key is 8.
            addrBaseToAddresses.put(header.getBaseAddrFileOffset() - this.sectionOffset, header.getAddresses());
        }
        close();
    }

    /**
     * Parses one unit starting at fileOffset, and opens and closes its own reader. parse must
     * succeed before the offsets and addresses mean anything.
     */
    @Data
    public static class DebugAddrHeader {
        //回忆一下，.debug_addr的结构了是一个二维数组，横向是debug_addr_header再拼接addresses, 纵向是不同的源文件debug_addr_header、addresses拼接。且横向的addresses的位置与在.debug_info中与DW_FORM_addrx对应。
        String fileName;
        long fileOffset;
        BinaryFileReader binaryFileReader;
        private long dwarfFormat = 0;               //如果是0xffffffff后边的unit_length是64bit, 其他情况是32bit
        private long unitLength = 0;                //长度包含所有的.debug_addr内容，包括version、address对数字
        private long version = 0;
        private long addressSize = 0;
        private long segmentSelectorSize;
        long baseAddrFileOffset;
        long nextHeaderFileOffset;
        List<Long> addresses = new ArrayList<>();

        public DebugAddrHeader(String fileName, long fileOffset){
            this.fileName = fileName;
            this.fileOffset = fileOffset;
        }

        private boolean checkInit() {

            if (this.fileOffset < 0) {
                return false;
            }

            return true;
        }

        private void close() {
            if (this.binaryFileReader == null) {
                return;
            }

            if (!this.binaryFileReader.close()) {
                return;
            }

            this.binaryFileReader = null;
        }

        private boolean openFile() {

            if (!checkInit()) {
                return false;
            }
            if(this.binaryFileReader != null){
                this.close();
            }

            try {
                binaryFileReader = new BinaryFileReader(this.fileName);
            }catch (Exception e){
                Log.error(e);
                return false;
            }

            return binaryFileReader.skip(this.fileOffset);
        }


        public boolean parse(){
            if(!openFile()){
                return false;
            }

            if(!parseUnitLength()){
                close();
                return false;
            }
            // unitLength counts the bytes after the length field, so the unit ends at the current
            // position plus that length. Example: a 32-bit length of 0x1c read at 0x1000 puts the
            // next unit at 0x1004 + 0x1c = 0x1020.
            this.nextHeaderFileOffset = binaryFileReader.getOffset() + unitLength;

            if(!parseVersion()) {
                close();
                return false;
            }

            if(!parseAddressSize()) {
                close();
                return false;
            }

            if(!parseSegmentSelectorSize()) {
                close();
                return false;
            }

            // After the version and the two size fields the reader sits on the first entry. The
            // outer parser turns this position into the map key.
            this.baseAddrFileOffset = binaryFileReader.getOffset();

            if(!parseAddresses()){
                close();
                return false;
            }

            close();

            return true;

        }

        /**
         * The 4-byte value 0xffffffff is an escape: the real length follows in 8 bytes.
         */
        private boolean parseUnitLength(){
            try {
                unitLength = binaryFileReader.readUInt();
                if(4294967295l == unitLength){
                    dwarfFormat = 64;
                    unitLength = binaryFileReader.readULong();
                } else { 
                    dwarfFormat = 32;
                }
                binaryFileReader.resetReadBytes();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }
            return true;
        }

        private boolean parseVersion(){
            try {
                version = binaryFileReader.readUShort();
                return true;
            } catch (IOException e) {
                Log.error(e);
            }
            return false;
        }

        private boolean parseAddressSize(){
            try{
                addressSize = binaryFileReader.readUByte();
            }catch(IOException e){
                Log.error(e);
                return false;
            }
            // Only 4- and 8-byte addresses are accepted, which are the sizes parseBySize can read.
            if(4 != addressSize && 8 != addressSize){
                Log.error("Address size of debug rnglists header error: %d", addressSize);
                return false;
            }
            return true;

        }

        private boolean parseSegmentSelectorSize(){
            try{
                segmentSelectorSize = binaryFileReader.readUByte();
                return true;
            }catch(IOException e){
                Log.error(e);
                return false;
            }
        }

        /**
         * Entries are read up to the unit end. In the 0x1000 example, bytes 0x1008 to 0x1020 hold
         * three 8-byte addresses. One failed read fails the whole unit.
         */
        private boolean parseAddresses(){
            while(binaryFileReader.getOffset() < nextHeaderFileOffset){
                Long address = parseAddress();
                if(address == null){
                	return false;
                }
                addresses.add(address);
            }
            return true;
        }

        /**
         * With a non-zero selector size each entry is a selector followed by an address, and the
         * two values are summed. A selector size other than 4 or 8 makes the entry null.
         */
        private Long parseAddress(){
            try {
                if (0 == segmentSelectorSize) {
                    return parseBySize((int) addressSize);
                } else {
                    Long v1 = parseBySize((int) segmentSelectorSize);
                    Long v2 = parseBySize((int) addressSize);
                    if (null == v1 || null == v2) {
                        return null;
                    }
                    return v1 + v2;
                }
            }catch (Exception e) {
                e.printStackTrace();
                return null;
            } 

        }

        /**
         * Reports unsupported sizes and read errors as null, not as an exception, so callers check
         * for null.
         */
        private Long parseBySize(int size){
            try {
                switch (size) {
                    case 4:
                        return binaryFileReader.readUInt();
                    case 8:
                        return binaryFileReader.readULong();
                    default:
                        Log.error("parseBySize invalid: size == %d", size);
                        break;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }
        
    }
    /**
     * addrFileOffset must be a map key, meaning a unit's first-address offset within the section,
     * and index counts entries from there. A missing key, an index out of range or an unbuilt map
     * all end in the caught exception and return 0.
     */
    public long getAddress(long addrFileOffset, int index) {
        try {
            return this.addrBaseToAddresses.get(addrFileOffset).get(index);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
