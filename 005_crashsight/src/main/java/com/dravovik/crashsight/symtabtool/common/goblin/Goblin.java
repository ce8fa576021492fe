/*
 * Classifies a buffer's format from its leading 16-bit value. peek saves the read position, seeks
 * to 0, lets peekBytes test for the PE marker and then restores the position, so the caller's
 * parsing state is left as it was.
 */
package com.dravovik.crashsight.symtabtool.common.goblin;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class Goblin {

    public static Hint peekBytes(ParseBuffer buffer) {
        Hint hint = new Hint();
        int magicLittle = buffer.readU16();
        switch (magicLittle) {
            // "MZ" magic of the DOS header that starts a PE file
            case 0x5A4D: {
                hint.setPe(true);
                break;
            }

            default:
        }

        return hint;
    }

    public static Hint peek(ParseBuffer buffer) {
        long pos = buffer.pos();

        buffer.pos(0);
        Hint hint = peekBytes(buffer);
        buffer.pos(pos);

        return hint;
    }

}
