/*
 * Holds a 32-bit pointer attribute word read from a ParseBuffer and decodes its packed fields on
 * each call. Bits 0–4 select a PointerKind, bits 5–7 a PointerMode, bit 10 the const flag, and
 * bits 13–18 an explicit size in bytes. size() prefers that explicit field and falls back to a
 * width implied by the kind.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class PointerAttributes {
    long value;

    public PointerAttributes(long value) {
        this.value = value;
    }

    public static PointerAttributes parse(ParseBuffer input) {
        long value = input.readU32();
        return new PointerAttributes(value);
    }

    public PointerMode pointerMode() {
        // Shifts past the five kind bits and keeps three; for example 0x2C gives (0x2C >> 5) & 7 =
        // 1, LValueReference.
        switch ((int) ((this.value >> 5) & 0x07)) {
            case 0:
                return PointerMode.Pointer;
            case 1:
                return PointerMode.LValueReference;
            case 2:
                return PointerMode.Member;
            case 3:
                return PointerMode.MemberFunction;
            case 4:
                return PointerMode.RValueReference;
            default:
                // Codes 5 to 7 fit in the three bits but map to no mode, so callers get null and
                // pointerToMember answers false.
                return null;
        }
    }

    boolean pointerToMember() {
        PointerMode mode = pointerMode();
        if (mode == PointerMode.Member || mode == PointerMode.MemberFunction)
            return true;
        else
            return false;
    }

    public PointerKind pointerKind() {
        // Codes 0x0d to 0x1f fit in the five-bit field but reach the default branch, which logs
        // and returns null.
        switch ((int) this.value & 0x1f) {
            case 0x00:
                return PointerKind.Near16;
            case 0x01:
                return PointerKind.Far16;
            case 0x02:
                return PointerKind.Huge16;
            case 0x03:
                return PointerKind.BaseSeg;
            case 0x04:
                return PointerKind.BaseVal;
            case 0x05:
                return PointerKind.BaseSegVal;
            case 0x06:
                return PointerKind.BaseAddr;
            case 0x07:
                return PointerKind.BaseSegAddr;
            case 0x08:
                return PointerKind.BaseType;
            case 0x09:
                return PointerKind.BaseSelf;
            case 0x0a:
                return PointerKind.Near32;
            case 0x0b:
                return PointerKind.Far32;
            case 0x0c:
                return PointerKind.Ptr64;
            default:
                Log.error("unreachable");
                return null;
        }
    }

    public int size() {
        // Six bits starting at bit 13; for example 0x1000C gives (0x1000C >> 13) & 0x3f = 8 bytes,
        // returned without consulting the kind.
        long bits = (this.value >> 13) & 0x3f;
        if (bits != 0)
            return (int) bits;
        // With a zero size field, only Near32 and Far32 (4) and Ptr64 (8) yield a width; any other
        // or unknown kind yields 0.
        PointerKind kind = pointerKind();
        if (kind == null)
            return 0;
        switch (kind) {
            case Near32:
            case Far32:
                return 4;
            case Ptr64:
                return 8;
            default:
                return 0;
        }
    }

    public boolean isConst() {
        if ((this.value & 0x400) != 0) {
            return true;
        } else {
            return false;
        }
    }

}
