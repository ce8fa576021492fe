/*
 * Reads three ints in order (index, count and linsiz) from the buffer's position, consuming twelve
 * bytes and returning them as a new object.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import java.nio.ByteBuffer;

public class CV_SourceFile {
    int index;
    int count;
    int linsiz;

    public CV_SourceFile() {

    }

    public static CV_SourceFile read(ByteBuffer bytes) {
        CV_SourceFile cv_sourcefile = new CV_SourceFile();
        cv_sourcefile.index = bytes.getInt();
        cv_sourcefile.count = bytes.getInt();
        cv_sourcefile.linsiz = bytes.getInt();

        return cv_sourcefile;
    }
}
