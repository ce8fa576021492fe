/*
 * Parses a named constant: a readU32 type index, then a value parsed as a Variant of VariantEnum,
 * then a name decoded according to the record type. The reads follow argument order.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.common.Variant;
import com.dravovik.crashsight.symtabtool.pdb.common.VariantEnum;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class ConstantSymbol {
    private boolean managed;
    private long typeIndex;
    private Variant variant;
    private String name;

    public ConstantSymbol(boolean managed, long typeIndex, Variant variant, String name) {
        this.managed = managed;
        this.typeIndex = typeIndex;
        this.variant = variant;
        this.name = name;
    }

    public static ConstantSymbol parse(ParseBuffer buf, int rectype) {
        try {
            // Only record type 0x112d marks the constant as managed.
            return new ConstantSymbol((rectype == 0x112d), buf.readU32(),
                    new Variant(VariantEnum.class).parse(buf), Utils.parseSymbolName(buf, rectype));
        } catch (Exception e) {
            // A failed read anywhere in the record returns null rather than a partially built
            // symbol.
            return null;
        }
    }
}
