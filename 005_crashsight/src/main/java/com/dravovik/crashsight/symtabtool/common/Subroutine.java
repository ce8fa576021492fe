/*
 * Describes one function as a half-open address range [lowPc, highPc) with a name, nesting level,
 * symtab flag, file path and optional debug info entry. The single-address checks treat highPc as
 * exclusive, while the containment checks for another subroutine, a Symbol or a start/end pair
 * compare ends inclusively, so a range ending exactly at highPc still counts as contained.
 */
package com.dravovik.crashsight.symtabtool.common;

import com.dravovik.crashsight.symtabtool.dwarf.DebugInfoPasrser;
import com.dravovik.crashsight.symtabtool.symtab.Symbol;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 方法信息
 */
@Getter
@Setter
@NoArgsConstructor
public class Subroutine {

    private String name = null;

    /**
     * lowPc and highPc stay -1 until set.
     */
    private long lowPc = -1;

    private long highPc = -1;

    private int level = 0;

    private boolean symtab = false;

    private String filePathFromSymtab = null;

    public DebugInfoPasrser.DebugInfoEntry debugInfoEntry ;

    /**
     * With lowPc 0x1000 and highPc 0x1010, beyond(0xFFF) is true and beyond(0x1000) is false.
     */
    public boolean beyond(long pc) {
        if (pc < this.lowPc) {
            return true;
        }
        return false;
    }

    /**
     * For the same range, below(0x1010) is true, and contain(0x100F) is true while contain(0x1010)
     * is false.
     */
    public boolean below(long pc) {
        if (pc >= this.highPc) {
            return true;
        }
        return false;
    }

    public boolean contain(long pc) {
        if (pc >= this.lowPc && pc < this.highPc) {
            return true;
        }
        return false;
    }

    public boolean contain(Subroutine otherSubroutine) {
        if (otherSubroutine.lowPc >= this.lowPc && otherSubroutine.highPc <= this.highPc) {
            return true;
        }
        return false;
    }

    public boolean contain(Symbol otherSymbol) {
        if (otherSymbol.getAddress() >= this.lowPc && otherSymbol.getEndAddress() <= this.highPc) {
            return true;
        }
        return false;
    }

    public boolean contain(long start, long end) {
        if (start >= this.lowPc && end <= this.highPc) {
            return true;
        }
        return false;
    }

    /**
     * Compares only the address range, not the name or level.
     */
    public boolean equal(Subroutine otherSubroutine) {
        if (otherSubroutine.lowPc == this.lowPc && otherSubroutine.highPc == this.highPc) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "Subroutine{" +
                "name='" + name + '\'' +
                ", lowPc=0x" + Long.toHexString(lowPc) +
                ", highPc=0x" + Long.toHexString(highPc) +
                ", level=" + level +
                '}';
    }

    /**
     * Identity hash, which stays consistent with equals because Lombok generates none here, so
     * Object identity applies; equal() is a separate range check.
     */
    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }
}
