/*
 * Builds one flag per section header supplied by the PDBInfo, telling whether that section holds
 * or runs code, then answers lookups by section index and gives false for an index at or beyond
 * the list size.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import com.dravovik.crashsight.symtabtool.pdb.pe.ImageSectionHeader;

import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;

@Data
public class PDBSections {

    public static final long IMAGE_SCN_CNT_CODE = 0x00000020;
    public static final long IMAGE_SCN_MEM_EXECUTE = 0x20000000;

    List<Boolean> sections;

    public PDBSections(PDBInfo pdbInfo) {
        List<ImageSectionHeader> imageSectionHeaders = pdbInfo.getSections();
        this.sections = imageSectionHeaders.stream().map(x -> hasCode(x.getCharacteristics())).collect(Collectors.toList());
    }

    public boolean hasCode(long characteristics) {
        // Either bit is enough, so a header with 0x60000020 gives true and one with 0x40000040
        // gives false.
        return (characteristics & (IMAGE_SCN_CNT_CODE  | IMAGE_SCN_MEM_EXECUTE)) != 0;
    }

    public boolean isCode(int section) {
        if (this.sections.size() > section)
            return this.sections.get(section);
        return false;
    }
}
