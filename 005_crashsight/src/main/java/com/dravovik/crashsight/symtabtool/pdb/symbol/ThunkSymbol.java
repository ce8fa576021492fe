/*
 * Decodes a thunk symbol record. parse reads the parent index, end, next index, section offset,
 * length, a kind byte and the name in sequence. It then reads any payload that belongs to that
 * kind and bundles everything into a ThunkSymbol. A failure of any sort during reading produces
 * null.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.common.PdbInternalSectionOffset;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class ThunkSymbol {
    Long parent;
    long end;
    Long next;
    PdbInternalSectionOffset offset;
    int len;
    ThunkKind kind;
    String name;

    public ThunkSymbol(Long parent, long end, Long next, PdbInternalSectionOffset offset, int len, ThunkKind kind, String name) {
        this.parent = parent;
        this.end = end;
        this.next = next;
        this.offset = offset;
        this.len = len;
        this.kind = kind;
        this.name = name;
    }

    public static ThunkSymbol parse(ParseBuffer p, int kind) {
        try {
            Long parent = Utils.parseOptionalIndex(p);
            long end = p.readU32();
            Long next = Utils.parseOptionalIndex(p);
            PdbInternalSectionOffset offset = PdbInternalSectionOffset.parse(p);
            int length = p.readU16();
            // The kind byte comes before the name, but its payload comes after it, so the name has
            // to be read before the switch consumes the payload.
            short thunkKind = p.readU8();
            String name = Utils.parseSymbolName(p, kind);

            ThunkKind k = new ThunkKind();
            switch (thunkKind) {
                case 0:
                    k.noType = new ThunkKind.NoType();
                    break;
                case 1:
                    k.adjustor = ThunkKind.Adjustor.parse(p);
                    break;
                case 2:
                    // Only kinds 1 and 2 read further bytes. Kinds 0, 3 and 4 just get an empty
                    // marker object.
                    k.vCall = p.readU16();
                    break;
                case 3:
                    k.pCode = new ThunkKind.PCode();
                    break;
                case 4:
                    k.load = new ThunkKind.Load();
                    break;
                default:
                    // Codes above 4 keep the raw byte, so the symbol is still returned instead of
                    // failing.
                    k.unknown = thunkKind;
            }
            return new ThunkSymbol(parent, end, next, offset, length, k, name);
        } catch (Exception e) {
            return null;
        }
    }

}
