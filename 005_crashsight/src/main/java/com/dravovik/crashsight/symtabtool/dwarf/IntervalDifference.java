/*
 * Finds code ranges that debug-info subroutines cover but symbol-table symbols do not. Both inputs
 * are first merged into runs, and then for each subroutine run the gaps between symbol runs are
 * emitted as new Symbols carrying the subroutine's name and source path. isInter separately walks
 * a symbol table and logs neighbouring symbols that intersect, and main prints three worked
 * examples.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.Subroutine;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.symtab.Symbol;
import com.dravovik.crashsight.symtabtool.symtab.SymbolTable;

import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

public class IntervalDifference {


    /**
     * Each symbol is compared only with the last merged run, so the merge is correct only if
     * lastNext yields symbols in ascending address order. Merging widens the end address of the
     * table's own Symbol object in place.
     */
    private static Vector<Symbol> mergeIntervals(SymbolTable table) {
        Vector<Symbol> result = new Vector<>();
        Symbol symbol = table.lastNext();
        if (symbol == null) {
            return result;
        }

        result.add(symbol);

        symbol = table.lastNext();
        while (symbol != null) {
            Symbol lastSymbol = result.get(result.size() - 1);
            // Touching ranges merge as well as overlapping ones; for example, 12..15 followed by
            // 15..20 becomes 12..20.
            if (symbol.getAddress() <= lastSymbol.getEndAddress()) {
                lastSymbol.setEndAddress(Math.max(lastSymbol.getEndAddress(), symbol.getEndAddress()));
            } else {
                result.add(symbol);
            }
            symbol = table.lastNext();
        }
        return result;
    }

    /**
     * Subroutines merge only when they overlap or touch and their names match ignoring case; the
     * kept Subroutine's high pc is widened in place.
     */
    private static Vector<Subroutine> mergeIntervals(Vector<Subroutine> intervals) {
        if (intervals == null || intervals.isEmpty()) {
            return new Vector<>();
        }

        Vector<Subroutine> result = new Vector<>();
        result.add(intervals.get(0));

        for (int i = 1; i < intervals.size(); i++) {
            Subroutine curr = intervals.get(i);
            Subroutine last = result.get(result.size() - 1);

            // In main's third test, 3..4 "B1" and 5..6 "B2" stay separate because they neither
            // touch nor share a name.
            if (curr.getLowPc() <= last.getHighPc() && StringUtils.equalsIgnoreCase(curr.getName(), last.getName())) {
                last.setHighPc(Math.max(last.getHighPc(), curr.getHighPc()));
            } else {
                result.add(curr);
            }
        }

        return result;
    }

    /**
     * Test1 traced: the symbol runs are 12..15 and 18..25 and the subroutine is 10..20. The gap
     * 10..12 is emitted, the cursor moves to 15, then 15..18 is emitted and the cursor moves to
     * 25. Since 25 is not below 20, no tail is added.
     */
    public static Vector<Symbol> getDifference(SymbolTable a, Vector<Subroutine> b) {
        Vector<Symbol> mergedA = mergeIntervals(a);
        Vector<Subroutine> mergedB = mergeIntervals(b);


        Log.warn("mergedA size: " + mergedA.size());
        Log.warn("mergedB size: " + mergedB.size());
        Vector<Symbol> result = new Vector<>();

        for (Subroutine interval : mergedB) {
            long bEnd = interval.getHighPc();
            long bStart = interval.getLowPc();

            long currentStart = bStart;

            // The scan restarts at the first symbol run for every subroutine, so the cost is
            // subroutine runs times symbol runs.
            for (Symbol intervalA : mergedA) {
                long aStart = intervalA.getAddress();
                long aEnd = intervalA.getEndAddress();

                // Runs that end at or before the cursor lie wholly in the part already handled.
                if (aEnd <= currentStart) {
                    continue;
                }

                // Because runs are ascending, no later run can overlap this subroutine once one
                // starts at or past its end.
                if (aStart >= bEnd) {
                    break;
                }

                if (currentStart < aStart) {
                    Symbol diff = new Symbol();
                    diff.setAddress(currentStart);
                    diff.setEndAddress(aStart);
                    diff.setFunction(interval.getName());
                    diff.setSourceFile(interval.getFilePathFromSymtab());
                    result.add(diff);
                }

                // The cursor can move past bEnd, as in Test2, where 5..30 covers all of 10..20;
                // the tail check below then adds nothing.
                currentStart = aEnd;
            }

            if (currentStart < bEnd) {
                Symbol diff = new Symbol();
                diff.setAddress(currentStart);
                diff.setEndAddress(bEnd);
                diff.setFunction(interval.getName());
                diff.setSourceFile(interval.getFilePathFromSymtab());
                result.add(diff);
            }
        }

        return result;
    }

    /**
     * Skips symbols that have more than one entry and compares each remaining symbol with the
     * previous remaining one. The result is false only when no such symbol exists; otherwise it is
     * true whether or not any intersection was logged.
     */
    public static boolean isInter(SymbolTable table) {
        table.rewind();
        Symbol lastSymbol = table.lastNext();
        // rewind first ensures lastNext starts from the beginning of the table.
        while (lastSymbol != null && lastSymbol.getEntries().size() > 1) {
            lastSymbol = table.lastNext();
        }

        if (lastSymbol == null) {
            return false;
        }

        Symbol currSymbol = table.lastNext();
        while (currSymbol != null) {
            if (currSymbol.getEntries().size() > 1) {
                currSymbol = table.lastNext();
                continue;
            }

            boolean inter = lastSymbol.inter(currSymbol);
            if (inter) {
                Log.error("cross symbol %s", currSymbol.toString());
                Log.error("cross last %s", lastSymbol.toString());
            }
            lastSymbol = currSymbol;
            currSymbol = table.lastNext();
        }
        return true;
    }

    public static Symbol make(long address, long end, String function) {
        Symbol symbol = new Symbol();
        symbol.setAddress(address);
        symbol.setEndAddress(end);
        symbol.setFunction(function);
        return symbol;
    }

    public static Subroutine make2(long lowPc, long highPc, String name) {
        Subroutine subroutine = new Subroutine();
        subroutine.setLowPc(lowPc);
        subroutine.setHighPc(highPc);
        subroutine.setName(name);
        return subroutine;
    }

    /**
     * Expected outputs are 10..12 and 15..18 for Test1, nothing for Test2, and 3..4 B1 and 5..6 B2
     * for Test3.
     */
    public static void main(String[] args) {
        SymbolTable a = new SymbolTable();
        a.add(make(12, 15, "A1"));
        a.add(make(18, 25, "A2"));

        Vector<Subroutine> b = new Vector<Subroutine>();
        b.add(make2(10, 20, "B1"));

        System.out.println("Test1: " + formatResult(getDifference(a, b)));
        a = new SymbolTable();
        a.add(make(5, 30, "A1"));
        b.clear();
        b.add(make2(10, 20, "B1"));
        System.out.println("Test2: " + formatResult(getDifference(a, b)));
        a = new SymbolTable();
        a.add(make(1, 2, "A1"));
        b.clear();
        b.add(make2(3, 4, "B1"));
        b.add(make2(5, 6, "B2"));
        System.out.println("Test3: " + formatResult(getDifference(a, b)));
    }

    /**
     * Prints one "start,end,function" line per result.
     */
    private static String formatResult(Vector<Symbol> result) {
        StringBuilder sb = new StringBuilder();
        for (Symbol interval : result) {
            sb.append(interval.getAddress()).append(",").append(interval.getEndAddress()).append(",").append(interval.getFunction());
            sb.append("\n");
        }
        return sb.toString();
    }
}
