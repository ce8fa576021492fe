/*
 * Holds an ELF file's section headers, section-name string table and byte order.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import java.util.List;

class Elf {

     List<SectionHeader> sectionHeaders;

     Strtab shdrStrtab;

     boolean littleEndian;
}
