/*
 * Finds the PE debug directory entry and, when it is a CodeView entry with the expected magic,
 * reads the linked PDB's GUID, age and file name. The static parse runs the directory step first,
 * because the CodeView step reads that entry's dataType, sizeOfData and pointerToRawData. Both
 * steps report success as a boolean, but parse ignores it, so a failed step leaves default fields,
 * for example a null signature.
 */
package com.dravovik.crashsight.symtabtool.pe;

import com.dravovik.crashsight.symtabtool.pdb.pdbi.Uuid;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;
import com.dravovik.crashsight.symtabtool.pe.header.DataDirectories;

public class DebugData {
    ImageDebugDirectory imageDebugDirectory = new ImageDebugDirectory();
    CodeviewPDB70DebugInfo codeviewPDB70DebugInfo = new CodeviewPDB70DebugInfo();
    private static final long IMAGE_DEBUG_TYPE_CODEVIEW = 2;

    public class ImageDebugDirectory {
        long characteriestics;
        long timeDateStamp;
        int majorVersion;
        int minorVersion;
        long dataType;
        long sizeOfData;
        long addressOfRawData;
        long pointerToRawData;

        public boolean parse(ParseBuffer buffer, long debugVirtualAddress, long fileAlignment, Section[] sections) {
            int RVA2OFFSET = 511;
            int pageMask = 4095;
            long debugVirtualOffset = -1L;

            // translate the RVA into a file offset using the section that contains it
            for(int i=0; i < sections.length; i++) {
                if(sections[i].is_in_section(debugVirtualAddress, fileAlignment)) {
                    // The RVA's distance into the section is added to the section's raw pointer
                    // with its low nine bits cleared, which rounds it down to a multiple of 512:
                    // RVA 0x3010, section address 0x3000 and raw pointer 0x2410 give 0x2400 + 0x10
                    // = 0x2410.
                    debugVirtualOffset = debugVirtualAddress - sections[i].virtualAddress + (sections[i].pointerToRawData & (~RVA2OFFSET));
                    break;
                }
            }
            // If no section contains the RVA, nothing is read and every field stays zero.
            if(debugVirtualOffset == -1) {
                return false;
            }

            buffer.pos(debugVirtualOffset);

            // The reads follow the on-disk layout and take 28 bytes from the computed offset.
            this.characteriestics = buffer.readU32();
            this.timeDateStamp = buffer.readU32();
            this.majorVersion = buffer.readU16();
            this.minorVersion = buffer.readU16();
            this.dataType = buffer.readU32();
            this.sizeOfData = buffer.readU32();
            this.addressOfRawData = buffer.readU32();
            this.pointerToRawData = buffer.readU32();
            return true;
        }
    }

    public class CodeviewPDB70DebugInfo {
        long codeviewSignature;
        Uuid signature;
        long age;
        byte[] fileName;
        char[] fileNameChar = new char[8];
        private static final long CODEVIEW_PDB70_MAGIC = 0x53445352;

        public boolean parse(ParseBuffer buffer, ImageDebugDirectory directory) {
            // Any other debug type is rejected, so signature stays null.
            if(directory.dataType != IMAGE_DEBUG_TYPE_CODEVIEW) {
                return false;
            }

            long pointer = directory.pointerToRawData;
            // magic (4) + GUID (16) + age (4) precede the file name
            long fileNameSize = directory.sizeOfData - 24;

            // A sizeOfData below 24 leaves no room for the fixed fields.
            if(fileNameSize < 0) {
                return false;
            }

            // pointerToRawData is already a file offset, so it needs no section translation.
            buffer.pos(pointer);

            this.codeviewSignature = buffer.readU32();
            if(this.codeviewSignature != CODEVIEW_PDB70_MAGIC) {
                return false;
            }

            this.signature = Uuid.parse(buffer);
            this.age = buffer.readU32();
            this.fileName = buffer.readBytes(fileNameSize);

            // All fileNameSize bytes are copied one byte per char, including any terminating zero
            // stored within sizeOfData.
            this.fileNameChar = new char[(int) fileNameSize];
            for(int i=0; i< fileNameSize; i++) {
                this.fileNameChar[i] = (char)this.fileName[i];
            }

            return true;
        }

    }

    public static DebugData parse(ParseBuffer buffer, DataDirectories.DataDirectory debugData, Section[] sections, long fileAlignment) {
        DebugData data = new DebugData();
        // The directory must be parsed first, because the CodeView step reads its fields.
        data.imageDebugDirectory.parse(buffer, debugData.virtualAddress, fileAlignment, sections);
        data.codeviewPDB70DebugInfo.parse(buffer, data.imageDebugDirectory);

        return data;
    }
}
