/*
 * Parses an OMAP stream into a list of records and translates single addresses or address ranges
 * with it. Both lookups binary-search the records by source address, so the list must be sorted
 * ascending by source. They then apply the record at or just below the address. Ranges are handed
 * to RangeIter, which walks the records that follow.
 */
package com.dravovik.crashsight.symtabtool.pdb.omap;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.Range;

@Data
@NoArgsConstructor
public class OMAPTable {
    List<OMAPRecord> records;

    public static OMAPTable parse(ParseBuffer buff) {
        OMAPTable omap = new OMAPTable();
        // Aligns the buffer to the record size before reading, then reads 8-byte records until the
        // buffer is empty.
        buff.align(OMAPRecord.SIZE);
        assert buff.remaining() % OMAPRecord.SIZE == 0;


        List<OMAPRecord> records = new ArrayList<>((int) (buff.remaining() / OMAPRecord.SIZE));
        while (!buff.isEmpty()) {
            records.add(OMAPRecord.parse(buff));
        }

        omap.records = records;

        return omap;
    }


    /**
     * Matched index, or the insertion point when no source address equals the key.
     */
    public static class SearchResult {
        int index;
        boolean founded;

        public SearchResult(int index, boolean founded) {
            this.index = index;
            this.founded = founded;
        }
    }

    /**
     * Trace with sources 0x1000, 0x2000, 0x3000 and key 0x2500: m=1 moves l to 2, then m=2 moves r
     * to 1, so the result is index 2, not found. An empty list returns index 0, not found.
     */
    public SearchResult binarySearchByKey(List<OMAPRecord> arr, long key) {
        int l = 0;
        int r = arr.size() - 1;
        int index = 0;
        SearchResult sr = new SearchResult(-1, false);
        while (l <= r) {
            int m = (l + r) / 2;
            OMAPRecord midElement = arr.get(m);
            if (midElement.sourceAddress == key) {
                index = m;
                sr.founded = true;
                break;
            } else if (midElement.sourceAddress > key) {
                r = m - 1;
            } else {
                l = m + 1;
            }
            index = l;
        }

        sr.index = index;
        return sr;
    }

    public Long lookup(long address) {
        List<OMAPRecord> records = this.getRecords();

        SearchResult index = this.binarySearchByKey(records, address);
        // Without an exact match, the covering record is the one before the insertion point; for
        // key 0x2500 above that is the 0x2000 record. A key below the first source, or an empty
        // table, gives -1 and so null.
        int i = index.founded ? index.index : index.index - 1;
        if (i < 0) {
            return null;
        }
        OMAPRecord prev = records.get(i);

        // A zero target means the address has no counterpart.
        if (prev.getTargetAddress() == 0) {
            return null;
        } else {
            return prev.translate(address);
        }
    }

    public RangeIter lookupRange(Range<Long> range) {
        long addr = range.getMinimum();
        long end = range.getMaximum();
        // The range is read as half-open [minimum, maximum), so equal ends give no pieces.
        if (end <= addr) {
            return RangeIter.empty();
        }

        OMAPRecord prev;
        List<OMAPRecord> subList;
        List<OMAPRecord> records = this.getRecords();

        // Picks the record covering the range start, plus the records after it, for RangeIter.
        // When the start lies below every source, an empty record with target 0 covers it, so that
        // leading stretch yields no range.
        SearchResult index = this.binarySearchByKey(records, addr);
        if (index.founded) {
            prev = records.get(index.index);
            subList = records.subList(index.index + 1, records.size());
        } else if (index.index == 0) {
            prev = OMAPRecord.empty();
            subList = records;
        } else {
            prev = records.get(index.index - 1);
            subList = records.subList(index.index, records.size());
        }

        return new RangeIter(subList.iterator(), prev, addr, end);
    }
}
