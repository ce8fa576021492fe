package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.module.source.FileInfo;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

/**
 * The "Program" for the C13 line info is the sequence of SubsectionKind::FileChecksums,
 * SubsectionKind::Lines, where FileChecksums contains the files path, checksum and starting
 * offset to the debug lines.
 */
@Data
public class C13LineProgram {

    ParseBuffer buffer;

    DebugFileChecksumsSubsection fileChecksums;

    public C13LineProgram() {
    }

    public static C13LineProgram parse(ParseBuffer buf) {
        C13LineProgram lineProgram = new C13LineProgram();
        // Find File Checksums subsection.
        DebugSubsectionIterator subsections = new DebugSubsectionIterator(buf);
        // This search consumes its own iterator only; getLines rescans the whole buffer, so Lines
        // subsections before the checksums are still found.
        DebugSubsection checksums = subsections.find(DebugSubsectionKind.FileChecksums);

        DebugFileChecksumsSubsection fileChecksums;
        if (checksums != null) {
            fileChecksums = new DebugFileChecksumsSubsection(checksums.getBuffer());
        } else {
            // A missing FileChecksums subsection is treated as an empty one.
            fileChecksums = DebugFileChecksumsSubsection.empty();
        }

        // The whole buffer is kept so getLines can walk every subsection again.
        lineProgram.buffer = buf;
        lineProgram.fileChecksums = fileChecksums;
        return lineProgram;
    }

    /**
     * Build an iterator over the files in the C13LineProgram.
     *
     * @return an iterator over file info data.
     */
    public C13FileIterator getFiles() {
        return new C13FileIterator(this.fileChecksums.getEntries());
    }

    /**
     * Build an iterator over the line entries of all Lines subsections.
     *
     * @return an iterator over line info data.
     */
    public C13LineIterator getLines() {
        // Make a subsection iterator.

        DebugSubsectionIterator iterator = new DebugSubsectionIterator(buffer);

        // Empty inner iterators make the first next() call fall through to pulling the first Lines
        // subsection.
        return new C13LineIterator(iterator, // outer section iterator
                                   DebugLinesBlockIterator.empty(), // line block header iterator
                                   DebugLinesIterator.empty(),
                                   DebugColumnsIterator.empty());
    }

    /**
     * Get information about this file, by seeking into the file checksums subsection.
     *
     * @param fileChecksumsOffset offset of the entry within the file checksums subsection
     * @return the file info of the entry at that offset
     */
    public FileInfo getFileInfo(long fileChecksumsOffset) {
        // The offset is relative to the checksums subsection; at its end next() returns null and
        // this line throws NullPointerException.
        FileChecksumEntry checksumEntry = this.fileChecksums.getEntriesAtOffset(fileChecksumsOffset).next();
        return new FileInfo(checksumEntry.getName(), checksumEntry.getChecksum());
    }
}
