/*
 * Pairs the isLsb and is64 flags that Hint keeps for its elf and mach entries.
 */
package com.dravovik.crashsight.symtabtool.common.goblin;

import lombok.Data;

@Data
public class HintData {

    boolean isLsb;
    Boolean is64;

    public HintData(boolean isLsb, boolean is64) {
        this.isLsb = isLsb;
        this.is64 = is64;
    }
}
