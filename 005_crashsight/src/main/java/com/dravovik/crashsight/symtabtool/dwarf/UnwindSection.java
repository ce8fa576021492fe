package com.dravovik.crashsight.symtabtool.dwarf;

interface UnwindSection extends _UnwindSectionPrivate {
    // Iterate over the CIEs and FDEs of this section.
    default CfiEntriesIter entries(BaseAddresses bases) {
        CfiEntriesIter cfiEntriesIter = new CfiEntriesIter();
        cfiEntriesIter.section = this;
        cfiEntriesIter.bases = bases;
        // Each iterator gets its own _clone() of the section reader as its input.
        cfiEntriesIter.input = this.section()._clone();
        return cfiEntriesIter;
    }

}
