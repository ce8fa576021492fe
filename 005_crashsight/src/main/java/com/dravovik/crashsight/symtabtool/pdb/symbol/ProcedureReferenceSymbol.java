/*
 * Parses a procedure reference record into a Lombok value object. The global flag is chosen from
 * the record type alone. Three fixed-width fields and then a name are read in a fixed order, and
 * any exception during reading yields null rather than a partly built object.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ProcedureReferenceSymbol {

    boolean global;
    long sumName;
    long symbolIndex;
    int  module;
    String name;


    public static ProcedureReferenceSymbol parse(ParseBuffer pdbBuffer,int type) {
        try {
            boolean global = false;
            // record types that mark a global procedure reference
            if(
                    type==4389 ||
                    type==1024
                    ){
                global = true;  
            }
            // The two 32-bit reads go into long and the 16-bit module into int, so unsigned values
            // stay non-negative. The read order must match the record layout.
            long sumName     = pdbBuffer.readU32();
            long symbolIndex = pdbBuffer.readU32();
            int module       = pdbBuffer.readU16();

            String name = Utils.parseSymbolName(pdbBuffer,type);
            ProcedureReferenceSymbol procedureReferenceSymbol = new ProcedureReferenceSymbol(global, sumName, symbolIndex, module, name);
            return procedureReferenceSymbol;
        } catch (Exception e) {
            return null;
        }
    }
}
