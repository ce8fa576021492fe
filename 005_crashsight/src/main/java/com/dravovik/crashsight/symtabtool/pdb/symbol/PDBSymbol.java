/*
 * Holds one function or public symbol: its name, address, length, parameter size, optional source
 * lines and an id. getFrom copies it onto a narrower address range, and display writes it as one
 * text line, followed by its source lines for non-public symbols.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.module.source.Lines;

import java.io.BufferedWriter;

import lombok.Data;

@Data
public class PDBSymbol {

    String name;
    boolean isPublic;
    /**
     * When true, display adds the "m " marker right after the record keyword.
     */
    boolean isMultiple;
    long rva;
    long len;
    long parameterSize;
    Lines source;
    long id;

    public PDBSymbol(String name,
                     boolean isPublic,
                     boolean isMultiple,
                     long rva,
                     long len,
                     long parameterSize,
                     Lines source,
                     long id) {
        this.name = name;
        this.isPublic = isPublic;
        this.isMultiple = isMultiple;
        this.rva = rva;
        this.len = len;
        this.parameterSize = parameterSize;
        this.source = source;
        this.id = id;
    }

    public PDBSymbol getFrom(long rva, long len) {
        // retain narrows the line table to the new range; when it gives null, the copy keeps the
        // full table instead.
        Lines source = this.source.retain(rva, len);
        if (source == null) {
            source = this.source;
        }
        // Only rva, len and source change; every other field is carried over unchanged.
        return new PDBSymbol(name, isPublic, isMultiple, rva, len, parameterSize, source, id);
    }

    /**
     * Writes one line with numbers in hex. PUBLIC lines leave out len and never print source
     * lines. Example: a multiple FUNC at rva 0x1000, len 0x20, parameterSize 0 prints "FUNC m 1000
     * 20 0 name". Write errors are logged and rethrown unchecked.
     */
    public void display(BufferedWriter bw) {
        try {
            if (this.isPublic) {
                bw.write(String.format("PUBLIC %s%x %x %s\n",
                        isMultiple ? "m " : "",
                        rva, parameterSize, name));
            } else {
                bw.write(String.format("FUNC %s%x %x %x %s\n",
                        isMultiple ? "m " : "",
                        rva, len, parameterSize, name));
                // Without source lines, a FUNC symbol writes only its header line.
                if (source != null) {
                    source.display(bw);
                }
            }
        } catch (Exception e) {
            Log.error(e);
            throw new RuntimeException(e);
        }
    }
}
