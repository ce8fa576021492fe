/*
 * Decodes a label record: a section offset, procedure flags and the name, each read in that order
 * by that part's own parse method.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.common.PdbInternalSectionOffset;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class LabelSymbol {
   PdbInternalSectionOffset offset;
   ProcedureFlags flags;
   String name;

   public LabelSymbol(PdbInternalSectionOffset offset, ProcedureFlags flags, String name) {
      this.offset = offset;
      this.flags = flags;
      this.name = name;
   }

   public static LabelSymbol parse(ParseBuffer buf, int kind) {
      // A failure in any of the three parsers is caught and turns into a null result, so callers
      // must check for null.
      try {
         return new LabelSymbol(PdbInternalSectionOffset.parse(buf), ProcedureFlags.parse(buf), Utils.parseSymbolName(buf, kind));
      } catch (Exception e) {
         return null;
      }
   }
}
