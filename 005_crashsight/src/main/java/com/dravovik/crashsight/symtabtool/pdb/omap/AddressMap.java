/*
 * Holds the two section layouts of an image and the OMAP tables that translate addresses between
 * them, and supplies the section-offset and address arithmetic the other address types use. Either
 * table may be null, and the matching range translation then passes addresses through unchanged.
 */
package com.dravovik.crashsight.symtabtool.pdb.omap;

import com.dravovik.crashsight.symtabtool.pdb.pe.ImageSectionHeader;

import java.util.List;

import lombok.Data;

import org.apache.commons.lang3.Range;

@Data
public class AddressMap {
    List<ImageSectionHeader> originalSections;
    List<ImageSectionHeader> transformedSections;

    OMAPTable transformedToOriginal;
    OMAPTable originalToTransformed;

    public AddressMap(List<ImageSectionHeader> originalSections, List<ImageSectionHeader> transformedSections, OMAPTable transformedToOriginal, OMAPTable originalToTransformed) {
        this.originalSections = originalSections;
        this.transformedSections = transformedSections;
        this.transformedToOriginal = transformedToOriginal;
        this.originalToTransformed = originalToTransformed;
    }

    /**
     * Translates a range of original-layout addresses into transformed-layout pieces, one per OMAP
     * record the range crosses.
     */
    public RvaRangeIter rvaRanges(Range<Long> range) {
        if (this.originalToTransformed != null) {
            return new RvaRangeIter(this.originalToTransformed.lookupRange(range));
        } else {
            return new RvaRangeIter(RangeIter.identity(range));
        }
    }

    /**
     * Same as rvaRanges in the other direction: transformed-layout input, original-layout pieces.
     */
    public PdbInternalRvaRangeIter internalRvaRanges(Range<Long> range) {
        if (this.transformedToOriginal != null) {
            return new PdbInternalRvaRangeIter(this.transformedToOriginal.lookupRange(range));
        } else {
            return new PdbInternalRvaRangeIter(RangeIter.identity(range));
        }
    }

    /**
     * Scans sections in order and takes the first whose [VirtualAddress, VirtualAddress +
     * SizeOfRawData) holds the address. With sections at 0x1000 size 0x200 and 0x2000 size 0x100,
     * address 0x2010 gives section 2 offset 0x10, and 0x1300 gives null.
     */
    public static SectionOffset getSectionOffset(List<ImageSectionHeader> sections, long address) {
        int section = 0;
        ImageSectionHeader header = null;
        for (; section < sections.size(); section++) {
            header = sections.get(section);
            if (header.getVirtualAddress() <= address && address < header.getVirtualAddress() + header.getSizeOfRawData()) {
                break;
            }
        }
        if (section >= sections.size()) {
            return null;
        }
        assert header != null;
        return new SectionOffset(address - header.getVirtualAddress(), section + 1);
    }

    /**
     * Inverse of getSectionOffset with a one-based section: section 2 offset 0x10 in the layout
     * above gives 0x2010, while section 0 or a section past the list gives null.
     */
    public static Long getVirtualAddress(List<ImageSectionHeader> sections, int section, long offset) {
        if (--section < 0 || section >= sections.size()) {
            return null;
        }
        return sections.get(section).getVirtualAddress() + offset;
    }
}
