/*
 * Gathers a PDB's public and procedure symbols, keyed by RVA, and turns them into a PDBSymbols
 * map. Publics go straight into map. A new procedure is held as a pending symbol, gets
 * register-relative entries through addEbp, and enters map only on closeProcedure, so calls must
 * come in that order. moveToPdbSymbols converts each entry with mvToPdbSymbol and splits sized
 * symbols into the RVA ranges the address map yields. It then sorts these by start and merges
 * adjacent ranges that share a symbol id into one span.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.PDBContributions;
import com.dravovik.crashsight.symtabtool.pdb.PDBSections;
import com.dravovik.crashsight.symtabtool.pdb.common.PdbInternalSectionOffset;
import com.dravovik.crashsight.symtabtool.pdb.framedata.FrameTable;
import com.dravovik.crashsight.symtabtool.pdb.module.source.Lines;
import com.dravovik.crashsight.symtabtool.pdb.module.source.SourceLineCollector;
import com.dravovik.crashsight.symtabtool.pdb.omap.AddressMap;
import com.dravovik.crashsight.symtabtool.pdb.omap.PdbInternalRva;
import com.dravovik.crashsight.symtabtool.pdb.omap.Rva;
import com.dravovik.crashsight.symtabtool.pdb.omap.RvaRangeIter;
import com.dravovik.crashsight.symtabtool.pdb.types.TypeDumper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.Range;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class RvaSymbols {
    /**
     * Selected symbols keyed by RVA; a key holds one symbol, and later arrivals at that key update
     * it or flag it.
     */
    Map<Long, SelectedSymbol> map;
    /**
     * RVA of the pending procedure symbol, used as its key by closeProcedure.
     */
    long rva;
    SelectedSymbol symbol;

    /**
     * Next id given to a newly created SelectedSymbol; it is incremented after each creation.
     */
    long lastId;

    /**
     * Use this to build instances: the implicit constructor leaves map null.
     */
    public static RvaSymbols empty() {
        RvaSymbols sbs = new RvaSymbols();
        sbs.map = new HashMap<>(0);
        sbs.rva = 0;
        sbs.symbol = null;
        sbs.lastId = 0;
        return sbs;
    }

    public void addPublicSymbol(PublicSymbol symbol, PDBSections sections, PDBContributions contributions, AddressMap addressMap) {
        Rva internalRva = symbol.getOffset().toRva(addressMap);
        // Publics whose offset has no RVA in the address map are skipped.
        if (internalRva == null || internalRva.isNone()) {
            return;
        }
        if (!symbol.isCode() && !symbol.isFunction()) {
            // A public symbol not flagged as code or function is kept only
            // when both its section and its section contribution are code.
            if (!sections.isCode(symbol.getOffset().getSection()) || !contributions.isCode(symbol.getOffset().getSection(), symbol.getOffset().getOffset())) {
                return;
            }
        }
        String name = symbol.getName();
        // Constant strings and constant numbers are not kept as symbols.
        if (filterPublic(name)) {
            return;
        }


        // A public at an RVA already taken merges into the existing entry instead of adding a
        // second one.
        SelectedSymbol sel = map.getOrDefault(internalRva.getAddress(), null);
        if (sel != null) {
            sel.updatePublic(symbol);
        } else {
            PdbInternalSectionOffset symOffset = symbol.getOffset();
            // A public comes from no module stream, hence module index -1.
            sel = new SelectedSymbol(name, 0, true, false, symOffset, null, 0, 0, new Lines(), new ArrayList<>(0), lastId, -1);
            map.put(internalRva.getAddress(), sel);
            lastId++;
        }
    }

    /**
     * An existing entry at the block's RVA is updated in place. Otherwise a new symbol becomes
     * pending, with the source lines for the block's offset and length, until closeProcedure
     * stores it.
     */
    public void addProcedureSymbol(SourceLineCollector lineCollector, ProcedureSymbol s, BlockInfo bl, int moduleIndex, int targetModuleIndex) {
        String name = s.getName();
        SelectedSymbol sel = map.get(bl.getRva());
        if (sel != null) {
            sel.updatePrivate(s, bl, lineCollector, moduleIndex, targetModuleIndex);
        } else {
            Lines l = lineCollector.collectSourceLines(bl.getOffset(), bl.getLen());
            this.rva = bl.getRva();
            symbol = new SelectedSymbol(name, s.getTypeIndex(), false, false, bl.getOffset(), s.getOffset(), bl.getLen(), 0, l, new ArrayList<>(), lastId, moduleIndex);
            lastId++;
        }
    }

    public SelectedSymbol getSymbolAt(long rva) {
        return map.get(rva);
    }

    /**
     * The first symbol at an RVA wins; a later one is dropped and the kept one is marked
     * isMultiple.
     */
    public void addSymbol(SelectedSymbol sel, BlockInfo bl) {
        SelectedSymbol prev = map.getOrDefault(bl.getRva(), null);
        if (prev != null) {
            prev.isMultiple = true;
        } else {
            map.put(bl.getRva(), sel);
        }
    }

    /**
     * Does nothing when no procedure is pending, for example after closeProcedure.
     */
    public void addEbp(RegisterRelativeSymbol s) {
        if (symbol != null) {
            symbol.ebp.add(new EBPInfo(s.getTypeIndex(), s.getOffset()));
        }
    }

    public void closeProcedure() {
        if (symbol != null) {
            // the pending procedure symbol is stored under its RVA
            map.put(rva, symbol);
            symbol = null;
        }
    }

    public Pair<List<PDBSymbol>, Map<SymbolKey, Long>> splitAndCollect(TypeDumper dumper, AddressMap addressMap, FrameTable frameTable) {
        // Keys compare by rva alone, so two keys with the same start collapse into one entry
        // holding the later index.
        TreeMap<SymbolKey, Long> m = new TreeMap<>(Comparator.comparingLong((SymbolKey k) -> k.rva));
        List<PDBSymbol> out = new ArrayList<>(map.size());

        for (Map.Entry<Long, SelectedSymbol> e : map.entrySet()) {
            long rva = e.getKey();
            SelectedSymbol sel = e.getValue();

            if (sel.offset.getOffset() == 0x17410) {
                Log.info("break");
            }

            Pair<PDBSymbol, PdbInternalSectionOffset> pdbSymAndProcOffset = sel.mvToPdbSymbol(dumper, rva, addressMap, frameTable);
            PDBSymbol pdbSymbol = pdbSymAndProcOffset.getKey();
            PdbInternalSectionOffset procOffset = pdbSymAndProcOffset.getValue();
            // index is the position pdbSymbol will take in out, tying each key to its list entry.
            long index = out.size();

            // A sized symbol's range is mapped from internal RVAs to RVAs, which may yield several
            // pieces, and each piece gets its own key with its start and length. For example,
            // pieces 0x1000–0x1010 and 0x2000–0x2008 give keys (0x1000, 0x10) and (0x2000, 0x8).
            if (pdbSymbol.len != 0) {
                PdbInternalRva procRva = procOffset.toInternalRva(addressMap);
                PdbInternalRva procRvaEnd = new PdbInternalRva(procRva.getAddress() + pdbSymbol.len);

                RvaRangeIter it = addressMap.rvaRanges(Range.between(procRva.getAddress(), procRvaEnd.getAddress()));
                for (Range<Long> rvaRange; (rvaRange = it.next()) != null; ) {
                    m.put(new SymbolKey(rvaRange.getMinimum(), rvaRange.getMaximum() - rvaRange.getMinimum()), index);
                }
            } else {
                // Zero-length symbols keep their own map RVA as key, with length 0.
                m.put(new SymbolKey(rva, 0), index);
            }

            out.add(pdbSymbol);
        }
        return new ImmutablePair<>(out, m);
    }

    /**
     * Expects entries in ascending rva order, as the TreeMap from splitAndCollect gives. Runs of
     * consecutive keys with the same symbol id merge into one span from the first start to the
     * last end, which also covers the gaps between them.
     */
    public PDBSymbols fillTheGaps(List<PDBSymbol> symbolList, Map<SymbolKey, Long> symbolIndexByRva) {
        TreeMap<Long, PDBSymbol> m = PDBSymbols.empty().map;

        long next = 0;
        int i = 0;
        long len = 0;
        PDBSymbol currentSymbol = null;
        long currentSymbolId = 0;
        for (Map.Entry<SymbolKey, Long> entry : symbolIndexByRva.entrySet()) {
            long symbolIndex = entry.getValue();
            long rva = entry.getKey().rva;
            long symbolLen = entry.getKey().len;
            if (i == 0) {
                next = rva;
                len = symbolLen;
                currentSymbol = symbolList.get((int) symbolIndex);
                currentSymbolId = currentSymbol.id;
            } else {
                PDBSymbol sb = symbolList.get((int) symbolIndex);

                if (currentSymbolId == sb.id) {
                    // Example: next 0x1000 and a key at 0x1020 of length 0x8 give len 0x1020 -
                    // 0x1000 + 0x8 = 0x28.
                    len = rva - next + symbolLen;
                } else {
                    m.put(next, currentSymbol.getFrom(next, len));
                    currentSymbol = sb;
                    currentSymbolId = sb.id;
                    next = rva;
                    len = symbolLen;
                }
            }

            i++;
        }
        // Flushes the last run; with no entries currentSymbol stays null and the result is empty.
        if (currentSymbol != null) {
            m.put(next, currentSymbol.getFrom(next, len));
        }
        return new PDBSymbols(m);
    }

    public boolean isConstantString(String name) {
        if (name != null && name.startsWith("??_C")) {
            return true;
        }
        return false;
    }

    public boolean isConstantNumber(String name) {
        if (name == null) return false;

        if (name.startsWith("__")) {
            // Since name starts with "__", this removes just that leading pair, so "__xmm@..."
            // becomes "xmm@...".
            String nameUndecorated = name.replaceFirst("__", "");
            if (nameUndecorated.startsWith("real@") || nameUndecorated.startsWith("xmm@") || nameUndecorated.startsWith("ymm@")) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public boolean filterPublic(String name) {
        if (isConstantString(name) || isConstantNumber(name)) {
            return true;
        }

        return false;
    }

    public PDBSymbols moveToPdbSymbols(TypeDumper dumper, AddressMap addressMap, FrameTable frameTable) {
        // A procedure still pending, with no closeProcedure call, is not in map and is left out.
        if (this.map.isEmpty()) {
            return PDBSymbols.empty();
        }

        Pair<List<PDBSymbol>, Map<SymbolKey, Long>> pair = splitAndCollect(dumper, addressMap, frameTable);
        return fillTheGaps(pair.getLeft(), pair.getRight());
    }
}
