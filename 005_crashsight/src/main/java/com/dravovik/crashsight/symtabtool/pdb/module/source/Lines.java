/*
 * Collects a module's line records, works out each record's length, and remaps them through an
 * address map. Callers add lines with addLine and then call finalize once with the covering base
 * and size. finalize runs computeLen first, so lengths exist before remapping. After that,
 * findLinesForRange and retain pick out records that lie wholly inside a range, and display writes
 * them as text. Sortedness is tracked as lines are added, so the sort is skipped when input
 * already arrives in rva order.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.source;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.omap.AddressMap;
import com.dravovik.crashsight.symtabtool.pdb.omap.PdbInternalRva;
import com.dravovik.crashsight.symtabtool.pdb.omap.RvaRangeIter;

import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;

import org.apache.commons.lang3.Range;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

@Data
public class Lines {
    List<Line> lines;
    /**
     * Stays true only while each added rva is at least the previous one; a single drop makes it
     * false for good.
     */
    boolean isSorted;
    long lastRva;

    public Lines() {
        lines = new ArrayList<>();
        isSorted = true;
        lastRva = 0;
    }

    /**
     * findLinesForRange uses this to wrap lines it has already filtered, and the caller decides
     * the sortedness flag.
     */
    public Lines(List<Line> lines, boolean isSorted, long lastRva) {
        this.lines = lines;
        this.isSorted = isSorted;
        this.lastRva = lastRva;
    }

    /**
     * Length starts at 0 and computeLen fills it in. Example: adding rvas 0x10, 0x20 and then 0x18
     * leaves isSorted false after the third call.
     */
    public void addLine(long rva, long num, long fileId) {
        lines.add(new Line(rva, num, 0, fileId));
        isSorted = isSorted && lastRva <= rva;
        lastRva = rva;
    }

    /**
     * Each line's length is the gap to the next line's rva, and the last line runs to base+size.
     * Example: base 0x1000, size 0x30, rvas 0x1000 and 0x1010 give lengths 0x10 and 0x20.
     */
    public void computeLen(long base, long size) {
        if (lines.isEmpty()) {
            return;
        }

        // Sorting first keeps the gaps below from going negative; lines that share an rva get
        // length 0.
        if (!isSorted) {
            lines.sort(
                    Comparator.comparingLong(line -> line.rva)
            );
        }

        for (int i = 0; i < lines.size() - 1; i++) {
            lines.get(i).len = lines.get(i + 1).rva - lines.get(i).rva;
        }
        Line lastLine = lines.get(lines.size() - 1);
        lastLine.len = size - (lastLine.rva - base);
    }

    public void finalize(long base, long size, AddressMap addressMap) {
        computeLen(base, size);

        // Remap each line through the address map; extra ranges become new lines inserted after it
        List<Pair<Long, List<Line>>> extraLines = new ArrayList<>();
        // These track whether remapped start addresses, including inserted lines, still rise in
        // list order, so the final sort runs only when the map reorders them.
        boolean isFullSorted = true;
        long lastRva = 0;

        for (int lineIndex = 0; lineIndex < lines.size(); lineIndex++) {
            Line line = lines.get(lineIndex);

            PdbInternalRva startRva = new PdbInternalRva(line.rva);
            PdbInternalRva endRva = new PdbInternalRva(line.rva + line.len);
            List<Line> newLines = new ArrayList<>();
            // The loop below handles zero, one or several ranges returned for this span.
            RvaRangeIter rvaRangeIter = addressMap.rvaRanges(Range.between(startRva.getAddress(), endRva.getAddress()));
            Range<Long> range;
            int index = 0;
            while ((range = rvaRangeIter.next()) != null) {
                // The first range rewrites the line in place, and later ranges become copies with
                // the same line number and file id. If no range comes back, the line keeps its old
                // rva and len.
                if (index == 0) {
                    line.rva = range.getMinimum();
                    line.len = range.getMaximum() - range.getMinimum();
                    isFullSorted = isFullSorted && lastRva <= line.rva;
                    lastRva = line.rva;
                } else {
                    newLines.add(
                            new Line(
                                    range.getMinimum(),
                                    line.num,
                                    range.getMaximum() - range.getMinimum(),
                                    line.fileId
                            )
                    );
                    isFullSorted = isFullSorted && lastRva <= range.getMinimum();
                    lastRva = range.getMinimum();
                }
                index++;
            }

            if (!newLines.isEmpty()) {
                // Records the index just after the current line, which is where its extras go in
                // the rebuilt list.
                extraLines.add(new ImmutablePair<>((long) (lineIndex + 1), newLines));
            }
        }

        // Rebuilds the list by copying original lines up to each insertion point, then that
        // point's extras. Example: with 3 lines and extras at index 1, the result is line0, the
        // extras, line1, line2.
        if (!extraLines.isEmpty()) {
            List<Line> newLines = new ArrayList<>();
            long next = 0;
            for (Pair<Long, List<Line>> pair : extraLines) {
                List<Line> extra = pair.getRight();
                long idx = next;
                while (idx < pair.getLeft()) {
                    newLines.add(this.lines.get((int) idx));
                    idx++;
                }
                newLines.addAll(extra);
                next = idx;
            }
            // Copies the original lines that follow the last insertion point.
            if (next < this.lines.size()) {
                for (int i = (int) next; i < this.lines.size(); i++) {
                    newLines.add(this.lines.get(i));
                }
            }
            this.lines = newLines;
        }


        // List.sort is stable, so lines with equal rva keep their current order.
        if (!isFullSorted) {
            this.lines.sort(
                    Comparator.comparingLong(line -> line.rva)
            );
        }
    }

    /**
     * Keeps only lines lying entirely within rva..rva+rvaLen. Example: for 0x100 with length 0x20,
     * a line at 0x110 of length 0x10 stays, but one at 0x118 of length 0x10 is dropped. Filtering
     * keeps the order, and the result's lastRva is 0.
     */
    public Lines findLinesForRange(long rva, long rvaLen) {
        List<Line> matchedLines = lines.stream()
                .filter(line -> rva <= line.rva && line.rva + line.len <= rva + rvaLen)
                .collect(Collectors.toList());
        return new Lines(matchedLines, true, 0);
    }

    /**
     * Returns null when the list is empty, or when the range runs exactly from the first line's
     * start to the last line's end. Otherwise it returns the filtered subset. The check looks only
     * at the first and last entries, so it relies on the list being in rva order.
     */
    public Lines retain(long rva, long rvaLen) {
        if (lines.isEmpty()) {
            return null;
        }

        if (rva == lines.get(0).rva) {
            Line lastLine = lines.get(lines.size() - 1);
            if (lastLine.rva + lastLine.len == rva + rvaLen) {
                return null;
            }
        }

        return findLinesForRange(rva, rvaLen);
    }

    public void display(BufferedWriter writer) {
        try {
            for (Line line : this.lines) {
                // rva and len are written in hex, num and fileId in decimal. Write errors are
                // logged and rethrown unchecked, and the writer is not flushed here.
                writer.write(String.format("%x %x %d %d\n", line.rva, line.len, line.num, line.fileId));
            }
        } catch (Exception e) {
            Log.error(e);
            throw new RuntimeException(e);
        }
    }
}
