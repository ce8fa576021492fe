/*
 * Turns file checksum entries into FileInfo values, one per next call, copying each entry's name
 * and checksum; returns null once the checksum iterator is exhausted.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.pdb.module.source.FileInfo;

public class C13FileIterator {

    DebugFileChecksumsIterator checksums;

    public C13FileIterator(DebugFileChecksumsIterator checksums) {
        this.checksums = checksums;
    }

    public FileInfo next() {

        FileChecksumEntry checksum = this.checksums.next();
        if (checksum == null) return null;
        return new FileInfo(checksum.getName(), checksum.getChecksum());
    }
}
