/*
 * An address in the original section layout, with null standing for none. It converts to a
 * transformed address through the original-to-transformed OMAP table, or to a section offset
 * against the original sections.
 */
package com.dravovik.crashsight.symtabtool.pdb.omap;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PdbInternalRva {
    Long address;

    public Rva toRva(AddressMap addressMap) {
        // Without that table the address passes through unchanged; the lookup itself may return
        // null for unmapped addresses.
        if (address != null && addressMap.originalToTransformed != null) {
            return new Rva(addressMap.originalToTransformed.lookup(address));
        }
        return new Rva(address);
    }

    public SectionOffset toSectionOffset(AddressMap addressMap) {
        return this.toRva(addressMap).toSectionOffset(addressMap);
    }

    public PdbInternalSectionOffset toInternalOffset(AddressMap addressMap) {
        SectionOffset sectionOffset = AddressMap.getSectionOffset(addressMap.originalSections, address);
        return new PdbInternalSectionOffset(sectionOffset.getOffset(), sectionOffset.getSection());
    }
}
