package com.dravovik.crashsight.symtabtool.common.goblin;

import lombok.Data;

@Data
public class Hint {
    /// The Elf hint.
    HintData elf;

    /// The Mach hint.
    HintData mach;

    /// The Mach hint for Fat binaries.
    Long machFat;

    /// The PE hint.
    Boolean pe = false;

    /// The Archive (Unix Archive) hint.
    Boolean archive = false;

    /// Unknown hint
    Long unknown;

}
