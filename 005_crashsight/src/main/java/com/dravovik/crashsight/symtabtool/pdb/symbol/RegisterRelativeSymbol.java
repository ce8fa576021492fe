/*
 * Parses a register-relative variable record, in order, from the buffer: a signed displacement, a
 * type index, a 16-bit register number, and a name whose parsing is given the record type. Any
 * exception returns null.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class RegisterRelativeSymbol {

    int offset;         //!< offset from the Register
    long typeIndex; //<! type of this variable
    int register;       //<! register or memory to use as a base pointer/

    String name;

    public static RegisterRelativeSymbol parse(ParseBuffer pdbBuffer, int type) {
        try {
            RegisterRelativeSymbol registerRelativeSymbol = new RegisterRelativeSymbol();
            // The offset is read signed, so negative displacements from the register are kept. The
            // unsigned 32-bit type index needs a long to stay non-negative.
            registerRelativeSymbol.offset = pdbBuffer.readI32();
            registerRelativeSymbol.typeIndex = pdbBuffer.readU32();
            registerRelativeSymbol.register = pdbBuffer.readU16();
            registerRelativeSymbol.name = Utils.parseSymbolName(pdbBuffer,type);
            return registerRelativeSymbol;
        } catch (Exception e) {
            return null;
        }
    }
}
