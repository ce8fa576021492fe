/*
 * Mutable line record with a section offset, length, file index, start and end line and column,
 * and its LineInfoKind.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.source;

import com.dravovik.crashsight.symtabtool.pdb.common.PdbInternalSectionOffset;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class LineInfo {
    PdbInternalSectionOffset offset;
    long length;
    long fileIndex;
    long lineStart;
    long lineEnd;
    long columnStart;
    long columnEnd;
    LineInfoKind kind;
}
