/*
 * Reads a procedure record from the buffer, field by field, into a mutable bean. Two booleans come
 * only from the record type: global and dpc. After them, seven 32-bit fields, a section offset,
 * one flags byte and the name are read strictly in sequence. A zero parent or next becomes null.
 * Any exception during parsing makes parse return null, so callers see either a full symbol or
 * nothing.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.common.PdbInternalSectionOffset;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ProcedureSymbol {

    private boolean global; // static or global
    private boolean dpc;

    private Long parent; // null when the record has no parent
    private long end; 
    private Long next; // null when the record has no next
    private long len; 
    private long dbgStartOffset; 
    private long dbgEndOffset; 
    private long typeIndex; 
    private PdbInternalSectionOffset offset; 
    private ProcedureFlags flags;
    String name; 

    public static ProcedureSymbol parse(ParseBuffer pdbBuffer,int type) {
        try {
            ProcedureSymbol dataSymbol = new ProcedureSymbol();
            // record types that mark a global procedure
            boolean global =  (
                    type==4368||
                            type==4107 ||
                            type==4423
                    );
            dataSymbol.setGlobal(global);

            // dpc is set only for the two listed types and is computed independently of global, so
            // a type in neither list leaves both false.
            boolean dpc = (type==4437||type==4438 );
            dataSymbol.setDpc(dpc);

            // A raw zero is stored as null, for example parent 0 gives null while 12 gives 12. The
            // end field gets no such mapping and keeps a zero as read.
            long parent    = pdbBuffer.readU32();                             
            dataSymbol.setParent(parent==0?null:parent);                      

            dataSymbol.setEnd(pdbBuffer.readU32());                           
            long next  = pdbBuffer.readU32();
            dataSymbol.setNext(next==0?null:next);

            dataSymbol.setLen(pdbBuffer.readU32());                           
            dataSymbol.setDbgStartOffset(pdbBuffer.readU32());                
            dataSymbol.setDbgEndOffset(pdbBuffer.readU32());                  
            dataSymbol.setTypeIndex(pdbBuffer.readU32());                      

            // The offset and the single flags byte follow the seven 32-bit reads and come before
            // the name. Reordering any read would shift every later field.
            dataSymbol.setOffset(PdbInternalSectionOffset.parse(pdbBuffer));   
            dataSymbol.setFlags(ProcedureFlags.parse(pdbBuffer));

            String name = Utils.parseSymbolName(pdbBuffer,type);
            dataSymbol.setName(name);

            return dataSymbol;
        } catch (Exception e) {
            return null;
        }
    }
}
