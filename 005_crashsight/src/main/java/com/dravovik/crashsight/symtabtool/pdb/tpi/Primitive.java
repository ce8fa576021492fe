/*
 * Builds type data for type indexes below 0x1000, which stand for built-in types rather than
 * records. The index is split into two fields: bits 8–11 select an Indirection, with zero meaning
 * none, and the low byte selects a PrimitiveKind. Both are packed into a PrimitiveType stored
 * under TypeEnum.Primitive. An unrecognised code in either field is logged and leaves that field
 * null rather than aborting, so callers always receive a TypeData.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

public class Primitive {

    /**
     * Example: index 0x0474 yields Near32 from 0x400 and I32 from 0x74, giving PrimitiveType(I32,
     * Near32), while 0x0074 yields I32 with a null indirection.
     */
    public static TypeData typeDataForPrimitive(TypeIndex idx) {
        // The assert only fires when assertions are enabled; otherwise a larger index is decoded
        // through the same masks, ignoring its higher bits.
        assert idx.index < 0x1000;

        long value = idx.index;
        Indirection indirection = null;
        // Only 0x000 to 0x700 are named here; 0x800 to 0xf00 reach the default, which logs but
        // keeps indirection null, so such an index then looks like a direct value.
        switch ((int) (value & 0xf00)) {
            case 0x000:
                indirection = null;
                break;
            case 0x100:
                indirection = Indirection.Near16;
                break;
            case 0x200:
                indirection = Indirection.Far16;
                break;
            case 0x300:
                indirection = Indirection.Huge16;
                break;
            case 0x400:
                indirection = Indirection.Near32;
                break;
            case 0x500:
                indirection = Indirection.Far32;
                break;
            case 0x600:
                indirection = Indirection.Near64;
                break;
            case 0x700:
                indirection = Indirection.Near128;
                break;
            default:
                Log.error("TypeNotFound(%d)", value);
        }

        PrimitiveKind kind = null;
        // The low-byte codes are sparse rather than sequential; for example 0x68 and 0x69 are I8
        // and U8 while 0x74 and 0x75 are I32 and U32. A new kind therefore needs its exact code
        // added as its own case.
        switch ((int) value & 0xff) {
            case 0x00:
                kind = PrimitiveKind.NoType;
                break;
            case 0x03:
                kind = PrimitiveKind.Void;
                break;
            case 0x10:
                kind = PrimitiveKind.Char;
                break;
            case 0x20:
                kind = PrimitiveKind.UChar;
                break;
            case 0x70:
                kind = PrimitiveKind.RChar;
                break;
            case 0x71:
                kind = PrimitiveKind.WChar;
                break;
            case 0x68:
                kind = PrimitiveKind.I8;
                break;
            case 0x69:
                kind = PrimitiveKind.U8;
                break;
            case 0x11:
                kind = PrimitiveKind.Short;
                break;
            case 0x12:
                kind = PrimitiveKind.Long;
                break;
            case 0x21:
                kind = PrimitiveKind.UShort;
                break;
            case 0x72:
                kind = PrimitiveKind.I16;
                break;
            case 0x73:
                kind = PrimitiveKind.U16;
                break;
            case 0x22:
                kind = PrimitiveKind.ULong;
                break;
            case 0x13:
                kind = PrimitiveKind.Quad;
                break;
            case 0x23:
                kind = PrimitiveKind.UQuad;
                break;
            case 0x74:
                kind = PrimitiveKind.I32;
                break;
            case 0x75:
                kind = PrimitiveKind.U32;
                break;
            case 0x76:
                kind = PrimitiveKind.I64;
                break;
            case 0x77:
                kind = PrimitiveKind.U64;
                break;
            case 0x14:
                kind = PrimitiveKind.Octa;
                break;
            case 0x24:
                kind = PrimitiveKind.UOcta;
                break;
            case 0x78:
                kind = PrimitiveKind.I128;
                break;
            case 0x79:
                kind = PrimitiveKind.U128;
                break;
            case 0x46:
                kind = PrimitiveKind.F16;
                break;
            case 0x40:
                kind = PrimitiveKind.F32;
                break;
            case 0x45:
                kind = PrimitiveKind.F32PP;
                break;
            case 0x44:
                kind = PrimitiveKind.F48;
                break;
            case 0x41:
                kind = PrimitiveKind.F64;
                break;
            case 0x42:
                kind = PrimitiveKind.F80;
                break;
            case 0x43:
                kind = PrimitiveKind.F128;
                break;
            case 0x50:
                kind = PrimitiveKind.Complex32;
                break;
            case 0x51:
                kind = PrimitiveKind.Complex64;
                break;
            case 0x52:
                kind = PrimitiveKind.Complex80;
                break;
            case 0x53:
                kind = PrimitiveKind.Complex128;
                break;
            case 0x30:
                kind = PrimitiveKind.Bool8;
                break;
            case 0x31:
                kind = PrimitiveKind.Bool16;
                break;
            case 0x32:
                kind = PrimitiveKind.Bool32;
                break;
            case 0x33:
                kind = PrimitiveKind.Bool64;
                break;
            case 0x08:
                kind = PrimitiveKind.HRESULT;
                break;
            case 0x7a:
                kind = PrimitiveKind.RChar16;
                break;
            case 0x7b:
                kind = PrimitiveKind.RChar32;
                break;
            default:
                // An unknown code only logs; kind stays null and the PrimitiveType below is still
                // built with it, so readers of kind must handle null.
                Log.error("TypeNotFound(%d)", value);
        }

        // Both fields are passed as found, including any null left by an unrecognised code.
        PrimitiveType pTy = new PrimitiveType(kind, indirection);
        // The result carries a single entry keyed by TypeEnum.Primitive, which is where callers
        // look the built-in type up.
        TypeData ret = new TypeData(TypeEnum.class);
        ret.put(TypeEnum.Primitive, pTy);
        return ret;
    }

}
