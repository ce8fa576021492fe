/*
 * Builds source line records for a code range of a PDB module. The constructor drains the module's
 * line program into a map keyed by section and offset, then regroups those lines into one
 * offset-sorted TreeMap per section. collectSourceLines slices that index by offset, converts each
 * line's section offset to an address through the AddressMap, and resolves the line's file to an
 * id from SourceFiles.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.source;

import com.dravovik.crashsight.symtabtool.pdb.common.PdbInternalSectionOffset;
import com.dravovik.crashsight.symtabtool.pdb.omap.AddressMap;
import com.dravovik.crashsight.symtabtool.pdb.omap.PdbInternalRva;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class SourceLineCollector {

    LinkedHashMap<LinesKey, LineInfo> lines;
    /**
     * Section number to its lines ordered by offset, so a code range becomes one subMap call
     * instead of a scan over every line.
     */
    Map<Long, TreeMap<Long, LineInfo>> sectionIndex;

    AddressMap addressMap;
    SourceFiles sourceFiles;
    LineProgram lineProgram;

    public SourceLineCollector(AddressMap addressMap, SourceFiles sourceFiles, LineProgram lineProgram) {
        LinkedHashMap<LinesKey, LineInfo> lines = new LinkedHashMap<>();

        LineIterator lineIterator = lineProgram.getLines();
        LineInfo lineInfo;

        // The iterator signals its end with null.
        while ((lineInfo = lineIterator.next()) != null) {
            PdbInternalSectionOffset offset = lineInfo.getOffset();
            lines.put(new LinesKey(offset.getSection(), offset.getOffset()), lineInfo);
        }

        this.addressMap = addressMap;
        this.sourceFiles = sourceFiles;
        this.lines = lines;
        this.lineProgram = lineProgram;

        // per-section index of lines, sorted by offset
        this.sectionIndex = new HashMap<>();
        for (Map.Entry<LinesKey, LineInfo> entry : lines.entrySet()) {
            LinesKey key = entry.getKey();
            sectionIndex.computeIfAbsent((long) key.section, k -> new TreeMap<>())
                    .put(key.offset, entry.getValue());
        }
    }

    public Lines collectSourceLines(PdbInternalSectionOffset offset, long length) {
        Lines lines = new Lines();

        if (this.lines.isEmpty()) {
            return lines;
        }

        // Exclusive end: offset 0x100 with length 0x20 takes lines at offsets 0x100 through 0x11F,
        // because subMap excludes its upper bound.
        long endOffset = offset.getOffset() + length;
        // Sentinel so the first line always looks up its file; after that the name lookup runs
        // only when the file index changes between consecutive lines.
        long currentFile = Long.MAX_VALUE;
        long currentFileId = 0;
        // A section with no lines leaves the result empty.
        TreeMap<Long, LineInfo> sectionLines = sectionIndex.get((long) offset.getSection());
        if (sectionLines != null) {
            for (LineInfo lineInfo : sectionLines.subMap(offset.getOffset(), endOffset).values()) {
                PdbInternalRva internalRva = lineInfo.getOffset().toInternalRva(addressMap);
                if (currentFile != lineInfo.getFileIndex()) {
                    FileInfo file = lineProgram.getFileInfo(lineInfo.getFileIndex());
                    currentFile = lineInfo.getFileIndex();
                    currentFileId = sourceFiles.getId(file.getName());
                }
                lines.addLine(internalRva.getAddress(), lineInfo.getLineStart(), currentFileId);
            }
        }

        return lines;
    }
}
