/*
 * Walks a buffer of length-prefixed symbol records. Each next call reads a 16-bit length, takes
 * that many bytes as a PSymbol tagged with the record's start position, and steps over records of
 * kind 0x0407. seek and skipTo move the same buffer, so later next calls continue from the new
 * position.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
@EqualsAndHashCode
public class SymbolIter {

    // 解析缓冲区
    private ParseBuffer buffer;

    /**
     * create a SymbolIter.
     *
     * @param buffer ParseBuffer
     */
    public SymbolIter(ParseBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * create a SymbolIter with empty buffer.
     *
     * @return SymbolIter
     */
    public static SymbolIter empty() {
        return new SymbolIter(ParseBuffer.empty());
    }

    /**
     * Seek to a specific position in the buffer.
     *
     * @param position seek Pos
     */
    public void seek(long position) {
        buffer.pos(position);
    }

    /**
     * Seek to the given position and read the symbol there.
     *
     * @param position seek Pos
     * @return the symbol at the given position.
     */
    public PSymbol skipTo(long position) {
        this.seek(position);
        return this.next();
    }

    /**
     * Find the next symbol, skipping ignored records
     *
     * @return next PSymbol or null if no more symbols or error occurred.
     */
    public PSymbol next() {
        while (!buffer.isEmpty()) {
            // The position is captured before the length prefix is read, so skipTo with a returned
            // symbol's position reads that same record again.
            long pos = buffer.pos();
            // read symbol length

            long symbolLen;
            symbolLen = buffer.readU16();
            // must have at least 2 bytes to have a valid symbol.
            if (symbolLen < 2) {
                Log.error("SymbolTooShort");
                return null;
            }

            ParseBuffer symBuf = buffer.take(symbolLen);

            // Create the symbol.
            PSymbol rawSym = new PSymbol(pos, symBuf.array());

            // skip the ignored record kind
            if (rawSym.getRawKind() != 0x0407) {
                return rawSym;
            }

        }
        // Reached only when the buffer is used up, including when it ends on ignored records.
        return null;
    }

}
