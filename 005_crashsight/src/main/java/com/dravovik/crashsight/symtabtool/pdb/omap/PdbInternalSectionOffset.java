/*
 * A one-based section and offset in the original layout, converted to an original-layout address
 * through the original section list and, from there, to transformed forms.
 */
package com.dravovik.crashsight.symtabtool.pdb.omap;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PdbInternalSectionOffset {
    long offset;
    int section;

    public Rva toRva(AddressMap addressMap) {
        return this.toInternalRva(addressMap).toRva(addressMap);
    }

    public PdbInternalRva toInternalRva(AddressMap addressMap) {
        long address = AddressMap.getVirtualAddress(addressMap.originalSections, section, offset);
        return new PdbInternalRva(address);
    }

    public SectionOffset toSectionOffset(AddressMap addressMap) {
        // With no transformed layout the two layouts coincide, so the same section and offset are
        // returned without conversion.
        if (addressMap.transformedSections == null) {
            return new SectionOffset(offset, section);
        } else {
            return this.toRva(addressMap).toSectionOffset(addressMap);
        }
    }
}
