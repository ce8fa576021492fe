package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.common.PdbInternalSectionOffset;

import lombok.Data;
import lombok.ToString;

/**
 * Places a block both by RVA and by section offset, along with its length in bytes.
 */
@Data
@ToString
public class BlockInfo {
    /// The relative virtual address of the block.
    private long rva;

    /// The section offset of the block.
    private PdbInternalSectionOffset offset;

    /// The size, in bytes, of the block.
    private long len;

    public BlockInfo(long rva, PdbInternalSectionOffset offset, long len) {
        this.rva = rva;
        this.offset = offset;
        this.len = len;
    }
}
