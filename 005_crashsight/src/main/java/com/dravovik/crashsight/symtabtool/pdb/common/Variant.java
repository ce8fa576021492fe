/*
 * Parses a numeric leaf from PDB data into a map that holds the decoded value under the key for
 * its width and sign.
 */
package com.dravovik.crashsight.symtabtool.pdb.common;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import java.util.EnumMap;

public class Variant extends EnumMap<VariantEnum, Long> {

    public Variant(Class<VariantEnum> keyType) {
        super(keyType);
    }

    /**
     * A leading u16 below 0x8000 is itself the value. Otherwise it names the type of the value
     * that follows; 0x8004 followed by four bytes gives a U32 entry. Unknown prefixes are logged
     * and add nothing. Entries are never removed, so a reused instance keeps its earlier keys.
     */
    public Variant parse(ParseBuffer buffer) {
        int prefix = buffer.readU16();
        if (prefix < 0x8000) {
            this.put(VariantEnum.U16, (long) prefix);
        } else if (prefix == 0x8000) { // u8
            this.put(VariantEnum.U8, (long)buffer.readU8());
        } else if (prefix == 0x8001) { // i16
            this.put(VariantEnum.I16, (long)buffer.readI16());
        } else if (prefix == 0x8003) { // i32
            this.put(VariantEnum.I32, (long)buffer.readI32());
        } else if (prefix == 0x8009) { // i64
            this.put(VariantEnum.I64, buffer.readI64());
        } else if (prefix == 0x8002) { //u16
            this.put(VariantEnum.U16, (long)buffer.readU16());
        } else if (prefix == 0x8004) { // u32
            this.put(VariantEnum.U32, buffer.readU32());
        } else if (prefix == 0x800a) { // u64
            this.put(VariantEnum.U64, buffer.readI64());
        } else {
            Log.error("UnexpectedNumericPrefix(%d)", prefix);
        }
        return this;
    }
}
