/*
 * A one-based section and offset in the transformed layout, or in the original layout when no
 * transformed sections exist. It converts to an address by adding the section's virtual address.
 */
package com.dravovik.crashsight.symtabtool.pdb.omap;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SectionOffset {
    long offset;
    int section; // one-indexed

    public Rva toRva(AddressMap addressMap) {
        if (addressMap.transformedSections != null) {
            // A section number of 0 or past the list yields an Rva with a null address.
            return new Rva(AddressMap.getVirtualAddress(addressMap.transformedSections, section, offset));
        }
        return new Rva(AddressMap.getVirtualAddress(addressMap.originalSections, section, offset));
    }

    public PdbInternalRva toInternalRva(AddressMap addressMap) {
        return this.toRva(addressMap).toInternalRva(addressMap);
    }

    public PdbInternalSectionOffset toInternalOffset(AddressMap addressMap) {
        // Without a transformed layout the offset is already original, so no address round trip is
        // needed.
        if (addressMap.transformedSections == null) {
            return new PdbInternalSectionOffset(offset, section);
        } else {
            return this.toInternalRva(addressMap).toInternalOffset(addressMap);
        }
    }
}
