/*
 * Decodes a local variable record: a 32-bit type index, flags parsed by LocalVariableFlags, then
 * the name, each read from the buffer in turn.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class LocalSymbol {
   long typeIndex;
   LocalVariableFlags flags;
   String name;

   public LocalSymbol(long typeIndex, LocalVariableFlags flags, String name) {
      this.typeIndex = typeIndex;
      this.flags = flags;
      this.name = name;
   }

   public static LocalSymbol parse(ParseBuffer buf, int kind) {
      // Any exception while reading yields null instead of a partly filled symbol.
      try {
         return new LocalSymbol(buf.readU32(), LocalVariableFlags.parse(buf), Utils.parseSymbolName(buf, kind));
      } catch (Exception e) {
         return null;
      }
   }
}
