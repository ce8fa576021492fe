/*
 * Walks the load commands of one Mach-O image and keeps what symbol lookup needs: the UUID bytes,
 * the virtual address of the __TEXT segment, all sections from segment commands in file order, and
 * the symbol-table command. create is the only entry point, and it runs the whole walk at once, so
 * the getters describe a finished pass. For each command the loop reads the 8-byte type and size
 * header. It then hands the body to MachSegmentCommand plus MachSegmentParser, to
 * MachSymtabCommand, or reads the UUID directly. It skips any other body by its size.
 */
package com.dravovik.crashsight.symtabtool.mach;

import com.dravovik.crashsight.symtabtool.common.Section;
import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.IOException;
import java.util.Vector;

public class MachCommandParser {
    private static final int SEGMENT_COMMAND = 1;
    private static final int UUID_COMMAND = 27;
    private static final int SEGMENT_64_COMMAND = 25;
    private static final int SYMTAB_COMMAND = 2;
    /**
     * Bytes taken by the type and size words that start every command. The default branch
     * subtracts it because the recorded size counts them, so a 24-byte command leaves 16 bytes to
     * skip.
     */
    private static final long LOAD_COMMAND_SIZE = 8;

    public byte[] getUuid() {
        return uuid;
    }

    public long getVmAddr() {
        return vmAddr;
    }

    public Vector<Section> getSectionInfoTable() {
        return sectionInfoTable;
    }

    public MachSymtabCommand getMachSymtabCommand() {
        return machSymtabCommand;
    }

    /**
     * Holds 32 or 64 as given to create. MachSegmentCommand rejects any other value, so every
     * segment command would then fail.
     */
    private long fileFormat = 0;

    private void setFileFormat(long fileFormat) {
        this.fileFormat = fileFormat;
    }

    private BinaryFileReader binaryFileReader = null;

    private void setBinaryFileReader(BinaryFileReader binaryFileReader) {
        this.binaryFileReader = binaryFileReader;
    }

    /**
     * Filled in place by a UUID command; if the image has none, the array keeps its initial
     * contents.
     */
    private byte[] uuid = new byte[16];
    /**
     * Grows across every segment command, so sections from several segments end up in one list in
     * the order they were met.
     */
    private Vector<Section> sectionInfoTable = new Vector<Section>();
    /**
     * Stays null when no symtab command appears or when its parse fails.
     */
    private MachSymtabCommand machSymtabCommand = null;
    /**
     * -1 means no segment named __TEXT was seen; a later __TEXT segment would overwrite an earlier
     * one.
     */
    private long vmAddr = -1;

    private MachCommandParser(BinaryFileReader binaryFileReader, long fileFormat) {
        setBinaryFileReader(binaryFileReader);
        setFileFormat(fileFormat);
    }

    /**
     * Reads one segment command body, then lets MachSegmentParser read, from the reader's current
     * position, as many section records as the command declares, and appends them. Returns false
     * without touching the section list when either step fails, though vmAddr may already have
     * been set by then.
     */
    private boolean parseSegmentCommand() {
        MachSegmentCommand machSegmentCommand = new MachSegmentCommand();
        if(!machSegmentCommand.parse(binaryFileReader, fileFormat)) {
            return false;
        }
        // Only the __TEXT segment supplies the image's load address.
        if (machSegmentCommand.getSegmentName().equals("__TEXT")) {
            vmAddr = machSegmentCommand.getVmAddr();
        }
        MachSegmentParser machSegmentParser = new MachSegmentParser(binaryFileReader, fileFormat);
        Vector<Section> tmpSectionInfoTable = machSegmentParser.getSectionInfoTable(machSegmentCommand.getSectionNumber());
        if (null == tmpSectionInfoTable) {
            Log.error("Failed to get section table");
            return false;
        }

        sectionInfoTable.addAll(tmpSectionInfoTable);

        return true;
    }

    /**
     * Replaces any earlier symtab command. On failure the field is reset to null so callers never
     * see a half-filled command.
     */
    private boolean parseSymtabCommand() {
        machSymtabCommand = new MachSymtabCommand();
        if (!machSymtabCommand.parse(binaryFileReader)) {
            machSymtabCommand = null;
            return false;
        }

        return true;
    }

    /**
     * Returns false only when the count is zero or negative, or when a command header can't be
     * read. A command whose body fails to parse is logged and the loop moves on. Handled commands
     * get no skip here, so the loop relies on their parsing to leave the reader at the next
     * header.
     */
    private boolean parseCommand(long commandNumber) {
        if (0 >= commandNumber) {
            return false;
        }

        long rawCommand = -1;
        long commandSize = -1;
        for (int i = 0; i < commandNumber; ++i) {
            try {
                rawCommand = binaryFileReader.readUInt();
                commandSize = binaryFileReader.readUInt();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            // readUInt returns a long; the cast keeps the low 32 bits so the value can drive the
            // int switch.
            int command = (int)rawCommand;

            switch(command) {
                case SEGMENT_COMMAND:
                case SEGMENT_64_COMMAND:
                    if (!parseSegmentCommand()) {
                        Log.error("Faile to parse segment command");
                    }
                    break;
                case SYMTAB_COMMAND:
                    if(!parseSymtabCommand()) {
                        Log.error("Faile to parse symtab command");
                    }
                    break;
                case UUID_COMMAND:
                    // Reads uuid.length bytes, 16, directly into the field's array.
                    if(!binaryFileReader.readByteArray(uuid)) {
                        Log.error("Faile to parse UUID");
                    }
                    break;
                default:
                    // Skip the rest of an unhandled load command (its size includes the 8-byte header already read)
                    binaryFileReader.skip(commandSize - LOAD_COMMAND_SIZE);
                    break;
            }
        }

        return true;
    }

    private boolean parse(long commandNumber) {
        return parseCommand(commandNumber);
    }

    /**
     * Body of a segment command after its 8-byte header: a 16-byte name, four address and size
     * fields whose width follows the file format, then four 32-bit fields. The 32-bit layout takes
     * 16+16+16 = 48 bytes and the 64-bit layout 16+32+16 = 64 bytes.
     */
    public static class MachSegmentCommand {
        public String getSegmentName() {
            return segmentName;
        }

        public long getVmAddr() {
            return vmAddr;
        }

        public long getVmSize() {
            return vmSize;
        }

        public long getFileOffset() {
            return fileOffset;
        }

        public long getFileSize() {
            return fileSize;
        }

        public long getMaxProt() {
            return maxProt;
        }

        public long getInitProt() {
            return initProt;
        }

        public long getSectionNumber() {
            return sectionNumber;
        }

        public long getFlags() {
            return flags;
        }

        private String segmentName = null;

        private long vmAddr = 0;
        private long vmSize = 0;
        private long fileOffset = 0;
        private long fileSize = 0;
        private long maxProt = 0;
        private long initProt = 0;
        private long sectionNumber = 0;
        private long flags = 0;

        /**
         * Returns null when the 16 name bytes can't be read, which makes parse fail.
         */
        private String parseName(BinaryFileReader binaryFileReader) {
            byte[] segmentName = new byte[16];
            if (!binaryFileReader.readByteArray(segmentName)) {
                return null;
            }

            return MachSegmentParser.byteArraytoString(segmentName);
        }

        public boolean parse(BinaryFileReader binaryFileReader, long fileFormat) {
            try {
                segmentName = parseName(binaryFileReader);
                if (null == segmentName) {
                    return false;
                }

                // Address and size fields are 4 bytes in a 32-bit image and 8 in a 64-bit one; the
                // protection, count and flag fields after them are 4 bytes in both.
                if (32L == fileFormat) {
                    vmAddr = binaryFileReader.readUInt();
                    vmSize = binaryFileReader.readUInt();
                    fileOffset = binaryFileReader.readUInt();
                    fileSize = binaryFileReader.readUInt();
                } else if (64L == fileFormat) {
                    vmAddr = binaryFileReader.readULong();
                    vmSize = binaryFileReader.readULong();
                    fileOffset = binaryFileReader.readULong();
                    fileSize = binaryFileReader.readULong();
                } else {
                    Log.error("File format error");
                    return false;
                }

                maxProt = binaryFileReader.readUInt();
                initProt = binaryFileReader.readUInt();
                sectionNumber = binaryFileReader.readUInt();
                flags = binaryFileReader.readUInt();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }
            return true;
        }
    }

    /**
     * Symbol-table command body: four 32-bit words giving table offset, entry count, string-table
     * offset and string-table size, 16 bytes in all for both 32- and 64-bit images.
     */
    public static class MachSymtabCommand {
        public long getSymtabOffset() {
            return symtabOffset;
        }

        public long getEntryNumber() {
            return entryNumber;
        }

        public long getStrtabOffset() {
            return strtabOffset;
        }

        public long getStrtabSize() {
            return strtabSize;
        }

        private long symtabOffset = 0;
        private long entryNumber = 0;
        private long strtabOffset = 0;
        private long strtabSize = 0;

        public boolean parse(BinaryFileReader binaryFileReader) {
            try {
                symtabOffset = binaryFileReader.readUInt();
                entryNumber = binaryFileReader.readUInt();
                strtabOffset = binaryFileReader.readUInt();
                strtabSize = binaryFileReader.readUInt();
            } catch (IOException e) {
                Log.error(e);
                return false;
            }

            return true;
        }
    }

    /**
     * Reads from the given reader's current position with its current byte order, so the reader
     * must already sit at the first load command. Returns null only when the walk as a whole
     * fails; otherwise it returns the parser, whose fields may be partly unset if single commands
     * failed.
     */
    public static MachCommandParser create(BinaryFileReader binaryFileReader, long fileFormat, long commandNumber) {
        MachCommandParser machCommandParser = new MachCommandParser(binaryFileReader, fileFormat);

        if (!machCommandParser.parse(commandNumber)) {
            return null;
        }

        return machCommandParser;
    }

}
