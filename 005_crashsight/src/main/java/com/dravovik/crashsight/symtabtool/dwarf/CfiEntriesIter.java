/*
 * Walks the CIE and FDE entries of an unwind section, passing the shared reader to
 * EhFrameParser.parseCfiEntry once per entry. A null result or a runtime failure empties the
 * input, and a failure also prints its stack trace. From then on, iteration returns null.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class CfiEntriesIter {
    UnwindSection section;
    BaseAddresses bases;
    Reader input;

    CieOrFde next() {
        if (input.isEmpty()) {
            return null;
        }

        try {
            CieOrFde cieOrFde = EhFrameParser.parseCfiEntry(bases, section, input);
            if (cieOrFde != null) {
                return cieOrFde;
            }
            input.empty();
            return null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            input.empty();
            return null;
        }
    }
}
