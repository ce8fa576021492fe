/*
 * Gives the transformed-layout ranges from AddressMap.rvaRanges their own type; next returns null
 * when done.
 */
package com.dravovik.crashsight.symtabtool.pdb.omap;

import lombok.AllArgsConstructor;

import org.apache.commons.lang3.Range;

@AllArgsConstructor
public class RvaRangeIter {
    private final RangeIter inner;
    public Range<Long> next() { return inner.next(); }
}
