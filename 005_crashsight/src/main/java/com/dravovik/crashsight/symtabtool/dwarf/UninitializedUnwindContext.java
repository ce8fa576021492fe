package com.dravovik.crashsight.symtabtool.dwarf;

class UninitializedUnwindContext extends UnwindContext {

// Initialize this context for a new CFI stack machine for the given CIE. The
// resulting context's CIE's initial instructions are already run, and the
// context is ready for evaluating any instructions specific to this FDE.
    public UnwindContext initialize(UnwindSection section,
                                    BaseAddresses bases,
                                    CommonInformationEntry cie) {
        // A reused context drops its old rows and initial rules first, because saveInitialRules
        // asserts it is not yet initialized.
        if (isInitialized) {
            reset();
        }

        UnwindTable table = UnwindTable.newForCie(section, bases, this, cie);
        // run all of the CIE's initial instructions
        while (table.nextRow() != null) {
        }

        // Saved only after the loop, so DW_CFA_restore in the FDE goes back to the rules the CIE
        // set up.
        saveInitialRules();
        return this;
    }
}
