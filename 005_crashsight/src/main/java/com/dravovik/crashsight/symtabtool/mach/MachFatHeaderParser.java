/*
 * Finds where each Mach-O image starts inside a file. For a fat file it reads the architecture
 * count and a five-word record per architecture and collects their offsets; for any other file it
 * returns a single offset of 0. getOffsetTable opens the file and parses it but leaves the reader
 * open, so close must be called afterwards.
 */
package com.dravovik.crashsight.symtabtool.mach;

import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.IOException;
import java.util.Vector;

public class MachFatHeaderParser {
    private String fileName = null;
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private BinaryFileReader binaryFileReader = null;
    private long endian = 0;
    private long magic = 0;

    public static final long MAGIC_MACH_FAT_LE = 0xcafebabeL;
    /**
     * The fat magic with its bytes reversed; which form matches decides the byte order set on the
     * reader for the rest of the header.
     */
    public static final long MAGIC_MACH_FAT_BE = 0xbebafecaL;

    public MachFatHeaderParser(String fileName) {
        setFileName(fileName);
    }

    public void close() {
        if (null == binaryFileReader) {
            return;
        }

        // On failure the reader reference is kept, so a later close can try again.
        if (!binaryFileReader.close()) {
            Log.error("Failed to open file：%s", fileName);
            return;
        }

        binaryFileReader = null;
    }

    private boolean openFile() {
        if (null != binaryFileReader) {
            close();
        }

        try {
            binaryFileReader = new BinaryFileReader(fileName);
            return true;
        } catch (Exception e) {
            Log.error(e);
            return false;
        }
    }

    private boolean parseMagic() {
        if (MAGIC_MACH_FAT_LE == magic) {
            endian = BinaryFileReader.LITTLE_ENDIAN;
        } else if (MAGIC_MACH_FAT_BE == magic) {
            endian = BinaryFileReader.BIG_ENDIAN;
        } else {
            return false;
        }

        binaryFileReader.setEndian(endian);
        return true;
    }

    private Vector<Long> parseHeader() {
        try {
            Vector<Long> offsetTable = new Vector<Long>();

            magic = binaryFileReader.readUInt();
            // The magic is read before any byte order is set here; no match means the file is
            // treated as one image at offset 0.
            if (!parseMagic()) {
                // Not a fat binary: a single image starting at offset 0
                offsetTable.add(new Long(0));
                return offsetTable;
            }

            // Each record is five 32-bit words; only the offset is kept, and the other words are
            // read just to move past them.
            long fatArch = binaryFileReader.readUInt();
            for (int i = 0; i < fatArch; i++) {
                long cpuType = binaryFileReader.readUInt();
                long cpuSubType = binaryFileReader.readUInt();
                long offset = binaryFileReader.readUInt();
                long filesize = binaryFileReader.readUInt();
                long align = binaryFileReader.readUInt();
                offsetTable.add(new Long(offset));
            }

            return offsetTable;
        } catch(IOException e) {
            Log.error(e);
            return null;
        }
    }

    public Vector<Long> getOffsetTable() {
        if (!openFile()) {
            close();
            return null;
        }

        return parseHeader();
    }
}
