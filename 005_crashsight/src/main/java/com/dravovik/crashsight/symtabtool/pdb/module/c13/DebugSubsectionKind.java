/*
 * Maps the numeric codes of debug subsections, 0xF1 through 0xFD, to enum constants. fromInt
 * switches on the raw code; any other value is logged as an error and gives null, which
 * DebugSubsectionIterator then stores as the subsection's kind.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

public enum DebugSubsectionKind {
    Symbols(0xF1),
    Lines(0xF2),
    StringTable(0xF3),
    FileChecksums(0xF4),
    FrameData(0xF5),
    InlineeLines(0xF6),
    CrossScopeImports(0xF7),
    CrossScopeExports(0xF8),

    ILLines(0xF9),
    FuncMDTokenMap(0xFA),
    TypeMDTokenMap(0xFB),
    MergedAssemblyInput(0xFC),

    CoffSymbolRva(0xFD),;

    /**
     * Raw code of each constant; fromInt does not read it, so adding a constant needs both a value
     * here and a matching case in the switch.
     */
    final int value;

    DebugSubsectionKind(int value) {
        this.value = value;
    }

    public static DebugSubsectionKind fromInt(int value) {
        switch (value) {
            case 0xF1:
                return Symbols;
            case 0xF2:
                return Lines;
            case 0xF3:
                return StringTable;
            case 0xF4:
                return FileChecksums;
            case 0xF5:
                return FrameData;
            case 0xF6:
                return InlineeLines;
            case 0xF7:
                return CrossScopeImports;
            case 0xF8:
                return CrossScopeExports;
            case 0xF9:
                return ILLines;
            case 0xFA:
                return FuncMDTokenMap;
            case 0xFB:
                return TypeMDTokenMap;
            case 0xFC:
                return MergedAssemblyInput;
            case 0xFD:
                return CoffSymbolRva;
            default:
                // No return in this branch: control leaves the switch and reaches the null return
                // below.
                Log.error("UnimplementedDebugSubsection(%d)", value);
        }

        return null;
    }
}
