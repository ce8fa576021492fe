/*
 * Holds a register-variable symbol record: a 32-bit type index, a 16-bit register number and a
 * name, read in that order by parse.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class RegisterVariableSymbol {
    private long typeIndex;
    private int register;
    String name;

    public RegisterVariableSymbol(long typeIndex, int register, String name) {
        this.typeIndex = typeIndex;
        this.register = register;
        this.name = name;
    }

    /**
     * recordLen is passed on to Utils.parseSymbolName, which reads the name after the two fixed
     * fields.
     */
    public static RegisterVariableSymbol parse(ParseBuffer b, int recordLen) {
        long typeIndex = b.readU32();
        int register = b.readU16();
        String name = Utils.parseSymbolName(b, recordLen);
        return new RegisterVariableSymbol(typeIndex, register, name);
    }
}
