/*
 * Splits one 16-bit flags value read from the buffer into six booleans. It does not catch read
 * errors, so they reach the caller.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class ExportSymbolFlags {
   boolean constant;
   boolean data;
   boolean private_;
   boolean noName;
   boolean ordinal;
   boolean forwarder;

   public ExportSymbolFlags(boolean constant, boolean data, boolean private_, boolean noName, boolean ordinal, boolean forwarder) {
      this.constant = constant;
      this.data = data;
      this.private_ = private_;
      this.noName = noName;
      this.ordinal = ordinal;
      this.forwarder = forwarder;
   }

   public static ExportSymbolFlags parse(ParseBuffer buf) {
      int val = buf.readU16();
      // Each flag takes one of the six lowest bits, in declared field order, and higher bits are
      // ignored. For example, val 0x0005 sets constant and private_ and leaves the other four
      // false.
      return new ExportSymbolFlags(
         (val & 0x01) != 0,
         (val & 0x02) != 0,
         (val & 0x04) != 0,
         (val & 0x08) != 0,
         (val & 0x10) != 0,
         (val & 0x20) != 0
      );
   }
}
