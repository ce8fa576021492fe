/*
 * Holds one module's stream buffer with the symbol and C13 line byte counts taken from its DBI
 * info. Symbols are read from the start of the buffer, and C13 line data from the bytes right
 * after them. parse must run first to set both sizes; getLineProgram then parses the line region
 * into a C13 program.
 */
package com.dravovik.crashsight.symtabtool.pdb.module;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.Module;
import com.dravovik.crashsight.symtabtool.pdb.dbi.DBIModuleInfo;
import com.dravovik.crashsight.symtabtool.pdb.module.c13.C13LineProgram;
import com.dravovik.crashsight.symtabtool.pdb.module.source.LineProgram;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;
import com.dravovik.crashsight.symtabtool.pdb.symbol.SymbolIter;

import lombok.Data;

@Data
public class ModuleInfo {

    ParseBuffer buffer;

    long symbolsSize;
    long linesSize;

    public ModuleInfo() {
    }

    public static ModuleInfo parse(ParseBuffer buf, Module module) {
        if (buf == null) return null;

        ModuleInfo result = new ModuleInfo();

        DBIModuleInfo info = module.getInfo();
        // Only the C13 line size is kept; the old-style line size is checked only when Java
        // assertions are enabled.
        assert info.getLinesSize() == 0;
        result.linesSize = info.getC13LinesSize();
        result.symbolsSize = info.getSymbolsSize();

        result.buffer = buf;
        return result;
    }

    /**
     * Get the contained new-style line data.
     *
     * @return the line program built from the C13 line data
     */
    public LineProgram getLineProgram() {
        return new LineProgram(C13LineProgram.parse(getLinesData(linesSize)));
    }

    // Line data follows directly after the symbol data.
    public ParseBuffer getLinesData(long length) {
        // The range is absolute in the underlying array: symbolsSize 0x100 and length 0x40 give
        // bytes 0x100 to 0x140.
        long start = symbolsSize;

        return new ParseBuffer(this.buffer.getBuffer(), start, start + length);
    }

    public SymbolIter getSymbols() {
        ParseBuffer symbolBuffer = this.buffer.truncate(symbolsSize);

        // For a nonzero multiple of 4, the first u32 must be 4, and reading it moves the iterator
        // past it; sizes such as 0 or 6 skip the check.
        if (symbolsSize > 0 && symbolsSize % 4 == 0 && symbolBuffer.readU32() != 4) {
            Log.error("Unsupported symbol data format");
            return SymbolIter.empty();
        }

        return new SymbolIter(symbolBuffer);
    }

    public SymbolIter symbolsAt(long offset) {
        SymbolIter symbols = this.getSymbols();
        symbols.seek(offset);
        return symbols;
    }
}
