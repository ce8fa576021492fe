/*
 * Decodes the 32-bit flag word of a separated-code record into two booleans, one for each known
 * bit; all other bits are dropped.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Flags for {@link SeparatedCodeSymbol}
 */
@ToString
@Getter
@Setter
@EqualsAndHashCode
public class SeparatedCodeFlags {

    /**
     * This code section is a lexical scope.
     */
    public static final long CV_SEPCODEFLAG_IS_LEXICAL_SCOPE = 0x1;

    /**
     * This code section returns directly to its parent, normal control flow doesn't enter the code
     * range.
     */
    public static final long CV_SEPCODEFLAG_RETURNS_TO_PARENT = 0x2;

    /**
     * This code section is a lexical scope.
     */
    boolean isLexicalScope;

    /**
     * This code section returns directly to its parent, normal control flow doesn't enter the code
     * range.
     */
    boolean returnsToParent;

    /**
     * Parse a {@link SeparatedCodeFlags}.
     *
     * @param buf ParseBuffer
     * @return SeparatedCodeFlags
     */
    public static SeparatedCodeFlags parse(ParseBuffer buf) {
        // Consumes four bytes from the buffer. Example: 0x3 sets both flags, 0x2 sets only
        // returnsToParent, and 0x4 sets neither.
        long flag = buf.readU32();
        SeparatedCodeFlags info = new SeparatedCodeFlags();
        info.setLexicalScope((flag & CV_SEPCODEFLAG_IS_LEXICAL_SCOPE) != 0);
        info.setReturnsToParent((flag & CV_SEPCODEFLAG_RETURNS_TO_PARENT) != 0);
        return info;
    }

}
