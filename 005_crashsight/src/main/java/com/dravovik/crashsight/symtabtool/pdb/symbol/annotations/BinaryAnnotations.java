/*
 * Holds the annotation bytes of a symbol record; the constructor stores the array reference
 * without copying it.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol.annotations;

import lombok.Data;

@Data
public class BinaryAnnotations {
    byte[] data;

    public BinaryAnnotations(byte[] data) {
        this.data = data;
    }
}
