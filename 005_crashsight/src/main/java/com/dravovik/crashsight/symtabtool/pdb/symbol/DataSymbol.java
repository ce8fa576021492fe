/*
 * Decodes one data symbol record from a ParseBuffer into a Lombok @Data value. Two flags come from
 * the record kind, then a 32-bit type index, a section offset and a name are read in that order.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.common.PdbInternalSectionOffset;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class DataSymbol {
   boolean global;
   boolean managed;
   long typeIndex;
   PdbInternalSectionOffset offset;
   String name;

   public DataSymbol(boolean global, boolean managed, long typeIndex, PdbInternalSectionOffset offset, String name) {
      this.global = global;
      this.managed = managed;
      this.typeIndex = typeIndex;
      this.offset = offset;
      this.name = name;
   }

   public static DataSymbol parse(ParseBuffer buf, int kind) {
      // Java evaluates constructor arguments left to right, so the reads follow the record layout,
      // and any exception during them makes parse return null. Kinds 0x111d and 0x1021 are in both
      // lists, so they set global and managed together; 0x1008 sets global only.
      try {
         // global: the global data kinds; managed: the managed data kinds
         return new DataSymbol(
            kind == 0x110d || kind == 0x1008 || kind == 0x111d || kind == 0x1021,
            kind == 0x111c || kind == 0x1020 || kind == 0x111d || kind == 0x1021,
            buf.readU32(),
            PdbInternalSectionOffset.parse(buf),
            Utils.parseSymbolName(buf, kind)
         );
      } catch (Exception e) {
         return null;
      }
   }
}
