/*
 * Reads a twelve-byte record at the buffer's position in field order (int off, short sec, short
 * flags, int cod) and leaves the position just past it.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import java.nio.ByteBuffer;

public class CV_LineSection {
    int off;
    short sec;
    short flags;
    int cod;

    public CV_LineSection() {

    }

    public static CV_LineSection read(ByteBuffer bytes) {
        CV_LineSection cv_line_section = new CV_LineSection();
        cv_line_section.off = bytes.getInt();
        cv_line_section.sec = bytes.getShort();
        cv_line_section.flags = bytes.getShort();
        cv_line_section.cod = bytes.getInt();
        return cv_line_section;
    }
}
