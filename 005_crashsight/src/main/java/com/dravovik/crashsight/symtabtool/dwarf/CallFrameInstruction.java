/*
 * Decodes one call frame instruction into a CallFrameInstruction with a single field set, which
 * names the operation and holds its operands. The top two bits of the opcode byte select the three
 * compact forms, which pack their operand into the low six bits. Any other byte is matched whole
 * against the CfiOperations constants. A set-location address may use the CIE's pointer encoding,
 * and expression blocks are skipped rather than kept.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

class CallFrameInstruction {
    /**
     * 0xC0 isolates the two high opcode bits. The low mask is ~0xC0, so ANDing it with an 8-bit
     * opcode keeps the other six bits.
     */
    public static int CFI_INSTRUCTION_HIGH_BITS_MASK = 0xC0;
    public static int CFI_INSTRUCTION_LOW_BITS_MASK = ~(CFI_INSTRUCTION_HIGH_BITS_MASK);
    /**
     * One field per instruction kind. parse sets only the field that matches the opcode and leaves
     * the rest null.
     */
    SetLoc setLoc;
    AdvanceLoc advanceLoc;
    DefCfa defCfa;
    DefCfaSf defCfaSf;
    DefCfaRegister defCfaRegister;
    DefCfaOffset defCfaOffset;
    DefCfaOffsetSf defCfaOffsetSf;
    DefCfaExpression defCfaExpression;
    Undefined undefined;
    SameValue sameValue;
    Offset offset;
    OffsetExtendedSf offsetExtendedSf;
    ValueOffset valueOffset;
    ValueOffsetSf valueOffsetSf;
    CfaRegister cfaRegister;
    CfaExpression expression;
    ValExpression valExpression;
    Restore restore;
    RememberState rememberState;
    RestoreState restoreState;
    ArgsSize argsSize;
    Nop nop;

    /**
     * Consumes exactly the bytes of one instruction, leaving the reader at the next one. Throws
     * UnknownCallFrameInstruction for an unlisted opcode, and returns null when a DW_CFA_set_loc
     * pointer cannot be decoded.
     */
    public static CallFrameInstruction parse(Reader reader, DwEhPe pe, PointerEncodingParameters parameters) throws UnknownCallFrameInstruction {
        CallFrameInstruction instruction = new CallFrameInstruction();
        short op = reader.readU8();
        // Example: op 0x45 has high bits 0x40, so it is advance_loc with delta 5. Op 0x86 has
        // 0x80, an offset rule for register 6 followed by a ULEB128 offset. Op 0xC3 restores
        // register 3.
        int high_2bit = (op & (CFI_INSTRUCTION_HIGH_BITS_MASK));
        if (high_2bit == 0x40) {
            int lowbits = (op & (CFI_INSTRUCTION_LOW_BITS_MASK));
            instruction.advanceLoc = new AdvanceLoc(lowbits);
            return instruction;
        }

        if (high_2bit == 0x80) {
            Register register = new Register(op & (CFI_INSTRUCTION_LOW_BITS_MASK));
            // The offset here is unsigned; the _sf forms below read a signed SLEB128 instead.
            long offset = reader.readULeb128();
            instruction.offset = new Offset(register, offset);
            return instruction;
        }

        if (high_2bit == 0xC0) {
            Register register = new Register(op & (CFI_INSTRUCTION_LOW_BITS_MASK));
            instruction.restore = new Restore(register);
            return instruction;
        }

        // Only bytes whose two high bits are both clear get here, so the full byte is compared
        // with the extended opcode constants.
        switch (op) {
            case CfiOperations.DW_CFA_nop:
                instruction.nop = new Nop();
                break;
            case CfiOperations.DW_CFA_set_loc: {
                long address = 0;

                // If the CIE gave an FDE address encoding, the target is decoded with it, and a
                // null pointer or a null pointer.direct aborts with null. Without an encoding, the
                // address is read raw at parameters.addressSize.
                if (pe != null) {
                    Pointer pointer = Augmentation.parseEncodedPointer(pe, parameters, reader);
                    if (pointer == null || pointer.direct == null) {
                        Log.error("UnsupportedPointerEncoding");
                        return null;
                    }
                    address = pointer.direct;
                } else {
                    address = reader.readAddress(parameters.addressSize);
                }
                instruction.setLoc = new SetLoc(address);
            }
            break;
            // advance_loc1, 2 and 4 hold the delta in an unsigned 1-, 2- or 4-byte field. It is
            // widened to long, so a 4-byte delta of 0xFFFFFFFF stays positive.
            case CfiOperations.DW_CFA_advance_loc1: {
                short delta = reader.readU8();
                instruction.advanceLoc = new AdvanceLoc(delta);
            }
            break;
            case CfiOperations.DW_CFA_advance_loc2: {
                int delta = reader.readU16();
                instruction.advanceLoc = new AdvanceLoc(delta);
            }
            break;
            case CfiOperations.DW_CFA_advance_loc4: {
                long delta = reader.readU32();
                instruction.advanceLoc = new AdvanceLoc(delta);
            }
            break;
            case CfiOperations.DW_CFA_offset_extended: {
                // The register number is read as a ULEB128 and cast to int, keeping only its low
                // 32 bits. Every register operand below is read the same way.
                Register register = new Register((int) reader.readULeb128());
                instruction.offset = new Offset(register, reader.readULeb128());
            }
            break;
            case CfiOperations.DW_CFA_restore_extended: {
                Register register = new Register((int) reader.readULeb128());
                instruction.restore = new Restore(register);
            }
            break;
            case CfiOperations.DW_CFA_undefined: {
                Register register = new Register((int) reader.readULeb128());
                instruction.undefined = new Undefined(register);
            }
            break;

            case CfiOperations.DW_CFA_same_value: {
                Register register = new Register((int) reader.readULeb128());
                instruction.sameValue = new SameValue(register);
            }
            break;
            // The first ULEB128 is the register whose rule changes, and the second is the register
            // that now holds its value.
            case CfiOperations.DW_CFA_register: {
                Register destRegister = new Register((int) reader.readULeb128());
                Register srcRegister = new Register((int) reader.readULeb128());
                instruction.cfaRegister = new CfaRegister(destRegister, srcRegister);
            }
            break;
            // remember_state and restore_state have no operands, so only the marker object is
            // built.
            case CfiOperations.DW_CFA_remember_state: {
                instruction.rememberState = new RememberState();
            }
            break;

            case CfiOperations.DW_CFA_restore_state: {
                instruction.restoreState = new RestoreState();
            }
            break;

            // def_cfa reads a register and an unsigned offset; def_cfa_register and def_cfa_offset
            // each read only one of the two.
            case CfiOperations.DW_CFA_def_cfa: {
                Register register = new Register((int) reader.readULeb128());
                long offset = reader.readULeb128();
                instruction.defCfa = new DefCfa(register, offset);
            }
            break;

            case CfiOperations.DW_CFA_def_cfa_register: {
                Register register = new Register((int) reader.readULeb128());
                instruction.defCfaRegister = new DefCfaRegister(register);
            }
            break;

            case CfiOperations.DW_CFA_def_cfa_offset: {
                long offset = reader.readULeb128();
                instruction.defCfaOffset = new DefCfaOffset(offset);
            }
            break;

            // The block must still be consumed so that the next instruction starts at the right
            // byte. The bytes are not kept; an empty Expression marks the rule as an expression,
            // which the Breakpad writer cannot express and leaves out.
            case CfiOperations.DW_CFA_def_cfa_expression: {
                // skip the expression bytes
                reader.split(reader.readULeb128());
                instruction.defCfaExpression = new DefCfaExpression(new Expression());
            }
            break;

            case CfiOperations.DW_CFA_expression: {
                Register register = new Register((int) reader.readULeb128());
                // The register is read first, then the block length, and the block is skipped in
                // the same way as for def_cfa_expression.
                reader.split(reader.readULeb128());
                instruction.expression = new CfaExpression(register, new Expression());
            }
            break;

            // The _sf variants read a signed SLEB128 offset, so negative values such as -8 are
            // kept. offset_extended_sf, def_cfa_sf and val_offset_sf all share this shape.
            case CfiOperations.DW_CFA_offset_extended_sf: {
                Register register = new Register((int) reader.readULeb128());
                long offset = reader.readSLeb128();
                instruction.offsetExtendedSf = new OffsetExtendedSf(register, offset);
            }
            break;
            case CfiOperations.DW_CFA_def_cfa_sf: {
                Register register = new Register((int) reader.readULeb128());
                long offset = reader.readSLeb128();
                instruction.defCfaSf = new DefCfaSf(register, offset);
            }
            break;
            case CfiOperations.DW_CFA_def_cfa_offset_sf: {
                long offset = reader.readSLeb128();
                instruction.defCfaOffsetSf = new DefCfaOffsetSf(offset);
            }
            break;
            // val_offset reads an unsigned ULEB128 offset, and its _sf twin below reads a signed
            // one.
            case CfiOperations.DW_CFA_val_offset: {
                Register register = new Register((int) reader.readULeb128());
                long offset = reader.readULeb128();
                instruction.valueOffset = new ValueOffset(register, offset);
            }
            break;
            case CfiOperations.DW_CFA_val_offset_sf: {
                Register register = new Register((int) reader.readULeb128());
                long offset = reader.readSLeb128();
                instruction.valueOffsetSf = new ValueOffsetSf(register, offset);
            }
            break;
            case CfiOperations.DW_CFA_val_expression: {
                Register register = new Register((int) reader.readULeb128());
                reader.split(reader.readULeb128());
                instruction.valExpression = new ValExpression(register, new Expression());
            }
            break;

            // The ULEB128 operand is the argument size stored in ArgsSize.
            case CfiOperations.DW_CFA_GNU_args_size: {
                long size = reader.readULeb128();
                instruction.argsSize = new ArgsSize(size);
            }
            break;
            default:
                // The opcode is written in decimal in the message.
                throw new UnknownCallFrameInstruction(String.format("UnknownCallFrameInstruction[%d]", op));
        }

        return instruction;
    }
}
