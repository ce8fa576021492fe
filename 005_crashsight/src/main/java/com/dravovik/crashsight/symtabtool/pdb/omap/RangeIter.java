/*
 * Lazily splits a half-open address range at OMAP record boundaries and translates each piece with
 * the record in force at its start. The first record covers the range start, and the iterator
 * yields the records after it. Once those run out, a closing record at end with target 0 stands
 * in.
 */
package com.dravovik.crashsight.symtabtool.pdb.omap;

import java.util.Collections;
import java.util.Iterator;

import lombok.AllArgsConstructor;

import org.apache.commons.lang3.Range;

@AllArgsConstructor
public class RangeIter {
    Iterator<OMAPRecord> inner;
    OMAPRecord record;
    long addr;
    long end;

    public static RangeIter empty() {
        return new RangeIter(Collections.emptyIterator(), OMAPRecord.empty(), 0, 0);
    }

    public static RangeIter _default() {
        return empty();
    }

    /**
     * A single record mapping the minimum onto itself, so translate leaves every address
     * unchanged.
     */
    public static RangeIter identity(Range<Long> range) {
        return new RangeIter(Collections.emptyIterator(), new OMAPRecord(range.getMinimum(), range.getMinimum()), range.getMinimum(), range.getMaximum());
    }

    public Range<Long> next() {
        while (true) {
            if (this.addr >= this.end) {
                return null;
            }

            // With the current record 0x1000→0x5000, the next one 0x1100→0x9000 and the range
            // [0x1080, 0x1180), the first call returns 0x5080..0x5100. The second call finds no
            // more records and returns 0x9000..0x9080, and the third returns null.
            OMAPRecord record = inner.hasNext() ? inner.next() : new OMAPRecord(this.end, 0);
            long upTo = Math.min(record.getSourceAddress(), this.end);
            long start = this.addr;
            this.addr = upTo;
            OMAPRecord prev = this.record;
            this.record = record;

            // skip empty pieces and pieces that map to nothing
            if (start < upTo && prev.targetAddress != 0) {
                long res_start = prev.translate(start);
                long res_end = prev.translate(upTo);
                return Range.between(res_start, res_end);
            }
        }
    }
}
