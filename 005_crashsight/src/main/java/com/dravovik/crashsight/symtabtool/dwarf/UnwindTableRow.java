package com.dravovik.crashsight.symtabtool.dwarf;

// A row in the unwind table that describes how to find the values of
// the registers in the caller's frame for an address range in the
// callee's frame.
class UnwindTableRow {
    // The starting address of the range this unwind table row describes.
    long startAddress;
    /**
     * Where the next row starts: set by a location instruction or, for the last row, by the
     * table's end address.
     */
    long endAddress;
    long savedArgsSize;

    // The canonical frame address used to restore registers in this unwinding frame.
    CfaRule cfa;

    // The register rules that describe how to recover register values.
    RegisterRuleMap registers;

    public static UnwindTableRow _default() {
        UnwindTableRow row = new UnwindTableRow();
        row.startAddress = 0;
        row.endAddress = 0;
        row.savedArgsSize = 0;
        row.cfa = CfaRule._default();
        row.registers = RegisterRuleMap._default();
        return row;
    }

    /**
     * savedArgsSize is not compared, so a row that differs only there still counts as default.
     */
    public boolean isDefault() {
        if (startAddress == 0 &&
                endAddress == 0 &&
                cfa.isDefault() &&
                registers.isDefault())
            return true;
        return false;
    }

    /**
     * cfa and registers are cloned too, so a row saved by remember_state is not changed by edits
     * to the live row.
     */
    public UnwindTableRow _clone() {
        UnwindTableRow row = new UnwindTableRow();
        row.startAddress = startAddress;
        row.endAddress = endAddress;
        row.savedArgsSize = savedArgsSize;
        row.cfa = cfa._clone();
        row.registers = registers._clone();
        return row;
    }
}
