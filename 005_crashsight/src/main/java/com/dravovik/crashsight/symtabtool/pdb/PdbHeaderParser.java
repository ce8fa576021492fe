/*
 * Reads the fixed header of an MSF 7.00 (PDB) file into public fields. create makes a parser and
 * calls parse, which opens the file, reads a 32-byte signature, then four ints and an unsigned
 * int, and closes the reader on success and on failure alike. isPdb is separate: it opens the file
 * itself, compares its leading bytes with SIGNATURE and closes it. The reader field is set only
 * between openFile and close, so parseHeader depends on openFile having run first.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class PdbHeaderParser {

    public static final int HEADER_LENGTH = 52;
    /** magic at the start of every MSF 7.00 (PDB) file: 32 bytes */
    public static final String SIGNATURE = "Microsoft C/C++ MSF 7.00\r\n\u001ADS\0\0\0";

    public String fileName = null;
    public BinaryFileReader binaryFileReader = null;


    /** signature read from pdb file */
    public byte[] signature;
    /** the size of a page in the file */
    public int pageSize;
    /** the page index contains free page table */
    public int freePageMap;
    public int pagesUsed;
    /** size of data in bytes */
    public int directorySize;
    /** reserved */
    public long reserved;


    public static boolean isPdb(String fileName) {
        BinaryFileReader binaryFileReader = null;
        try{
            binaryFileReader = new BinaryFileReader(fileName);
            // Every character is single-byte in UTF-8, so this yields exactly 32 bytes and only
            // that many are read.
            byte[] signature = SIGNATURE.getBytes(StandardCharsets.UTF_8);
            byte[] array = new byte[signature.length];
            binaryFileReader.readByteArray(array);
            return Arrays.equals(array, signature);
        }catch (Exception e){
            Log.error(e);
            return false;
        } finally {
            if (binaryFileReader != null) {
                binaryFileReader.close();
            }
        }

    }

    public PdbHeaderParser(String fileName) {
        this.fileName = fileName;
    }

    boolean parseHeader() {
        try {
            // The raw bytes are stored without being matched against SIGNATURE; only isPdb
            // compares them.
            this.signature = new byte[32];
            binaryFileReader.readByteArray(this.signature);
            this.pageSize = binaryFileReader.readInt();
            this.freePageMap = binaryFileReader.readInt();
            this.pagesUsed = binaryFileReader.readInt();
            this.directorySize = binaryFileReader.readInt();
            this.reserved = binaryFileReader.readUInt();
            return true;
        }catch (Exception e) {
            Log.error(e);
            return false;
        }
    }

    private boolean openFile() {
        // Reopening closes any reader still held before replacing it.
        if (null != binaryFileReader) {
            close();
        }
        try {
            binaryFileReader = new BinaryFileReader(fileName);
            return true;
        }catch (Exception e) {
            Log.error(e);
            return false;
        }
    }

    public void close() {
        if (null == binaryFileReader) {
            return;
        }
        // When close reports failure, the field keeps the reader instead of being cleared.
        if (!binaryFileReader.close()) {
            Log.error("",fileName);
            return ;
        }
        binaryFileReader = null;
    }

    private boolean parse() {
        if (!openFile()) {
            return false;
        }
        if (!parseHeader()) {
            close();
            return false;
        }
        // Header values live in the fields, so the file is released once they are read.
        close();
        return true;
    }

    /**
     * Gives null if the file cannot be opened or the header cannot be read.
     */
    public static PdbHeaderParser create(String fileName) {
        PdbHeaderParser header = new PdbHeaderParser(fileName);
        if (!header.parse()) {
            return null;
        }
        return header;
    }
}
