/*
 * Decodes a 16-bit flag word from a ParseBuffer into twelve booleans, one per bit from bit 0
 * upward in field order, with bits 12 to 15 ignored. The static parse reads the word, skips the
 * following byte, and passes the decoded bits to the all-args constructor. The three highest
 * decoded bits (9 to 11) are kept only for record type 0x113c and read false for any other record
 * type.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class CompileFlags {
    boolean editAndContinue;
    boolean noDebugInfo;
    boolean linkTimeCodegen;
    boolean noDataAlign;
    boolean managed;
    boolean securityChecks;
    boolean hotPatch;
    boolean cvtcil;
    boolean mislModule;
    boolean sdl;
    boolean pgo;
    boolean expModule;

    public CompileFlags(boolean editAndContinue, boolean noDebugInfo, boolean linkTimeCodegen,
            boolean noDataAlign, boolean managed, boolean securityChecks, boolean hotPatch,
            boolean cvtcil, boolean mislModule, boolean sdl, boolean pgo, boolean expModule) {
        this.editAndContinue = editAndContinue;
        this.noDebugInfo = noDebugInfo;
        this.linkTimeCodegen = linkTimeCodegen;
        this.noDataAlign = noDataAlign;
        this.managed = managed;
        this.securityChecks = securityChecks;
        this.hotPatch = hotPatch;
        this.cvtcil = cvtcil;
        this.mislModule = mislModule;
        this.sdl = sdl;
        this.pgo = pgo;
        this.expModule = expModule;
    }

    public static CompileFlags parse(ParseBuffer buf, int rectype) {
        // Example: flags 0x0E01 with rectype 0x113c sets editAndContinue, sdl, pgo and expModule;
        // with any other rectype only editAndContinue is set.
        boolean newTypeRule = rectype == 0x113c;
        int flags = buf.readU16();
        // The extra byte is consumed so the caller's next read starts after it; its value is
        // discarded.
        buf.readU8(); // unknown
        return new CompileFlags(((flags & 0x0001) != 0), ((flags >> 1) & 0x0001) != 0,
                ((flags >> 2) & 1) != 0, ((flags >> 3) & 1) != 0, ((flags >> 4) & 1) != 0,
                ((flags >> 5) & 1) != 0, ((flags >> 6) & 1) != 0, ((flags >> 7) & 1) != 0,
                ((flags >> 8) & 1) != 0, ((flags >> 9) & 1) != 0 && newTypeRule,
                ((flags >> 10) & 1) != 0 && newTypeRule, ((flags >> 11) & 1) != 0 && newTypeRule);
    }

}
