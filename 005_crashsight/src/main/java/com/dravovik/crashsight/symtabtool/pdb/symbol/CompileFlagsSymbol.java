/*
 * Parses a compile-flags symbol record from one ParseBuffer, reading in order the source language,
 * the flag word, the CPU type, a frontend and a backend compiler version, and a name. Each
 * sub-parser advances the same buffer, and Java evaluates constructor arguments left to right, so
 * the argument order fixes the field order.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;
import com.dravovik.crashsight.symtabtool.pdb.symbol.constant.CPUType;
import com.dravovik.crashsight.symtabtool.pdb.symbol.constant.SourceLanguage;

import lombok.Data;

@Data
public class CompileFlagsSymbol {
    SourceLanguage language;
    CompileFlags flags;
    CPUType cpuType;
    CompilerVersion frontendVersion;
    CompilerVersion backendVersion;
    String versionString;

    public CompileFlagsSymbol(SourceLanguage language, CompileFlags flags, CPUType cpuType,
            CompilerVersion frontendVersion, CompilerVersion backendVersion, String versionString) {
        this.language = language;
        this.flags = flags;
        this.cpuType = cpuType;
        this.frontendVersion = frontendVersion;
        this.backendVersion = backendVersion;
        this.versionString = versionString;
    }


    public static CompileFlagsSymbol parse(ParseBuffer buf, int rectype) {
        try {
            // Record type 0x113c makes each version read a fourth qfe value and enables the upper
            // flag bits in CompileFlags.parse.
            boolean isExtendedVersion = rectype == 0x113c;
            return new CompileFlagsSymbol(SourceLanguage.parse(buf),
                    CompileFlags.parse(buf, rectype), CPUType.parse(buf),
                    CompilerVersion.parse(buf, isExtendedVersion),
                    CompilerVersion.parse(buf, isExtendedVersion), Utils.parseSymbolName(buf, rectype));
        } catch (Exception e) {
            // Any exception from a sub-parser yields null instead of a partial object, so callers
            // must check for null.
            return null;
        }
    }
}
