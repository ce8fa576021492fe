/*
 * Adapts the ELF header and section parsers to the Dwarf and ObjectLike interfaces. findSection,
 * which rawSection also uses, looks a section up by name and wraps its address, file offset,
 * alignment and data in a DwarfSection. arch, loadAddress and endianity translate values taken
 * from the header and the parser.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.Section;
import com.dravovik.crashsight.symtabtool.elf.ElfHeaderParser;
import com.dravovik.crashsight.symtabtool.elf.ElfParser;

class ElfObject implements Dwarf, ObjectLike {

    ElfHeaderParser elfHeaderParser;
    ElfParser elfParser;
    Elf elf;
    ParseBuffer data;

    public ElfObject(ElfHeaderParser elfHeaderParser, ElfParser elfParser) {
        this.elfHeaderParser = elfHeaderParser;
        this.elfParser = elfParser;
    }

    /**
     * Returns null for a missing name, which lets callers such as parseDwarf test for a section's
     * presence.
     */
    public DwarfSection findSection(String name) {
        Section header = elfParser.getSectionTable().get(name);
        if(header == null){
            return null;
        }else {
            ParseBuffer data = elfParser.getSectionData(header);
            return new DwarfSection(header.getAddress(), header.getOffset(), header.getAddrAlign(), data);
        }
    }

    /**
     * Maps the ELF header machine number to an Arch, for example 62 to Amd64 and 183 to Arm64.
     * Machine 10 is split on the processor flags: Mips64 when any bit of 0x6000 is set, otherwise
     * Mips. Any unlisted number gives Unknown.
     */
    @Override
    public Arch arch() {
      switch ((int) elfHeaderParser.getArch()){
          case 183:
              return Arch.Arm64;
          case 20:
              return Arch.Ppc;
          case 21:
              return Arch.Ppc64;
          case 40:
              return Arch.Arm;
          case 62:
              return Arch.Amd64;
          case 3:
              return Arch.X86;
          case 10:
          {
              if ((elfHeaderParser.getProcessorSpecificFlags() & 0x6000) != 0) {
                  return Arch.Mips64;
              } else {
                  return Arch.Mips;
              }
          }
          default:
              return Arch.Unknown;
      }
    }

    @Override
    public long loadAddress() {
        return elfParser.getModuleBase();
    }

    /**
     * Only a header value of 1 gives Little; every other value gives Big.
     */
    @Override
    public RunTimeEndian endianity() {
        long endian = elfHeaderParser.getEndian();
        // 小端
        if(endian == 1){
            return RunTimeEndian.Little;
        }else{
            return RunTimeEndian.Big;
        }
    }

    @Override
    public DwarfSection rawSection(String name) {
        return this.findSection(name);
    }
}
