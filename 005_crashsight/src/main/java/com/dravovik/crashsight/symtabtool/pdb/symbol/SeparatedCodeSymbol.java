/*
 * Holds one separated-code record: the record numbers of its parent and end, its code size, its
 * flags, and the section offsets of the code and of its parent. parse reads these fields in their
 * fixed order: three 32-bit numbers, the flag word, the two 32-bit offsets and then the two 16-bit
 * section numbers. Each offset is joined to its section only after both sections have been read.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.common.PdbInternalSectionOffset;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * SId: S_SEPCODE
 * <p>
 * SeparatedCode symbol
 */
@ToString
@Getter
@Setter
@EqualsAndHashCode
public class SeparatedCodeSymbol {

    /**
     * Record number of parent function.
     */
    long parent;

    /**
     * Record number of end symbol.
     */
    long end;

    /**
     * Code size of separated code.
     */
    long len;

    /**
     * Flags.
     */
    SeparatedCodeFlags flags;

    /**
     * Internal offset of separated code.
     */
    PdbInternalSectionOffset offset;

    /**
     * Internal offset of parent function.
     */
    PdbInternalSectionOffset parentOffset;

    /**
     * create a {@link SeparatedCodeSymbol}.
     *
     * @param parent       Record number of parent function.
     * @param end          Record number of end symbol.
     * @param len          Code size of separated code.
     * @param flags        Flags.
     * @param offset       Internal offset of separated code.
     * @param parentOffset Internal offset of parent function.
     */
    public SeparatedCodeSymbol(long parent, long end, long len, SeparatedCodeFlags flags,
                               PdbInternalSectionOffset offset, PdbInternalSectionOffset parentOffset) {
        this.parent = parent;
        this.end = end;
        this.len = len;
        this.flags = flags;
        this.offset = offset;
        this.parentOffset = parentOffset;
    }

    /**
     * Parse a {@link SeparatedCodeSymbol}.
     *
     * @param buf ParseBuffer
     * @return SeparatedCodeSymbol or null
     */
    public static SeparatedCodeSymbol parse(ParseBuffer buf) {
        // Any exception while reading, such as a buffer too short for the record, is swallowed and
        // turned into a null result, so callers must check for null.
        try {
            long parent = buf.readU32();
            long end = buf.readU32();
            long len = buf.readU32();
            SeparatedCodeFlags flags = SeparatedCodeFlags.parse(buf);
            // Both offsets come before both section numbers, so offset pairs with sec and
            // parentOffset with parentSec, not with the value that follows it.
            long offset = buf.readU32();
            long parentOffset = buf.readU32();
            int sec = buf.readU16();
            int parentSec = buf.readU16();

            return new SeparatedCodeSymbol(parent, end, len, flags,
                    new PdbInternalSectionOffset(offset, sec), new PdbInternalSectionOffset(parentOffset, parentSec));

        } catch (Exception e) {
            return null;
        }
    }

}
