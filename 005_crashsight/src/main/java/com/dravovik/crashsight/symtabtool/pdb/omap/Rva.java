/*
 * An address in the transformed layout, or in the original layout when no transformed sections
 * exist, with null meaning no address. It converts to the original layout through the
 * transformed-to-original OMAP table and to a one-based section offset.
 */
package com.dravovik.crashsight.symtabtool.pdb.omap;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Rva {
    Long address;

    public boolean isNone() {
        return this.address == null;
    }

    public PdbInternalRva toInternalRva(AddressMap addressMap) {
        // Without that table the address is taken as already original; the lookup may return null
        // for unmapped addresses.
        if (addressMap.transformedToOriginal != null) {
            return new PdbInternalRva(addressMap.transformedToOriginal.lookup(address));
        }
        return new PdbInternalRva(address);
    }

    public SectionOffset toSectionOffset(AddressMap addressMap) {
        if (this.isNone()) {
            return null;
        }
        if (addressMap.transformedSections != null) {
            return AddressMap.getSectionOffset(addressMap.transformedSections, address);
        } else {
            return AddressMap.getSectionOffset(addressMap.originalSections, address);
        }
    }

    public PdbInternalSectionOffset toInternalOffset(AddressMap addressMap) {
        return this.toInternalRva(addressMap).toInternalOffset(addressMap);
    }
}
