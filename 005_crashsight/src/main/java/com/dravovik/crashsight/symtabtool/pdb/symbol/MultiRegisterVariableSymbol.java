/*
 * Parses a record made of a 32-bit type index, a register count and that many register-and-name
 * entries. The width of the count depends on kind, and every entry reuses the same kind to read
 * its name. If any read throws, parse returns null instead of a partial object.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class MultiRegisterVariableSymbol {

    private long typeIndex;
    private List<RegisterVariable> registers;

    public MultiRegisterVariableSymbol(long typeIndex, List<RegisterVariable> registers) {
        this.typeIndex = typeIndex;
        this.registers = registers;
    }

    public static MultiRegisterVariableSymbol parse(ParseBuffer buffer, int kind) {
        try {
            long typeIndex = buffer.readU32();
            int count = 0;
            // these two kinds store the register count as 16 bits, the others as 8 bits
            if (kind == 4375 || kind == 4116) {
                count = buffer.readU16();
            } else {
                count = buffer.readU8();
            }
            // The count is unsigned, so there are at most 65535 entries with the 16-bit form or
            // 255 with the 8-bit one.
            List<RegisterVariable> registers = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                registers.add(RegisterVariable.parse(buffer, kind));
            }
            return new MultiRegisterVariableSymbol(typeIndex, registers);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * One entry: a 16-bit register number read before its name.
     */
    static class RegisterVariable {

        int register;
        String name;

        public RegisterVariable(int register, String name) {
            this.register = register;
            this.name = name;
        }

        public static RegisterVariable parse(ParseBuffer buffer, int kind) {
            return new RegisterVariable(buffer.readU16(), Utils.parseSymbolName(buffer, kind));
        }
    }
}
