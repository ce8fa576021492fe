/*
 * Turns a checksum kind byte into None (0), Md5, Sha1 or Sha256; other values are logged and give
 * null.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

public enum FileChecksumKind {
    None,
    Md5,
    Sha1,
    Sha256;

    public static FileChecksumKind parse(byte value) {
        switch (value) {
            case 0x0:
                return None;
            case 0x1:
                return Md5;
            case 0x2:
                return Sha1;
            case 0x3:
                return Sha256;
            default:
                // Falls out of the switch after logging, so the method returns null.
                Log.error("UnimplementedFileChecksumKind(%d)", value);
        }

        return null;
    }
}
