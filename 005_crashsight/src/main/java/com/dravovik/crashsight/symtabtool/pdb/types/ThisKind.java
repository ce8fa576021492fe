/*
 * Classifies a method's implicit this pointer as absent, mutable or const.
 */
package com.dravovik.crashsight.symtabtool.pdb.types;

public enum ThisKind {
    This,
    ConstThis,
    NotThis;

    /**
     * isConst matters only when isThis is true; newKind(false, true) gives NotThis.
     */
    public static ThisKind newKind(boolean isThis, boolean isConst) {
        if (isThis) {
            if (isConst) {
                return ThisKind.ConstThis;
            } else {
                return ThisKind.This;
            }
        } else {
            return ThisKind.NotThis;
        }
    }
}
