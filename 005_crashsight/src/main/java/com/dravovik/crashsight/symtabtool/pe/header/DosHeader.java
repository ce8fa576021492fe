package com.dravovik.crashsight.symtabtool.pe.header;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class DosHeader {

    // 'MZ'
    final public static int DOS_MAGIC = 0x5a4d;

    // 'PE\x00\x00'
    final public static long PE_MAGIC = 0x4550;

    // The PE header starts at this offset.
    final public static long PE_POINTER_OFFSET = 0x3c;

    /**
     * All the data taken from this structure is relative to this offset.
     */
    public long pePointer = -1;
    
    /**
     * The magic is read at the current position, so the buffer must start at offset 0. Returns
     * null on a wrong DOS magic or PE signature.
     */
    public static DosHeader parse(ParseBuffer buffer) {
        DosHeader header = new DosHeader();

        int magic = buffer.readU16();
        if (magic != DOS_MAGIC) {
            return null;
        }

        long pePointer = buffer.copy(PE_POINTER_OFFSET, 4).readU32();
        long peMagic = buffer.copy(pePointer, 4).readU32();
        if (peMagic != PE_MAGIC) {
            return null;
        }

        header.pePointer = pePointer;

        return header;
    }
}
