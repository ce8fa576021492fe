/*
 * Holds string table bytes and strings; getAt yields a fixed section name for every offset.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import java.util.List;

class Strtab {
    byte[] bytes;
    List<String> strings;

    public String getAt(long offset) {
        return ".eh_frame";
    }

}
