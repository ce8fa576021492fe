/*
 * Holds a thunk's kind as nullable fields, one per variant. ThunkSymbol.parse fills exactly one of
 * them, puts an unrecognized kind byte in unknown, and leaves the rest null.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

public class ThunkKind {
    NoType noType;
    Adjustor adjustor;
    Integer vCall;
    PCode pCode;
    Load load;
    Short unknown;

    static class NoType {
    }

    @Data
    static class Adjustor {
        int delta;
        String target;

        /**
         * Reads a 16-bit delta, then a null-terminated target string.
         */
        public static Adjustor parse(ParseBuffer b) {
            Adjustor a = new Adjustor();
            a.setDelta(b.readU16());
            a.setTarget(b.readCString());
            return a;
        }
    }

    static class PCode {
    }

    static class Load {
    }
}
