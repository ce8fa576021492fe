/*
 * Runs the call frame instructions of one CIE or FDE against a shared UnwindContext and hands back
 * the unwind table one row at a time. The factories set the alignment factors and address span; an
 * FDE table expects its context to have already run the CIE's initial instructions, which _new
 * arranges. nextRow feeds instructions to evaluate until a location instruction closes the current
 * row and returns it. When the instructions run out it returns a final row ending at
 * lastEndAddress, and null after that.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

// Evaluates the call frame instructions of a CIE or FDE and yields the rows of
// the unwind table, each row holding the rules for an address range.
class UnwindTable {

    // The incremental state used to compute the next row in the table.
    UnwindContext ctx;

    // The instructions of CIE and FDE.
    CallFrameInstructionIter instructions;
    // The code alignment factor. It is used for DW_CFA_advance_loc.
    long codeAlignmentFactor;
    // The data alignment factor. It is used to determine the actual offset
// from DW_CFA_offset* instructions.
    long dataAlignmentFactor;

    // The next row's start address.
    long nextStartAddress;

    // The last row's end address. Equal to the FDE's initial address +
// the FDE's address range length, or 0 for a CIE's table.
    long lastEndAddress;

    /**
     * Set once the closing row is handed out, so the next nextRow call returns null.
     */
    boolean returnedLastRow;

    public UnwindTable(long codeAlignmentFactor, long dataAlignmentFactor, long nextStartAddress, long lastEndAddress, boolean returnedLastRow, CallFrameInstructionIter instructions, UnwindContext ctx) {
        this.codeAlignmentFactor = codeAlignmentFactor;
        this.dataAlignmentFactor = dataAlignmentFactor;
        this.nextStartAddress = nextStartAddress;
        this.lastEndAddress = lastEndAddress;
        this.returnedLastRow = returnedLastRow;
        this.instructions = instructions;
        this.ctx = ctx;
    }

    public static UnwindTable _new(UnwindSection section,
                                   BaseAddresses bases,
                                   UninitializedUnwindContext ctx,
                                   FrameDescriptionEntry fde) {
        // Initializing first runs the CIE's initial instructions on ctx and saves its initial
        // rules, so the FDE table starts from those rules and restore has something to fall back
        // on.
        UnwindContext initContext = ctx.initialize(section, bases, fde.cie);
        return newForFde(section, bases, initContext, fde);
    }

    /**
     * A CIE table starts at address 0 and its last row ends at 0, since a CIE covers no address
     * range of its own.
     */
    public static UnwindTable newForCie(UnwindSection section,
                                        BaseAddresses bases,
                                        UnwindContext ctx,
                                        CommonInformationEntry cie) {
        // The default row pushed by UnwindContext's constructor or reset satisfies this.
        assert ctx.stack().length >= 1;
        return new UnwindTable(
                cie.codeAlignmentFactor,
                cie.dataAlignmentFactor,
                0,
                0,
                false,
                cie.instructions(section, bases),
                ctx);
    }

    public static UnwindTable newForFde(UnwindSection section,
                                        BaseAddresses bases,
                                        UnwindContext ctx,
                                        FrameDescriptionEntry fde) {
        assert ctx.stack().length >= 1;
        // The last row ends at the FDE's initial address plus its length, e.g. 0x1000 + 0x40 =
        // 0x1040.
        return new UnwindTable(
                fde.cie.codeAlignmentFactor,
                fde.cie.dataAlignmentFactor,
                fde.initialAddress,
                fde.initialAddress + fde.len(),
                false,
                fde.instructions(section, bases),
                ctx);
    }


    // Returns the next row of the table, or null once all rows have been returned.
    public UnwindTableRow nextRow() {
        if (ctx.stack().length < 1) return null;

        // Each call opens the next row where the previous one ended.
        ctx.setStartAddress(nextStartAddress);
        try {
            while (true) {
                CallFrameInstruction instruction = instructions.next();

                if (instruction == null) {
                    if (returnedLastRow == false) {
                        // The returned row is the context's live current row, which the next call
                        // edits, so a caller that keeps rows must _clone them.
                        UnwindTableRow row = ctx.row();
                        // Instructions are exhausted: the open row runs to lastEndAddress, which
                        // is 0 for a CIE table.
                        row.endAddress = lastEndAddress;
                        returnedLastRow = true;
                        return row;
                    } else {
                        return null;
                    }
                }

                // Only set-location and advance-location instructions end a row; every other
                // instruction just edits it.
                if (evaluate(instruction)) {
                    return ctx.row();
                }
            }
        } catch (RuntimeException e) {
            // Logged and rethrown, so callers still see the failure.
            Log.error(e);
            throw e;
        }
    }

    // Evaluate call frame instruction. Returns true if the instruction ends the
// current row, false if it only changed the current row.
    public boolean evaluate(CallFrameInstruction instruction) {
        // Branch on the type of instruction and perform its associated logic.
        if (instruction.setLoc != null) {
            // Moving backwards before the current row's start is rejected.
            if (instruction.setLoc.address < ctx.startAddress()) {
                throw new RuntimeException("InvalidAddressRange");
            }

            // The current row ends where the next begins, at the absolute address given.
            nextStartAddress = instruction.setLoc.address;
            ctx.row().endAddress = nextStartAddress;
            return true;
        }

        if (instruction.advanceLoc != null) {
            // Delta is in code alignment units and relative to the current row's start: delta 4,
            // factor 4, start 0x1000 gives 0x1010.
            long delta = instruction.advanceLoc.delta * codeAlignmentFactor;
            nextStartAddress = ctx.startAddress() + delta;
            ctx.row().endAddress = nextStartAddress;
            return true;
        }

        if (instruction.defCfa != null) {
            CfaRule rule = new CfaRule();
            rule.registerAndOffset = new RegisterAndOffset(instruction.defCfa.register, instruction.defCfa.offset);
            ctx.setCfa(rule);
        }
        if (instruction.defCfaSf != null) {
            CfaRule rule = new CfaRule();
            // Factored offsets are multiplied by the data alignment factor: 2 with factor -8 gives
            // -16.
            rule.registerAndOffset = new RegisterAndOffset(instruction.defCfaSf.register, instruction.defCfaSf.factoredOffset * dataAlignmentFactor);
            ctx.setCfa(rule);
        }
        if (instruction.defCfaRegister != null) {
            // Changes only the register of the existing register-and-offset rule, in place; a CFA
            // without that part throws.
            RegisterAndOffset registerAndOffset = ctx.cfa().registerAndOffset;
            if (registerAndOffset == null) throw new RuntimeException("CfiInstructionInInvalidContext");
            registerAndOffset.register = instruction.defCfaRegister.register;
        }

        if (instruction.defCfaOffset != null) {
            RegisterAndOffset registerAndOffset = ctx.cfa().registerAndOffset;
            if (registerAndOffset == null) throw new RuntimeException("CfiInstructionInInvalidContext");
            registerAndOffset.offset = instruction.defCfaOffset.offset;
        }

        if (instruction.defCfaOffsetSf != null) {
            RegisterAndOffset registerAndOffset = ctx.cfa().registerAndOffset;
            if (registerAndOffset == null) throw new RuntimeException("CfiInstructionInInvalidContext");
            registerAndOffset.offset = instruction.defCfaOffsetSf.factoredOffset * dataAlignmentFactor;
        }

        if (instruction.defCfaExpression != null) {
            CfaRule rule = new CfaRule();
            // Replaces the whole CFA rule with a new one holding the expression.
            rule.expression = instruction.defCfaExpression.expression;
            ctx.setCfa(rule);
        }

        if (instruction.undefined != null) {
            ctx.setRegisterRule(instruction.undefined.register, RegisterRule.undefined());
        }

        if (instruction.sameValue != null) ctx.setRegisterRule(instruction.sameValue.register, RegisterRule.sameValue());

        if (instruction.offset != null) {
            // Stores the register's rule at the scaled offset, e.g. factored 3 with factor -4
            // gives offset -12.
            ctx.setRegisterRule(instruction.offset.register, RegisterRule.offset(instruction.offset.factoredOffset * dataAlignmentFactor));
        }

        if (instruction.offsetExtendedSf != null) {
            ctx.setRegisterRule(instruction.offsetExtendedSf.register, RegisterRule.offset(instruction.offsetExtendedSf.factoredOffset * dataAlignmentFactor));
        }

        if (instruction.valueOffset != null) {
            ctx.setRegisterRule(instruction.valueOffset.register, RegisterRule.valueOffset(instruction.valueOffset.factoredOffset * dataAlignmentFactor));
        }

        if (instruction.valueOffsetSf != null) {
            ctx.setRegisterRule(instruction.valueOffsetSf.register, RegisterRule.valueOffset(instruction.valueOffsetSf.factoredOffset * dataAlignmentFactor));
        }

        if (instruction.cfaRegister != null) {
            ctx.setRegisterRule(instruction.cfaRegister.destRegister, RegisterRule.register(instruction.cfaRegister.srcRegister));
        }

        if (instruction.expression != null) {
            ctx.setRegisterRule(instruction.expression.register, RegisterRule.expression(instruction.expression.expression));
        }

        if (instruction.valExpression != null) {
            ctx.setRegisterRule(instruction.valExpression.register, RegisterRule.valExpression(instruction.valExpression.expression));
        }

        if (instruction.restore != null) {
            // getInitialRule gives null until saveInitialRules has run, which happens only after a
            // CIE's initial instructions finish.
            RegisterRule initial_rule = ctx.getInitialRule(instruction.restore.register);

            ctx.setRegisterRule(instruction.restore.register, initial_rule);
        }

        if (instruction.rememberState != null) {
            // Saves a clone of the current row; the stack holds MAX_UNWIND_STACK_DEPTH (4) rows
            // including the base, so a fourth nested push throws CfiStackFull.
            ctx.pushRow();
        }

        if (instruction.restoreState != null) {
            assert ctx.stack().length > 0;
            // Keep the start_address from the current row.
            if (ctx.stack().length == 1) throw new RuntimeException("PopWithEmptyStack");
            // The row popped back to gets the current start address, so the restored rules apply
            // from here and not from where they were saved; popping the base row throws first.
            long start_address = ctx.startAddress();
            ctx.popRow();
            ctx.setStartAddress(start_address);
        }

        if (instruction.argsSize != null) {
            ctx.row().savedArgsSize = instruction.argsSize.size;
        }
        if (instruction.nop != null) {
            Log.debug("nop");
        }

        // Rule-only changes keep the row open, so nextRow reads further.
        return false;
    }
}
