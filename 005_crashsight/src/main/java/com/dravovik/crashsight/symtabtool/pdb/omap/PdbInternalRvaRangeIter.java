/*
 * Gives the original-layout ranges from AddressMap.internalRvaRanges their own type; next returns
 * null when exhausted.
 */
package com.dravovik.crashsight.symtabtool.pdb.omap;

import lombok.AllArgsConstructor;

import org.apache.commons.lang3.Range;

@AllArgsConstructor
public class PdbInternalRvaRangeIter {
    private final RangeIter inner;
    public Range<Long> next() { return inner.next(); }
}
