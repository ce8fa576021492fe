package com.dravovik.crashsight.symtabtool.elf;

import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the .ARM.attributes section of a 32-bit ARM ELF file to tell armeabi from armeabi-v7a,
 * which share the same e_machine.
 */
public class ElfArmAttrParser {

    private static final int FORMAT_VERSION = 'A';
    private static final String VENDOR_AEABI = "aeabi";
    private static final int TAG_FILE = 1;

    private static final long TAG_CPU_RAW_NAME = 4;
    private static final long TAG_CPU_NAME = 5;
    private static final long TAG_CPU_ARCH = 6;
    private static final long TAG_COMPATIBILITY = 32;
    private static final long TAG_ALSO_COMPATIBLE_WITH = 65;
    private static final long TAG_CONFORMANCE = 67;

    /**
     * Tag_CPU_arch values: 10 is ARMv7, 13 ARMv7E-M, 14 and above ARMv8 and later. ARMv6-M (11)
     * and ARMv6S-M (12) stay armeabi.
     */
    private static final long CPU_ARCH_V7 = 10;
    private static final long CPU_ARCH_V7E_M = 13;
    private static final long CPU_ARCH_V8 = 14;

    private static final String ABI_ARMEABI = "armeabi";
    private static final String ABI_ARMEABI_V7A = "armeabi-v7a";

    /**
     * Returns the ABI name from the file-scope Tag_CPU_arch of the first ("aeabi") attributes
     * subsection, or null when the section cannot be read or carries no such tag.
     */
    public static String getArch(String fileName, long endian, long sectionOffset) {
        BinaryFileReader reader = null;
        try {
            reader = new BinaryFileReader(fileName, endian);
            long fileLength = new File(fileName).length();
            if (!reader.skip(sectionOffset) || reader.readUByte() != FORMAT_VERSION) {
                Log.warn("Unknown .ARM.attributes format");
                return null;
            }
            // The subsection length counts its own 4 bytes; it must stay inside the file.
            long subsectionLength = reader.readUInt();
            if (subsectionLength <= 4 || sectionOffset + 1 + subsectionLength > fileLength) {
                return null;
            }
            byte[] data = new byte[(int) subsectionLength - 4];
            if (!reader.readByteArray(data)) {
                return null;
            }
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.order(endian == BinaryFileReader.LITTLE_ENDIAN ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
            if (!VENDOR_AEABI.equals(readString(buffer))) {
                return null;
            }
            Long cpuArch = findCpuArch(buffer);
            return cpuArch == null ? null : abiName(cpuArch);
        } catch (Exception e) {
            // A truncated or corrupt section ends in a buffer underflow and gives no answer.
            Log.error(e);
            return null;
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }

    private static String abiName(long cpuArch) {
        if (cpuArch == CPU_ARCH_V7 || cpuArch == CPU_ARCH_V7E_M || cpuArch >= CPU_ARCH_V8) {
            return ABI_ARMEABI_V7A;
        }
        return ABI_ARMEABI;
    }

    /**
     * Walks the sub-subsections (tag byte, size counting tag and size, attributes); only the
     * file-scope one (Tag_File) is read, section and symbol scopes are skipped.
     */
    private static Long findCpuArch(ByteBuffer buffer) {
        while (buffer.hasRemaining()) {
            int start = buffer.position();
            int tag = buffer.get() & 0xFF;
            long size = buffer.getInt() & 0xFFFFFFFFL;
            if (size <= 5 || start + size > buffer.limit()) {
                return null;
            }
            int end = (int) (start + size);
            if (tag != TAG_FILE) {
                buffer.position(end);
                continue;
            }
            while (buffer.position() < end) {
                long attribute = readULeb128(buffer);
                if (attribute == TAG_CPU_ARCH) {
                    return readULeb128(buffer);
                }
                skipValue(buffer, attribute);
            }
        }
        return null;
    }

    /**
     * Attribute values are ULEB128 numbers or NUL-terminated strings: tags 4, 5, 65 and 67 and odd
     * tags above 32 hold strings, Tag_compatibility holds a number and then a string.
     */
    private static void skipValue(ByteBuffer buffer, long attribute) {
        if (attribute == TAG_COMPATIBILITY) {
            readULeb128(buffer);
            readString(buffer);
        } else if (attribute == TAG_CPU_RAW_NAME || attribute == TAG_CPU_NAME
                || attribute == TAG_ALSO_COMPATIBLE_WITH || attribute == TAG_CONFORMANCE
                || (attribute > TAG_COMPATIBILITY && (attribute & 1) == 1)) {
            readString(buffer);
        } else {
            readULeb128(buffer);
        }
    }

    private static long readULeb128(ByteBuffer buffer) {
        long result = 0;
        int shift = 0;
        byte b;
        do {
            b = buffer.get();
            result |= (b & 0x7FL) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return result;
    }

    private static String readString(ByteBuffer buffer) {
        StringBuilder sb = new StringBuilder();
        byte b;
        while ((b = buffer.get()) != 0) {
            sb.append((char) b);
        }
        return sb.toString();
    }
}
