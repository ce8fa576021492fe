/*
 * Seven pointer indirection kinds, whose ordinals follow this declaration order.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

public enum Indirection {
    Near16,
    Far16,
    Huge16,
    Near32,
    Far32,
    Near64,
    Near128;
}
