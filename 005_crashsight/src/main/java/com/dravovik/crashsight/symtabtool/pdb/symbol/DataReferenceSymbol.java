/*
 * Parses a data reference symbol by reading sumName and symbolIndex with readU32, a module number
 * with readU16, and then a name decoded according to the record type. The reads follow constructor
 * argument order. Any exception while reading returns null.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class DataReferenceSymbol {
    long sumName;
    long symbolIndex;
    int module;
    String name;

    public DataReferenceSymbol(long sumName, long symbolIndex, int module, String name) {
        this.sumName = sumName;
        this.symbolIndex = symbolIndex;
        this.module = module;
        this.name = name;
    }

    public static DataReferenceSymbol parse(ParseBuffer buf, int rectype) {
        try {
            return new DataReferenceSymbol(buf.readU32(), buf.readU32(), buf.readU16(),
                    Utils.parseSymbolName(buf, rectype));
        } catch (Exception e) {
            return null;
        }
    }
}
