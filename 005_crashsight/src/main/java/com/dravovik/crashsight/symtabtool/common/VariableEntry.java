/*
 * Lombok @Data holder for a named byte block, its hex text, readable form, size and section offset
 * (defaults to -1).
 */
package com.dravovik.crashsight.symtabtool.common;

import lombok.Data;

@Data
public class VariableEntry {
    private String name;
    private byte[] block;
    private String blockHex;
    private long sectionOffset = -1;

    private String readable;
    private long size ;
}
