/*
 * Reads the ELF section header table of one file and, on request, the raw bytes of a single
 * section. getSectionInfoTable opens a BinaryFileReader with the stored byte order and skips to
 * the header table. It decodes each header in turn with parseSectionInfo, then resolves names
 * through an ElfStringParser over the section-name section and returns a map keyed by name. The
 * same pass fills sectionNameTable in header order. getSectionData opens its own reader, so the
 * two public calls need no order between them, and each call opens and closes the file itself.
 */
package com.dravovik.crashsight.symtabtool.elf;

import com.dravovik.crashsight.symtabtool.common.Section;
import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.dwarf.ParseBuffer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Vector;

public class ElfSectionParser {

    private String fileName = null;

    /**
     * Word size of the file, 32 or 64; any other value makes every header read fail.
     */
    private long fileFormat = 0;

    /**
     * Byte order code handed to BinaryFileReader; getSectionData maps 1 to little endian and every
     * other value to big endian.
     */
    private long endian = 0;

    /**
     * Assigned only during one public call, which opens it, reads, then closes it.
     */
    private BinaryFileReader binaryFileReader = null;

    // Section names in section header order, so a symbol's section index selects its name.
    private Vector<String> sectionNameTable = null;

    private void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private void setFileFormat(long fileFormat) {
        this.fileFormat = fileFormat;
    }

    private void setEndian(long endian) {
        this.endian = endian;
    }

    public ElfSectionParser(String fileName, long fileFormat, long endian) {
        setFileName(fileName);
        setFileFormat(fileFormat);
        setEndian(endian);
    }

    /**
     * Drops the reader reference only after a successful close, so a reader whose close reports
     * failure stays assigned until the next openFile closes it again.
     */
    private void close() {
        if (null == binaryFileReader) {
            return;
        }
        if (false == binaryFileReader.close()) {
            return;
        }
        binaryFileReader = null;
    }

    /**
     * Replaces any reader left from an earlier call with a fresh one positioned at the file start,
     * which the following skip by absolute offset relies on; a construction failure is logged and
     * reported as false.
     */
    private boolean openFile() {
        if (null != binaryFileReader) {
            close();
        }
        try {
            binaryFileReader = new BinaryFileReader(fileName, endian);
        } catch (Exception e) {
            Log.error(e);
            return false;
        }
        return true;
    }

    /**
     * Raw fields of one section header, kept as longs so unsigned 32-bit values and 64-bit fields
     * both fit; -1 in nameIndex, address or offset means the field was never read.
     */
    public static class ElfSectionInfo {

        private long nameIndex = -1;

        private long type = 0;

        private long flag = 0;

        private long address = -1;

        private long offset = -1;

        private long size = 0;

        private long link = 0;

        private long info = 0;

        private long addressAlign = 0;

        private long entrySize = 0;

        public long getNameIndex() {
            return nameIndex;
        }

        public long getType() {
            return type;
        }

        public long getFlag() {
            return flag;
        }

        public long getAddress() {
            return address;
        }

        public long getOffset() {
            return offset;
        }

        public long getSize() {
            return size;
        }

        public long getLink() {
            return link;
        }

        public long getInfo() {
            return info;
        }

        public long getAddressAlign() {
            return addressAlign;
        }

        public long getEntrySize() {
            return entrySize;
        }

        public void setNameIndex(long nameIndex) {
            this.nameIndex = nameIndex;
        }

        public void setType(long type) {
            this.type = type;
        }

        public void setFlag(long flag) {
            this.flag = flag;
        }

        public void setOffset(long offset) {
            this.offset = offset;
        }

        public void setAddress(long address) {
            this.address = address;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setLink(long link) {
            this.link = link;
        }

        public void setInfo(long info) {
            this.info = info;
        }

        public void setAddressAlign(long addressAlign) {
            this.addressAlign = addressAlign;
        }

        public void setEntrySize(long entrySize) {
            this.entrySize = entrySize;
        }
    }

    /**
     * Reads one section header at the reader's current position in ELF field order: name, type,
     * flags, address, offset, size, link, info, alignment, entry size. Flags, address, offset,
     * size, alignment and entry size take 4 bytes in a 32-bit file and 8 in a 64-bit one, so a
     * header is 40 or 64 bytes and the reader ends at the next header. Returns null on an unknown
     * format or a read error.
     */
    private ElfSectionInfo parseSectionInfo() {
        ElfSectionInfo sectionInfo = new ElfSectionInfo();
        try {
            sectionInfo.setNameIndex(binaryFileReader.readUInt());
            sectionInfo.setType(binaryFileReader.readUInt());
            if (32L == fileFormat) {
                sectionInfo.setFlag(binaryFileReader.readUInt());
                sectionInfo.setAddress(binaryFileReader.readUInt());
                sectionInfo.setOffset(binaryFileReader.readUInt());
                sectionInfo.setSize(binaryFileReader.readUInt());
            } else if (64L == fileFormat) {
                sectionInfo.setFlag(binaryFileReader.readULong());
                sectionInfo.setAddress(binaryFileReader.readULong());
                sectionInfo.setOffset(binaryFileReader.readULong());
                sectionInfo.setSize(binaryFileReader.readULong());
            } else {
                Log.error("File format error");
                return null;
            }
            sectionInfo.setLink(binaryFileReader.readUInt());
            sectionInfo.setInfo(binaryFileReader.readUInt());

            if (32L == fileFormat) {
                sectionInfo.setAddressAlign(binaryFileReader.readUInt());
                sectionInfo.setEntrySize(binaryFileReader.readUInt());
            } else if (64L == fileFormat) {
                sectionInfo.setAddressAlign(binaryFileReader.readULong());
                sectionInfo.setEntrySize(binaryFileReader.readULong());
            } else {
                Log.error("File format error");
                return null;
            }
        } catch (IOException e) {
            Log.error(e);
            return null;
        }
        return sectionInfo;
    }

    /**
     * Headers must lie back to back from the current position, and one failed header turns the
     * whole result into null. Example: with 30 headers and name section index 29, header 29's
     * offset and size bound every name lookup, and each header's nameIndex is a byte offset into
     * that section. An index past the header count throws from Vector.get. Two sections with the
     * same name leave only the later one in the map, while sectionNameTable keeps both by
     * position.
     */
    private HashMap<String, Section> getSectionInfoTable(long sectionNumber, long sectionNameTableIndex) {
        Vector<ElfSectionInfo> elfSectionInfos = new Vector<ElfSectionInfo>();
        for (int i = 0; i < sectionNumber; i++) {
            ElfSectionInfo elfSectionInfo = parseSectionInfo();
            if (null == elfSectionInfo) {
                return null;
            }
            elfSectionInfos.add(elfSectionInfo);
        }

        ElfSectionInfo sectionNameSectionInfo = elfSectionInfos.get((int)sectionNameTableIndex);
        ElfStringParser sectionNameTable = new ElfStringParser(fileName,sectionNameSectionInfo.getOffset(),sectionNameSectionInfo.getSize());
        HashMap<String, Section> sectionInfoTable = new HashMap<String, Section>();
        this.sectionNameTable = new Vector<String>();
        for (ElfSectionInfo elfSectionInfo : elfSectionInfos) {
            // A name offset outside the string section yields null, which is stored as is and
            // becomes the map's null key.
            String sectionName = sectionNameTable.getString(elfSectionInfo.getNameIndex());
            this.sectionNameTable.add(sectionName);
            Section sectionInfo = new Section();
            sectionInfo.setName(sectionName);
            sectionInfo.setAddress(elfSectionInfo.getAddress());
            sectionInfo.setOffset(elfSectionInfo.getOffset());
            sectionInfo.setSize(elfSectionInfo.getSize());
            sectionInfo.setEntrySize(elfSectionInfo.getEntrySize());
            sectionInfo.setAddrAlign(elfSectionInfo.getAddressAlign());
            // ElfParser reads SHF_COMPRESSED from these flags to inflate compressed DWARF sections.
            sectionInfo.setFlags((int) elfSectionInfo.getFlag());
            sectionInfoTable.put(sectionName, sectionInfo);
        }
        // Releases the string section mapping; all headers are already in memory.
        sectionNameTable.close();
        return sectionInfoTable;
    }

    /**
     * offset is the file position of the section header table; sectionNumber and
     * sectionNameTableIndex come from the ELF header. Returns null if the file cannot be opened,
     * the skip fails or any header fails to parse, and closes the reader on every path.
     */
    public HashMap<String, Section> getSectionInfoTable(long offset, long sectionNumber, long sectionNameTableIndex) {
        if (!openFile()) {
            close();
            return null;
        }
        if (!binaryFileReader.skip(offset)) {
            close();
            return null;
        }
        HashMap<String, Section> sectionInfoTable = getSectionInfoTable(sectionNumber, sectionNameTableIndex);
        close();
        return sectionInfoTable;
    }

    /**
     * Names of all sections by index, filled by getSectionInfoTable; null before it runs.
     */
    public Vector<String> getSectionNameTable() {
        return sectionNameTable;
    }

    /**
     * Reads one whole section into memory and wraps it in a ParseBuffer using the file's byte
     * order.
     */
    public ParseBuffer getSectionData(Section section) {
        long sectionOffset = section.getOffset();
        long sectionSize = section.getSize();
        long fileLength = new File(fileName).length();
        // Rejects ranges that fall outside the file or are too large for an int-sized array;
        // comparing against fileLength - sectionOffset instead of adding offset and size avoids
        // overflow. Example: file length 1000, offset 900, size 200 gives 200 > 100, so null is
        // returned.
        if (sectionOffset < 0 || sectionSize < 0 || sectionSize > Integer.MAX_VALUE
                || sectionOffset > fileLength || sectionSize > fileLength - sectionOffset) {
            Log.error("Section data out of file range");
            return null;
        }
        if (!openFile()) {
            close();
            return null;
        }
        if (!binaryFileReader.skip(section.getOffset())) {
            close();
            return null;
        }
        // The range check above keeps this int cast from truncating the size.
        byte[] data = new byte[(int)section.getSize()];
        binaryFileReader.readByteArray(data);
        close();
        return new ParseBuffer(data, endian == 1L ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
    }
}
