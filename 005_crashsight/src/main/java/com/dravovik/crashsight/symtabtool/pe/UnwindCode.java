/*
 * Decodes one entry of a Windows x64 unwind code array into an operation, a register number and a
 * byte offset. parse reads the code_offset byte, then an op byte whose low nibble is the operation
 * and high nibble the info, then any operand slots. It returns the next index so processCfi can
 * loop over the array. getName maps register numbers 0-15 to general registers, 16 to $rip and
 * 17-32 to $xmm0-$xmm15, and any other number to an empty string; UnwindInfo also uses it for the
 * frame register.
 */
package com.dravovik.crashsight.symtabtool.pe;

public class UnwindCode {
    public byte code_offset;
    public byte Register;
    public UnwindOperation operation;
    /**
     * Byte amount for Alloc and SaveNonVolatile; stays 0 for codes that carry no amount.
     */
    public int offset;
    public StackFrameOffset sfo;
    public boolean is_error;

    public int parse(byte[] code_bytes, int i, byte frame_register) {
        code_offset = code_bytes[i];
        i++;
        byte trg_op_info;
        byte trg_op_code;
        trg_op_code = (byte) (code_bytes[i] & 0xf);
        trg_op_info = (byte) ((code_bytes[i] >> 4) & 0xf);
        i++;
        switch (trg_op_code) {
            case 0: {
                Register = trg_op_info;
                operation = UnwindOperation.PushNonVolatile;
                break;
            }
            // Large alloc: info 0 reads a 16-bit operand scaled by 8 and info 1 an unscaled 32-bit
            // operand; any other info value leaves offset at 0 and reads no operand.
            case 1: {
                operation = UnwindOperation.Alloc;
                if (trg_op_info == 0) {
                    i = WORD_read(code_bytes, i);
                } else if (trg_op_info == 1) {
                    i = DW_read(code_bytes, i);
                }
                break;
            }
            case 2: {
                operation = UnwindOperation.Alloc;
                // Small alloc of 8 to 128 bytes: op byte 0x32 gives info 3, so 3*8+8 = 32.
                offset = trg_op_info * 8 + 8;
                break;
            }
            case 3: {
                operation = UnwindOperation.SetFPRegister;
                break;
            }
            case 4: {
                operation = UnwindOperation.SaveNonVolatile;
                Register = trg_op_info;
                i = WORD_read(code_bytes, i);
                // sfo depends only on whether the function declares a frame register.
                if (frame_register == 0) {
                    sfo = StackFrameOffset.RSP;
                } else {
                    sfo = StackFrameOffset.FP;
                }
                break;
            }
            case 5: {
                operation = UnwindOperation.SaveNonVolatile;
                Register = trg_op_info;
                i = DW_read(code_bytes, i);
                if (frame_register == 0) {
                    sfo = StackFrameOffset.RSP;
                } else {
                    sfo = StackFrameOffset.FP;
                }
                break;
            }
            // Operations 6 to 9 become no-ops, but their 2 or 4 operand bytes are still skipped so
            // the index lands on the next code.
            case 6: {
                operation = UnwindOperation.Noop;
                i += 2;
                break;
            }
            case 7: {
                operation = UnwindOperation.Noop;
                i += 4;
                break;
            }
            case 8: {
                operation = UnwindOperation.Noop;
                i += 2;
                break;
            }
            case 9: {
                operation = UnwindOperation.Noop;
                i += 4;
                break;
            }
            case 10: {
                operation = UnwindOperation.PushMachineFrame;
                if (trg_op_info == 0) {
                    is_error = false;
                } else if (trg_op_info == 1) {
                    is_error = true;
                }
                break;
            }
            // Unknown operation numbers consume no operand bytes.
            default: {
                operation = UnwindOperation.Noop;
                break;
            }
        }
        return i;
    }


    private int WORD_read(byte[] code_bytes, int i) {
        // Little-endian 16-bit value times 8: bytes 0x10, 0x00 give 16*8 = 128.
        offset = ((code_bytes[i++] & 0xff) + (code_bytes[i++] & 0xff) * 0x100) * 8;
        return i;
    }

    private int DW_read(byte[] code_bytes, int i) {
        // Little-endian 32-bit value, not scaled: bytes 0x00, 0x10, 0x00, 0x00 give 0x1000 = 4096.
        offset = (code_bytes[i++] & 0xff) + (code_bytes[i++] & 0xff) * 0x100
                + (code_bytes[i++] & 0xff) * 0x100 * 0x100
                + (code_bytes[i++] & 0xff) * 0x100 * 0x100 * 0x100;
        return i;
    }

    public String getRegisterName() {
        return getName(this.Register);
    }

    static String getName(byte register) {
        switch (register) {
            case 0:
                return "$rax";
            case 1:
                return "$rcx";
            case 2:
                return "$rdx";
            case 3:
                return "$rbx";
            case 4:
                return "$rsp";
            case 5:
                return "$rbp";
            case 6:
                return "$rsi";
            case 7:
                return "$rdi";
            case 8:
                return "$r8";
            case 9:
                return "$r9";
            case 10:
                return "$r10";
            case 11:
                return "$r11";
            case 12:
                return "$r12";
            case 13:
                return "$r13";
            case 14:
                return "$r14";
            case 15:
                return "$r15";
            case 16:
                return "$rip";
            case 17:
                return "$xmm0";
            case 18:
                return "$xmm1";
            case 19:
                return "$xmm2";
            case 20:
                return "$xmm3";
            case 21:
                return "$xmm4";
            case 22:
                return "$xmm5";
            case 23:
                return "$xmm6";
            case 24:
                return "$xmm7";
            case 25:
                return "$xmm8";
            case 26:
                return "$xmm9";
            case 27:
                return "$xmm10";
            case 28:
                return "$xmm11";
            case 29:
                return "$xmm12";
            case 30:
                return "$xmm13";
            case 31:
                return "$xmm14";
            case 32:
                return "$xmm15";
            default:
                return "";
        }
    }
}
