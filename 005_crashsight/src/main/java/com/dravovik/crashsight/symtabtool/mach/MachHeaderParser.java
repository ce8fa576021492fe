/*
 * Reads the Mach-O header at the reader's current position. The magic picks the 32- or 64-bit
 * layout and the byte order, and the byte order is set on the reader before the other fields are
 * read. After parse, getFileFormat, getCommandNumber and getCommandSize supply what the
 * load-command walk needs, and getArch turns the CPU type pair into a name. Static helpers test a
 * magic value, including the fat magics from MachFatHeaderParser, without building a parser.
 */
package com.dravovik.crashsight.symtabtool.mach;

import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.IOException;

public class MachHeaderParser {
    private static final long MAGIC_MACH_32_LE = 0xfeedfaceL;
    private static final long MAGIC_MACH_32_BE = 0xcefaedfeL;
    private static final long MAGIC_MACH_64_LE = 0xfeedfacfL;
    private static final long MAGIC_MACH_64_BE = 0xcffaedfeL;

    private static final long CPU_TYPE_X86 = 7;
    private static final long CPU_TYPE_X86_64 = 16777223;//0x1000007
    private static final long CPU_TYPE_ARM = 12;
    private static final long CPU_TYPE_ARM_64 = 16777228;//0x100000c
    private static final long CPU_TYPE_ARM_V6 = 6;
    private static final long CPU_TYPE_ARM_V7 = 9;
    private static final long CPU_TYPE_ARM_V7S = 11;
    /**
     * These two are compared with the subtype, not the type, inside the 64-bit ARM branch.
     */
    private static final long CPU_TYPE_ARM_64_ALL = 0;
    private static final long CPU_TYPE_ARM_64_V8 = 1;

    private static final String CPU_TYPE_UNDEF_STR = "undef_arch";
    private static final String CPU_TYPE_X86_STR = "x86";
    private static final String CPU_TYPE_X86_64_STR = "x86_64";
    private static final String CPU_TYPE_ARM_STR = "arm";
    private static final String CPU_TYPE_ARM_64_STR = "arm64";
    private static final String CPU_TYPE_ARM_V6_STR = "armv6";
    private static final String CPU_TYPE_ARM_V7_STR = "armv7";
    private static final String CPU_TYPE_ARM_V7S_STR = "armv7s";
    private static final String CPU_TYPE_ARM_64_V8_STR = "arm64v8";

    private BinaryFileReader binaryFileReader = null;
    /**
     * 32 or 64 once parse succeeds, 0 before that.
     */
    private long fileFormat = 0;
    public long getFileFormat() {
        return fileFormat;
    }
    private long endian = 0;
    public long getEndian() {
        return endian;
    }

    private long magic = 0;

    private long cpuType = 0;
    private long cpuSubType = 0;
    private long fileType = 0;
    private long commandNumber = 0;
    public long getCommandNumber() {
        return commandNumber;
    }

    private long commandSize = 0;
    public long getCommandSize() {
        return commandSize;
    }

    private long flags = 0;
    private long reserved = 0;

    /**
     * Before a successful parse both values are 0, which matches no type, so this returns
     * undef_arch.
     */
    public String getArch() {
        return getCpuTypeString(cpuType, cpuSubType);
    }

    /**
     * Known pairs give a fixed name. An unknown ARM subtype falls back to a name built from the
     * low bytes of type and subtype: type 12 with subtype 10 gives arm_12_10, and type 16777228
     * with subtype 5 gives arm64_12_5, since 0x100000c & 0xFF is 12.
     */
    public static String getCpuTypeString(long cpuType, long cpuSubType) {
        if (CPU_TYPE_X86 == cpuType) {
            return CPU_TYPE_X86_STR;
        }

        if (CPU_TYPE_X86_64 == cpuType) {
            return CPU_TYPE_X86_64_STR;
        }

        if (CPU_TYPE_ARM == cpuType) {
            if (CPU_TYPE_ARM_V6 == cpuSubType) {
                return CPU_TYPE_ARM_V6_STR;
            }

            if (CPU_TYPE_ARM_V7 == cpuSubType) {
                return CPU_TYPE_ARM_V7_STR;
            }

            if (CPU_TYPE_ARM_V7S == cpuSubType) {
                return CPU_TYPE_ARM_V7S_STR;
            }

            return CPU_TYPE_ARM_STR + "_" + (cpuType & 0xFF) + "_" + (cpuSubType & 0xFF);
        }

        if (CPU_TYPE_ARM_64 == cpuType) {
            if (CPU_TYPE_ARM_64_ALL == cpuSubType) {
                return CPU_TYPE_ARM_64_STR;
            }

            if (CPU_TYPE_ARM_64_V8 == cpuSubType) {
                return CPU_TYPE_ARM_64_V8_STR;
            }

            return CPU_TYPE_ARM_64_STR + "_" + (cpuType & 0xFF) + "_" + (cpuSubType & 0xFF);
        }

        return CPU_TYPE_UNDEF_STR;
    }

    public MachHeaderParser() {
    }

    public void setBinaryFileReader(BinaryFileReader binaryFileReader) {
        this.binaryFileReader = binaryFileReader;
    }

    private boolean parseMagic() {
        if (MAGIC_MACH_32_LE == magic) {
            fileFormat = 32L;
            endian = BinaryFileReader.LITTLE_ENDIAN;
        } else if (MAGIC_MACH_32_BE == magic) {
            fileFormat = 32L;
            endian = BinaryFileReader.BIG_ENDIAN;
        } else if (MAGIC_MACH_64_LE == magic) {
            fileFormat = 64L;
            endian = BinaryFileReader.LITTLE_ENDIAN;
        } else if (MAGIC_MACH_64_BE == magic) {
            fileFormat = 64L;
            endian = BinaryFileReader.BIG_ENDIAN;
        } else {
            return false;
        }

        // Every later read on this reader uses this byte order, including reads by other code
        // holding the same reader.
        binaryFileReader.setEndian(endian);

        return true;
    }

    /**
     * A 32-bit header is seven 32-bit words, 28 bytes, and a 64-bit one adds the reserved word for
     * 32 bytes, so in both cases the reader ends at the first load command.
     */
    private boolean parseHeader() {
        try {
            magic = binaryFileReader.readUInt();
            if (!parseMagic()) {
                Log.error("Not a MACH-O file");
                return false;
            }

            cpuType = binaryFileReader.readUInt();
            cpuSubType = binaryFileReader.readUInt();
            fileType = binaryFileReader.readUInt();
            commandNumber = binaryFileReader.readUInt();
            commandSize = binaryFileReader.readUInt();
            flags = binaryFileReader.readUInt();

            // 64-bit headers carry an extra reserved word
            if (64L == fileFormat) {
                reserved = binaryFileReader.readUInt();
            }

        } catch (IOException e) {
            Log.error(e);
            return false;
        }

        return true;
    }

    /**
     * The reader must be positioned at the start of an image. It is stored, and its byte order is
     * changed by the magic check.
     */
    public boolean parse(BinaryFileReader binaryFileReader) {
        setBinaryFileReader(binaryFileReader);

        if (!parseHeader()) {
            return false;
        }

        return true;
    }

    /**
     * Accepts thin 32- and 64-bit magics and fat magics, each in both byte orders, so a fat file
     * passes too.
     */
    public static boolean checkMagic(long magic) {
        if (MAGIC_MACH_32_LE == magic) return true;
        if (MAGIC_MACH_32_BE == magic) return true;
        if (MAGIC_MACH_64_LE == magic) return true;
        if (MAGIC_MACH_64_BE == magic) return true;
        if (MachFatHeaderParser.MAGIC_MACH_FAT_LE == magic) return true;
        if (MachFatHeaderParser.MAGIC_MACH_FAT_BE == magic) return true;

        return false;
    }

    /**
     * Opens the file, reads only its first 32-bit word and tests it with checkMagic. An open or
     * read error is logged and gives false, and the reader is closed whenever it was created.
     */
    public static boolean isMach(String fileName) {
        BinaryFileReader reader = null;
        try {
            reader = new BinaryFileReader(fileName);
            long magic = reader.readUInt();
            if (checkMagic(magic)) {
                return true;
            }
        } catch (Exception e) {
            Log.error(e);
        } finally {
            if (reader != null) {
                reader.close();
            }
        }

        return false;
    }
}
