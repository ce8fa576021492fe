/*
 * Decodes an inline site record: an optional parent index, then the end and inlinee values, then
 * an invocation count that only one kind carries, and finally the annotation bytes.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;
import com.dravovik.crashsight.symtabtool.pdb.symbol.annotations.BinaryAnnotations;

import lombok.Data;

@Data
public class InlineSiteSymbol {
   Long parent;
   long end;
   long inlinee;
   Long invocations;
   BinaryAnnotations annotations;

   public InlineSiteSymbol(Long parent, long end, long inlinee, Long invocations, BinaryAnnotations annotations) {
      this.parent = parent;
      this.end = end;
      this.inlinee = inlinee;
      this.invocations = invocations;
      this.annotations = annotations;
   }

   public static InlineSiteSymbol parse(ParseBuffer buf, int kind) {
      // The annotation bytes are read last, sized by buf.len() after the earlier reads. Parent and
      // invocations are Long, so either can be null. Any exception makes parse return null.
      try {
         return new InlineSiteSymbol(
            Utils.parseOptionalIndex(buf),
            buf.readU32(),
            buf.readU32(),
            // only the 0x115d kind carries an invocation count
            kind == 0x115d ? Long.valueOf(buf.readU32()) : null,
            new BinaryAnnotations(buf.readBytes(buf.len()))
         );
      } catch (Exception e) {
         return null;
      }
   }
}
