package com.dravovik.crashsight.symtabtool.dwarf;

// An unwinding context is the state of the calling context of a frame, where
// all their callee-saved registers are sitting in their caller's stack frames.
class UnwindContext {

    /**
     * The base row takes one slot, so three nested DW_CFA_remember_state fit. A fourth makes
     * pushRow throw CfiStackFull.
     */
    public static final int MAX_UNWIND_STACK_DEPTH = 4;

    // A stack of unwind table rows. We push new rows when evaluating
// `DW_CFA_remember_state` instructions, and pop them when evaluating
// `DW_CFA_restore_state`.
    UnwindTableRow[] stackStorage;
    /**
     * Count of live rows in stackStorage. Slots at or above it are stale and never read.
     */
    long stackLen;

    // Each register's "initial rule" as described by the initial
// instructions. These are used by `DW_CFA_restore` to reset the register
// to its initial state.
    RegisterRuleMap initialRules;

    // Initial rules are only available once the CIE's initial instructions
// have been run and saved.
    boolean isInitialized;

    public UnwindContext() {
        this.stackStorage = new UnwindTableRow[MAX_UNWIND_STACK_DEPTH];
        this.stackLen = 0;

        this.initialRules = RegisterRuleMap._default();
        this.isInitialized = false;
        reset();
    }

    // Reset to a single default row and no initial rules.
    public void reset() {
        // Ensure that there is a valid row on the stack.
        stackLen = 0;
        // The push cannot fail here, since stackLen was just zeroed. The call sits outside the
        // assert so it also runs without -ea.
        boolean pushed = tryPush(UnwindTableRow._default());
        assert pushed;
        initialRules.clear();
        isInitialized = false;
        assertFullyUninitialized();
    }

    // Push a new row on the stack. Returns false if the stack is full.
    public boolean tryPush(UnwindTableRow row) {
        if (stackLen < stackStorage.length) {
            stackStorage[(int) stackLen] = row;
            stackLen++;
            return true;
        }
        return false;
    }

    // Assert that this context is fully uninitialized.
    public void assertFullyUninitialized() {
        assert !isInitialized;
        assert (initialRules.rules().length == 0);
        assert stack().length == 1;
        assert stack()[0].isDefault();
    }


    // Get a copy of this context's row stack, from oldest pushed to youngest pushed.
    UnwindTableRow[] stack() {
        // The array is new on each call, but the rows in it are the stored ones. Edits through
        // row() therefore change the live top row.
        UnwindTableRow[] result = new UnwindTableRow[(int) stackLen];
        System.arraycopy(stackStorage, 0, result, 0, (int) stackLen);
        return result;
    }

    // Get a reference to this context's current row.
    public UnwindTableRow row() {
        return stack()[(int) (stackLen - 1)];
    }

    // Set the current row's starting address.
    public void setStartAddress(long address) {
        row().startAddress = address;
    }

    // Get the current row's starting address.
    public long startAddress() {
        return row().startAddress;
    }

    // Set this context's current CFA rule.
    public void setCfa(CfaRule rule) {
        row().cfa = rule;
    }

    // Get this context's current CFA rule.
    public CfaRule cfa() {
        return row().cfa;
    }

    // Set the given register's rule.
    public void setRegisterRule(Register register,
                                RegisterRule rule) {
        row().registers.set(register, rule);
    }

    // Return the initial rule for the given register as given by the CIE,
// or null if this context is not initialized.
    public RegisterRule getInitialRule(Register register) {
        // Rules exist only after saveInitialRules has run on this context.
        if (!isInitialized)
            return null;
        return initialRules.get(register);
    }

    // Save the current set of register rules on the stack.
//
// Throws `CfiStackFull` if the stack capacity is exhausted.
    public void pushRow() {
        // The pushed row is a clone, so later edits to the new top row leave the remembered row as
        // it was.
        if (!tryPush(row()._clone())) {
            throw new RuntimeException("CfiStackFull");
        }
    }

    // Pop the current set of register rules off the stack.
    public void popRow() {
        // The base row must never be popped. This assertion only runs with -ea, so callers check
        // the depth first.
        assert stack().length > 1;
        stackLen--;
    }

    // Save the current row's register rules as the initial rules used by
// `DW_CFA_restore`.
    public void saveInitialRules() {
        assert !isInitialized;
        // The rules are cloned, so rule changes made later by an FDE leave the saved initial rules
        // unchanged.
        initialRules = row().registers._clone();
        isInitialized = true;
    }
}
