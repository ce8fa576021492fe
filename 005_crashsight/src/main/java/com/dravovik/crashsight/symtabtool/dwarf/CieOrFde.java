/*
 * Pairs a parsed CIE with a partial FDE, and the constructor stores both as given, including null.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class CieOrFde {
    CommonInformationEntry cie;
    PartialFrameDescriptionEntry fde;

    public CieOrFde(CommonInformationEntry cie, PartialFrameDescriptionEntry fde) {
        this.cie = cie;
        this.fde = fde;
    }
}
