/*
 * Yields the call frame instructions in one reader one at a time and returns null once the input
 * is used up. A parse failure empties the input before rethrowing, so later calls return null
 * instead of reading from a misaligned position. Because next declares no checked exceptions,
 * UnknownCallFrameInstruction must be unchecked, so this catch handles it too.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class CallFrameInstructionIter {
    Reader input;
    DwEhPe addressEncoding;

    PointerEncodingParameters parameters;

    public CallFrameInstructionIter(Reader input, DwEhPe addressEncoding, PointerEncodingParameters parameters) {
        this.input = input;
        this.addressEncoding = addressEncoding;
        this.parameters = parameters;
    }

    public CallFrameInstruction next() {
        if (input.isEmpty()) {
            return null;
        }

        try {
            CallFrameInstruction instruction = CallFrameInstruction.parse(input, addressEncoding, parameters);
            return instruction;
        } catch (RuntimeException e) {
            input.empty();
            throw e;
        }
    }
}
