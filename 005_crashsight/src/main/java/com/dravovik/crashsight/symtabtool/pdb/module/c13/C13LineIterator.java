package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.module.source.LineInfo;

public class C13LineIterator {

    DebugSubsectionIterator sections;
    DebugLinesBlockIterator blocks;
    DebugLinesIterator lines;
    DebugColumnsIterator columns;

    public C13LineIterator(DebugSubsectionIterator sections,
                           DebugLinesBlockIterator blocks,
                           DebugLinesIterator lines,
                           DebugColumnsIterator columns) {
        this.sections = sections;
        this.blocks = blocks;
        this.lines = lines;
        this.columns = columns;
    }

    /**
     * Advance the iterator and return a line info, if available.
     */
    public LineInfo next() {
        // If there are no lines, then we pop an entry from the outer section iterator.
        while (true) {
            LineEntry line = this.lines.next();
            if (line != null) {
                // Column entries, if present, are advanced in step with the line entries.
                ColumnNumberEntry column = this.columns.next();
                // Marked entries are skipped, but their column entry has already been read, so
                // lines and columns stay paired.
                if (line.mark != null) continue;
                LineNumberEntry lineInfo = line.number;

                DebugLinesHeader linesOffset = this.blocks.header;
                DebugLinesBlockHeader blocks = this.lines.block;

                LineInfo info = new LineInfo();
                // Line offsets are relative to the lines header; e.g. header offset 0x1000 plus
                // entry offset 0x20 gives 0x1020.
                info.setOffset(linesOffset.offset.add(lineInfo.getOffset()));
                // Entries carry no length of their own, so it stays zero.
                info.setLength(0);
                info.setFileIndex(blocks.getFileIndex());
                info.setLineStart(lineInfo.getStartLine());
                info.setLineEnd(lineInfo.getEndLine());
                // Column is null when the block carries no column data, leaving the column fields
                // unset.
                if (column != null) {
                    info.setColumnStart(column.startColumn);
                    info.setColumnEnd(column.endColumn);
                }
                info.setKind(lineInfo.getKind());

                return info;
            }

            // Repopulate the line-block iterator
            DebugLinesBlock block = this.blocks.next();
            if (block != null) {
                this.lines = block.getLines();
                this.columns = block.getColumns();
                continue;
            }

            // Repopulate the subsection iterator, find the next line info section.
            DebugSubsection section = this.sections.next();
            if (section == null) {
                return null;
            }
            // Subsections of any other kind are skipped and the loop pulls the next one.
            if (section.kind == DebugSubsectionKind.Lines) {
                this.blocks = DebugLinesSubsection.parse(section.buffer).getBlocks();
            }
        }
    }
}
