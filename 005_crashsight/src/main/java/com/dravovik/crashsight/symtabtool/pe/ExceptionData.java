/*
 * Checks the exception data directory and computes its file offset, then reads the table as
 * 12-byte runtime function entries of start address, end address and unwind info address. parse
 * returns null when the size or the alignment check fails.
 */
package com.dravovik.crashsight.symtabtool.pe;

import com.dravovik.crashsight.symtabtool.common.utils.Utils;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;
import com.dravovik.crashsight.symtabtool.pe.header.DataDirectories;

public class ExceptionData {
    byte unknown;
    long offset;
    long size;
    long fileAlignment;
    private static final long RUNTIME_FUNCTION_SIZE = 12;

    public static ExceptionData parse(ParseBuffer buffer,
                                      DataDirectories.DataDirectory exceptionTable,
                                      Section[] sections,
                                      long fileAlignment)
    {
        ExceptionData data = new ExceptionData();
        data.size = exceptionTable.size;

        // For example, a size of 36 holds 3 entries, but 40 is rejected.
        if((data.size % RUNTIME_FUNCTION_SIZE) != 0) {
            return null;
        }

        data.offset = Utils.findOffset(exceptionTable.virtualAddress, sections, fileAlignment);

        // Entries must start on a 4-byte boundary in the file.
        if((data.offset % 4) != 0) {
            return null;
        }

        return data;
    }

    public RuntimeFunction[] findFunctions(ParseBuffer buffer) {
        // The size has already been checked to be a whole multiple of 12, so the division leaves
        // no remainder.
        int pdataRfaNumber = (int) this.size / (int) RUNTIME_FUNCTION_SIZE;
        RuntimeFunction[] runtimeFunctions = new RuntimeFunction[pdataRfaNumber];
        buffer.pos(this.offset);

        for (int i = 0; i < pdataRfaNumber; i++) {
            runtimeFunctions[i] = new RuntimeFunction();
            runtimeFunctions[i].beginAddr = buffer.readU32();
            runtimeFunctions[i].endAddr = buffer.readU32();
            runtimeFunctions[i].unwind_info_addr = buffer.readU32();
        }

        return runtimeFunctions;
    }
}
