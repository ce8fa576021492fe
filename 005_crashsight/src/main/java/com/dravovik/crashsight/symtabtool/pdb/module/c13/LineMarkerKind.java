/*
 * The two special line values that LineNumberHeader.parse recognises in place of real lines.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.c13;

public enum LineMarkerKind {
    DoNotStepOnto,
    DoNotStepInto
}
