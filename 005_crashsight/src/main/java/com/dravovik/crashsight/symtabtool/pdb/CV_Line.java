/*
 * Reads two ints, offset then flags, from the buffer's position, consuming eight bytes; SIZE
 * records that same eight-byte width.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import java.nio.ByteBuffer;

public class CV_Line {
    public final static int SIZE = 8;

    int offset;
    int flags;

    public CV_Line() {

    }

    public static CV_Line read(ByteBuffer bytes) {
        CV_Line cv_line = new CV_Line();
        cv_line .offset = bytes.getInt();
        cv_line .flags = bytes.getInt();
        return cv_line;
    }
}
