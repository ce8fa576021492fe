/*
 * Holds a section index and an offset inside a PDB, read from a parse buffer and turned into a
 * virtual address through an AddressMap. toRva first maps section:offset through the map's
 * original sections to an internal RVA. That RVA then translates itself into the final Rva.
 */
package com.dravovik.crashsight.symtabtool.pdb.common;

import com.dravovik.crashsight.symtabtool.pdb.omap.AddressMap;
import com.dravovik.crashsight.symtabtool.pdb.omap.PdbInternalRva;
import com.dravovik.crashsight.symtabtool.pdb.omap.Rva;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class PdbInternalSectionOffset {
    private long offset;
    private int section;

    public static PdbInternalSectionOffset parse(ParseBuffer buffer) {
        // The offset comes before the section in the data: a u32 is read, then a u16.
        return new PdbInternalSectionOffset(buffer.readU32(), buffer.readU16());
    }

    public static PdbInternalSectionOffset empty() {
        return new PdbInternalSectionOffset(0, 0);
    }

    public PdbInternalSectionOffset(long offset, int section) {
        this.offset = offset;
        this.section = section;
    }

    public Rva toRva(AddressMap addressMap) {
        return toInternalRva(addressMap).toRva(addressMap);
    }

    public PdbInternalRva toInternalRva(AddressMap addressMap) {
        Long virtualAddress = AddressMap.getVirtualAddress(addressMap.getOriginalSections(), this.section, this.offset);
        return new PdbInternalRva(virtualAddress);
    }

    /**
     * Returns a new value and leaves this one unchanged, keeping the section; 2:0x10 plus 8 gives
     * 2:0x18.
     */
    public PdbInternalSectionOffset add(long summand) {
        return new PdbInternalSectionOffset(this.offset + summand, this.section);
    }

    public boolean isEq(PdbInternalSectionOffset other) {
        if (this.section ==  other.getSection() && this.offset == other.getOffset()) {
            return true;
        }
        return false;
    }
}
