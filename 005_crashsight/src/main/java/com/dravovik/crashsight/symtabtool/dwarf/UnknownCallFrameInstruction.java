/*
 * Unchecked exception that carries only a message.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class UnknownCallFrameInstruction extends RuntimeException {

    public UnknownCallFrameInstruction(String message) {
        super(message);
    }
}
