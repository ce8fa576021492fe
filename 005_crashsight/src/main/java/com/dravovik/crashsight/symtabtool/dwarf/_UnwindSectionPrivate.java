package com.dravovik.crashsight.symtabtool.dwarf;

interface _UnwindSectionPrivate {
    Reader section();

    // Determine whether the given id is the Common Information Entry id.
    default boolean isCie(final Format format, final long id) {
        // An id of zero marks a CIE; any other id is taken as an FDE. The format is not consulted.
        return id == 0;
    }

    // Determine the offset encoding of a `UnwindSection`.
    // Defaults to U32.
    default CieOffsetEncoding cieOffsetEncoding(final Format format) {
        // The format is ignored here, so every section uses 32-bit CIE offsets unless it overrides
        // this.
        return CieOffsetEncoding.U32;
    }

    // Determine whether the given CIE Length value signals the end of the entries.
    boolean lengthValueIsEndOfEntries(Long length);

    // Whether there will be an address and segment sizes in the CIE
// or not. This is dependent on the unwind info version.
    boolean hasAddressAndSegmentSizes(short version);

    // Return the address size for frame description entries without a known CIE
// (for example, from a `.eh_frame_hdr`).
    short addressSize();

    // Return the segment size for FDEs without a known CIE.
    short segmentSize();

    // Resolve a CIE offset in this unwind section.
    Long resolveCieOffset(long base, long offset);
}
