/*
 * Parses a public symbol record. A 32-bit flags word is split into four booleans by bit masks,
 * then a section offset and a name are read. Any exception during parsing returns null instead of
 * throwing.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.common.PdbInternalSectionOffset;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PublicSymbol {

    /**
     * Each mask selects one bit of the flags word read in parse. For example, flags 0b0011 (3)
     * gives code and function true and managed and misl false.
     */
    public static long CVPSF_CODE     = 0b00000001;  //!< True if this symbol is code.
    public static long CVPSF_FUNCTION = 0b00000010;  //!< True if this symbol is a function.
    public static long CVPSF_MANAGED  = 0b00000100;  //!< True if managed code or data.
    public static long CVPSF_MSIL     = 0b00001000;  //!< True if managed IL code

    boolean code;
    boolean function;
    boolean managed;
    /**
     * Holds the result of the CVPSF_MSIL mask.
     */
    boolean misl;
    PdbInternalSectionOffset offset;
    String name; 


    public static PublicSymbol parse(ParseBuffer pdbBuffer, int type) {
        try {
            // The flags word is read as an unsigned 32-bit long before the offset and name. Bits
            // beyond the four masks are ignored.
            long flags = pdbBuffer.readU32();
            boolean code = (flags & CVPSF_CODE)!=0;
            boolean function = (flags & CVPSF_FUNCTION)!=0;
            boolean managed = (flags & CVPSF_MANAGED)!=0;
            boolean misl = (flags & CVPSF_MSIL)!=0;
            PdbInternalSectionOffset offset = PdbInternalSectionOffset.parse(pdbBuffer);
            String name = Utils.parseSymbolName(pdbBuffer,type);
            PublicSymbol publicSymbol = new PublicSymbol(code,function,managed,misl,offset,name);
            return publicSymbol;
        } catch (Exception e) {
            return null;
        }
    }
}
