/*
 * Wraps one 32-bit id read from the parse buffer. parse returns null if that read throws, so
 * callers must check for null.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class BuildInfoSymbol {
    long id;

    public BuildInfoSymbol(long id) {
        this.id = id;
    }

    public static BuildInfoSymbol parse(ParseBuffer buffer) {
        try {
            return new BuildInfoSymbol(
                    /* id */
                    buffer.readU32()
            );
        } catch (Exception e) {
            // TODO don't ignore any error
            return null;
        }
    }
}
