/*
 * Reads Mach-O section headers one after another from a shared reader and copies them into common
 * Section objects. getSectionInfoTable drives the loop, and MachSection.parse decodes one header
 * whose field widths depend on the 32-bit or 64-bit format. byteArraytoString turns the
 * fixed-width name fields into strings. The reader's position advances as a side effect, so the
 * caller must position it at the first header.
 */
package com.dravovik.crashsight.symtabtool.mach;

import com.dravovik.crashsight.symtabtool.common.Section;
import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.IOException;
import java.util.Vector;

public class MachSegmentParser {
    public static final String TEXT_SEGMENT = "__TEXT";
    private long fileFormat = MachParser.FILE_FORMAT_INVALID;
    private BinaryFileReader binaryFileReader = null;

    // 
    // Public Set Information Interface 
    //
    public void setFileFormat(long fileFormat) {
        this.fileFormat = fileFormat;
    }

    public void setBinaryFileReader(BinaryFileReader binaryFileReader) {
        this.binaryFileReader = binaryFileReader;
    }

    // 
    // Public Interface
    //
    public MachSegmentParser(BinaryFileReader binaryFileReader, long fileFormat) {
        setBinaryFileReader(binaryFileReader);
        setFileFormat(fileFormat);
    }

    /**
     * Reads up to machSectionNumber headers; a parse failure stops the loop and returns the
     * sections read so far rather than null. Each section's header offset is taken before its
     * bytes are consumed, and its order is its index in the run.
     */
    public Vector<Section> getSectionInfoTable(long machSectionNumber) {
        Vector<Section> sectionVector = new Vector<>();
        int i =0;
        for (; i < machSectionNumber; ++i) {
            MachSection machSection = new MachSection();
            Section section = new Section();
            section.setHeaderOffset(binaryFileReader.getOffset());
            if (!machSection.parse(binaryFileReader, fileFormat)) {
                Log.error("MachSegment 节区解析错误！");
                break;
            }
            section.setName(machSection.getSectionName());

            section.setAddress(machSection.getAddr());
            section.setOffset(machSection.getOffset());
            section.setSize(machSection.getSize());
            sectionVector.add(section);

            // The section was already added, and the vector holds the same object, so these later
            // setters still reach it.
            section.setOtherValue(machSection.getSectionName(), machSection.getSegmentName(), 
                (int)machSection.getAlign(), (int)machSection.getRelocationOffset(),
                (int)machSection.getRelocationEntryNumber(), (int)machSection.getFlags(),
                (int)machSection.getReserved1(), (int)machSection.getReserved2(),
                (int)machSection.getOmit());

            section.setOrder(i);
        }
        return sectionVector;
    }

    /**
     * Stops at the first zero byte or at the array's end, so a 16-byte name with no terminator
     * keeps all 16 characters.
     */
    public static String byteArraytoString(byte[] byteArray) {
        int i = 0;
        StringBuilder sb = new StringBuilder();
        while (i < byteArray.length && 0 != byteArray[i]) {
            sb.append((char) byteArray[i]);
            ++i;
        }
        return sb.toString();
    }

    public static class MachSection {
        private String sectionName = null;
        private String segmentName = null;
        private long addr = 0;
        private long size = 0;
        private long offset = 0;
        private long align = 0;
        private long relocationOffset = 0;
        private long relocationEntryNumber = 0;
        private long flags = 0;
        private long reserved1 = 0;
        private long reserved2 = 0;
        private long omit = 0;

        public String getSectionName() {
            return sectionName;
        }

        public String getSegmentName() {
            return segmentName;
        }

        public long getAddr() {
            return addr;
        }

        public long getSize() {
            return size;
        }

        public long getOffset() {
            return offset;
        }

        public long getAlign() {
            return align;
        }

        public long getRelocationOffset() {
            return relocationOffset;
        }

        public long getRelocationEntryNumber() {
            return relocationEntryNumber;
        }

        public long getFlags() {
            return flags;
        }

        public long getReserved1() {
            return reserved1;
        }

        public long getReserved2() {
            return reserved2;
        }

        public long getOmit() {
            return omit;
        }

        /**
         * Names occupy a fixed 16 bytes; null signals a failed read.
         */
        private String parseName(BinaryFileReader binaryFileReader) {
            int NameLen = 16;
            byte[] name = new byte[NameLen];

            if (!binaryFileReader.readByteArray(name)) {
                return null;
            }

            return byteArraytoString(name);
        }

        /**
         * Field layout: two names, then address and size (4 bytes each in 32-bit, 8 in 64-bit),
         * then seven 32-bit words, plus one more in 64-bit that is read into omit. That gives 68
         * bytes per header in 32-bit and 80 in 64-bit. An unknown format or IOException returns
         * false, with the reader partly advanced.
         */
        public boolean parse(BinaryFileReader binaryFileReader, long fileFormat) {
            try {
                // read section_name
                sectionName = parseName(binaryFileReader);
                if (sectionName == null) {
                    return false;
                }

                // read segment_name
                segmentName = parseName(binaryFileReader);
                if (segmentName == null) {
                    return false;
                }

                if (MachParser.FILE_FORMAT_32 == fileFormat) {
                    addr = binaryFileReader.readUInt();
                    size = binaryFileReader.readUInt();
                } else if (MachParser.FILE_FORMAT_64 == fileFormat) {
                    addr = binaryFileReader.readULong();
                    size = binaryFileReader.readULong();
                } else {
                    Log.error("File format error");
                    return false;
                }

                offset = binaryFileReader.readUInt();
                align = binaryFileReader.readUInt();
                relocationOffset = binaryFileReader.readUInt();
                relocationEntryNumber = binaryFileReader.readUInt();
                flags = binaryFileReader.readUInt();
                reserved1 = binaryFileReader.readUInt();
                reserved2 = binaryFileReader.readUInt();

                if (MachParser.FILE_FORMAT_64 == fileFormat) {
                    omit = binaryFileReader.readUInt();
                }

                return true;
            } catch (IOException ex) {
                Log.error(ex);
                return false;
            }
        }
    }

}
