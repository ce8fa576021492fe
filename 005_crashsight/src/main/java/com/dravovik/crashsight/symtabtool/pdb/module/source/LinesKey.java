package com.dravovik.crashsight.symtabtool.pdb.module.source;

import lombok.EqualsAndHashCode;

/**
 * Section and offset of a line record; a HashMap key, so equal positions collide.
 */
@EqualsAndHashCode
public class LinesKey {
    int section;
    long offset;

    public LinesKey(int section, long offset) {
        this.section = section;
        this.offset = offset;
    }
}
