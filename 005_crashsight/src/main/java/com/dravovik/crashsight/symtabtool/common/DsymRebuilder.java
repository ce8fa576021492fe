/*
 * Writes a copy of a Mach-O file, named after the source plus "_rebuild", in which the sections of
 * the __DWARF segment are reordered by ascending size and their headers are rewritten to match.
 * parseSectionInfo must run before rebuildDebugSection, because it collects the __DWARF sections
 * and the lowest header offset, file offset and address among them. rebuildDebugSection then
 * streams the output in file order: bytes before the headers, the new headers, bytes up to the
 * first section, each section read from its old offset, then the remainder. outPutOffset counts
 * every byte written and is shared by all the write steps.
 */
package com.dravovik.crashsight.symtabtool.common;

import com.dravovik.crashsight.symtabtool.common.file.BinaryFileWriter;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.mach.MachParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

public class DsymRebuilder {
    private RandomAccessFile fileInputStream = null;
    private BinaryFileWriter binaryFileWriter = null;
    private byte[] uuid = new byte[16];
    private HashMap<String, Section> sectionTable = null;
    private Vector<Section> debugSectionTable = new Vector<Section>();
    private String SourceFileName = null;
    private static final int BUFF_SIZE = 1024;

    /**
     * Lowest header offset, file offset and address among the __DWARF sections; each starts at
     * Long.MAX_VALUE so that the first Long.min in parseSectionInfo takes the first real value.
     */
    private long debugHeaderStartOffset = Long.MAX_VALUE;  //first Debugheader start offset
    private long debugHeaderLength = 0;

    private long debugSectionStartOffset = Long.MAX_VALUE;
    private long debugSectionStartAddr = Long.MAX_VALUE;

    /**
     * Bytes written to the output so far; rebuildDebugSection also uses it as the source position
     * from which the remainder is copied.
     */
    private long outPutOffset = 0;

    public DsymRebuilder(String sourceName) {
        SourceFileName = sourceName;
        try {
            fileInputStream = new RandomAccessFile(SourceFileName, "r");
            binaryFileWriter = new BinaryFileWriter(SourceFileName + "_rebuild");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The HashMap is iterated in unspecified order, so debugSectionTable stays in arbitrary order
     * until rebuildDebugHeader sorts it; the method returns 1 in every case.
     */
    public int parseSectionInfo() {
        Log.debug("StartparseSectionInfo");
        sectionTable = MachParser.create(SourceFileName, 0L, true).getSectionTable();
        int debugSectionNum = 0;
        for (String key : sectionTable.keySet()) {
            if (sectionTable.get(key).getSegmentName().equals("__DWARF")) {
                debugSectionTable.add(sectionTable.get(key));
                debugHeaderStartOffset = Long.min(debugHeaderStartOffset, sectionTable.get(key).getHeaderOffset());
                debugSectionStartOffset = Long.min(debugSectionStartOffset, sectionTable.get(key).getOffset());
                debugSectionStartAddr = Long.min(debugSectionStartAddr, sectionTable.get(key).getAddress());
                ++debugSectionNum;
            }
            Log.debug(sectionTable.get(key).getSectionName());
            Log.debug(String.valueOf(sectionTable.get(key).getOffset()));
        }
        // 80 bytes is the size of a 64-bit Mach-O section header, so 12 __DWARF sections give a
        // 960-byte header block.
        debugHeaderLength = debugSectionNum * 80L;
        return 1;

    }


    public void rebuildDebugSection() {
        //first reorder debug sectionInfo
        Log.debug("Start rebuild");

        //copy the pre debug section data
        copyRawData(0, debugHeaderStartOffset);

        Log.debug("Start rebuild debug header");

        //rebuild debug header
        rebuildDebugHeader();
        writeDebugHeaders();

        // Copies the bytes between the end of the header block and the first __DWARF section's
        // data unchanged.
        copyRawData(debugHeaderStartOffset + debugHeaderLength, debugSectionStartOffset);


        Log.debug("Start write debug section");

        // The three earlier steps wrote exactly debugSectionStartOffset bytes, so sections copied
        // back to back from here land at the offsets rebuildDebugHeader assigned.
        writeDebugSections();

        //copy left data
        copyRestRawData(outPutOffset);

        ///close binaryFileWriter
        binaryFileWriter.close();
        try {
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Packs the sorted sections from the lowest original offset and address; for sizes 0x300 and
     * 0x100 starting at offset 0x4000 and address 0x10000, the 0x100 section gets 0x4000/0x10000
     * and the 0x300 section gets 0x4100/0x10100.
     */
    private boolean rebuildDebugHeader() {
        //first sort debug section depend on their size  s.t small->large
        SectionComparator sectionComparator = new SectionComparator();
        Collections.sort(debugSectionTable, sectionComparator);

        long offset = debugSectionStartOffset;
        long addr = debugSectionStartAddr;

        for (int i = 0; i < debugSectionTable.size(); ++i) {
            // The original offset is saved before it is overwritten, because writeDebugSections
            // still reads each section's bytes from there.
            debugSectionTable.get(i).setOldOffset(debugSectionTable.get(i).getOffset());
            debugSectionTable.get(i).setOffset(offset);
            debugSectionTable.get(i).setAddress(addr);

            offset += debugSectionTable.get(i).getSize();
            addr += debugSectionTable.get(i).getSize();


            Log.debug(debugSectionTable.get(i).getSectionName());
            Log.debug(String.valueOf(debugSectionTable.get(i).getOffset()));

        }

        return true;
    }

    /**
     * Writes one header per section in sorted order: names, address, size, offset narrowed to int,
     * align, relocation fields, flags, reserved1, reserved2 and omit.
     */
    private boolean writeDebugHeaders() {
        try {

            for (Section section : debugSectionTable) {
                binaryFileWriter.writeName(section.getSectionName().getBytes());
                binaryFileWriter.writeName(section.getSegmentName().getBytes());
                binaryFileWriter.writeULong(section.getAddress());
                binaryFileWriter.writeULong(section.getSize());
                binaryFileWriter.writeUInt((int) section.getOffset());
                binaryFileWriter.writeUInt(section.getAlign());
                binaryFileWriter.writeUInt(section.getRelocationOffset());
                binaryFileWriter.writeUInt(section.getRelocationEntryNumber());
                binaryFileWriter.writeUInt(section.getFlags());
                binaryFileWriter.writeUInt(section.getReserved1());
                binaryFileWriter.writeUInt(section.getReserved2());
                binaryFileWriter.writeUInt(section.getOmit());
                outPutOffset += 80;
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new UncheckedIOException(e);
        }
        return true;
    }

    private boolean writeDebugSections() {
        for (Section section : debugSectionTable) {
            copyRawData(section.getOldOffset(), section.getOldOffset() + section.getSize());
        }
        return true;
    }

    /**
     * Copies source bytes [startOffset, endOffset) and stops early at end of file. IO errors are
     * printed and rethrown unchecked.
     */
    private boolean copyRawData(long startOffset, long endOffset) {

        byte[] buffer = new byte[BUFF_SIZE];
        int len = 0;
        try {
            fileInputStream.seek(startOffset);
            while (endOffset > startOffset) {
                len = fileInputStream.read(buffer);
                if (len > 0) {
                    // When a read returns more than remains, only the remainder is written and the
                    // method returns; for start 0 and end 2500 it writes 1024, 1024, then 452
                    // bytes of the third chunk.
                    if (len > endOffset - startOffset) {
                        binaryFileWriter.getFileStream().write(buffer, 0, (int) (endOffset - startOffset));
                        outPutOffset += (int) (endOffset - startOffset);
                        return true;
                    }

                } else {
                    // A read that hits end of file stops the copy early, so fewer bytes than
                    // requested may be written.
                    break;
                }
                // A chunk that fits in the remaining range is written whole; a chunk of exactly
                // the remaining size makes startOffset reach endOffset and ends the loop.
                binaryFileWriter.getFileStream().write(buffer, 0, len);
                outPutOffset += len;
                binaryFileWriter.getFileStream().flush();
                startOffset += len;
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw new UncheckedIOException(e);
        }
        return true;
    }

    /**
     * Copies from startOffset to end of file. IO errors are printed and rethrown unchecked.
     */
    private boolean copyRestRawData(long startOffset) {
        byte[] buffer = new byte[BUFF_SIZE];
        int len = 0;
        try {
            fileInputStream.seek(startOffset);
            while (true) {
                len = fileInputStream.read(buffer);
                if (len > 0) {
                } else {
                    break;
                }
                binaryFileWriter.getFileStream().write(buffer, 0, len);
                outPutOffset += len;
                binaryFileWriter.getFileStream().flush();
                startOffset += len;
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw new UncheckedIOException(e);
        }
        return true;
    }
}
