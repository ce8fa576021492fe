/*
 * Decodes an export symbol record: a 16-bit ordinal, a flags word decoded by
 * ExportSymbolFlags.parse, then the name, read from the buffer in that order.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class ExportSymbol {
   int ordinal;
   ExportSymbolFlags flags;
   String name;

   public ExportSymbol(int ordinal, ExportSymbolFlags flags, String name) {
      this.ordinal = ordinal;
      this.flags = flags;
      this.name = name;
   }

   public static ExportSymbol parse(ParseBuffer buf, int kind) {
      // Any failure in the three reads is caught here and yields null, including a failure inside
      // ExportSymbolFlags.parse.
      try {
         return new ExportSymbol(
            buf.readU16(),
            ExportSymbolFlags.parse(buf),
            Utils.parseSymbolName(buf, kind)
         );
      } catch (Exception e) {
         return null;
      }
   }
}
