/*
 * Describes how the canonical frame address is computed, either as a register plus an offset or as
 * an expression.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class CfaRule {
    RegisterAndOffset registerAndOffset;
    Expression expression;

    /**
     * The default rule is RegisterAndOffset._default() with no expression.
     */
    public static CfaRule _default() {
        CfaRule rule = new CfaRule();
        rule.registerAndOffset = RegisterAndOffset._default();
        rule.expression = null;
        return rule;
    }

    /**
     * A rule counts as default when its register number and offset are both 0. A rule with a null
     * registerAndOffset is never default.
     */
    public boolean isDefault() {
        if (registerAndOffset != null) {
            if (registerAndOffset.register.val == 0 && registerAndOffset.offset == 0) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Starts from a fresh default, then copies the offset and clones the register and the
     * expression. If registerAndOffset is null, the copy keeps the default's registerAndOffset
     * rather than null.
     */
    public CfaRule _clone() {
        CfaRule rule = _default();
        if (registerAndOffset != null) {
            rule.registerAndOffset.offset = registerAndOffset.offset;
            if (registerAndOffset.register != null) {
                rule.registerAndOffset.register = registerAndOffset.register._clone();
            }
        }

        if (expression != null) {
            rule.expression = expression._clone();
        }
        return rule;
    }

    /**
     * Compares only the register number and the offset, and ignores expressions. If either side
     * has a null registerAndOffset, the result is false, even when a rule is compared with itself.
     */
    public boolean equals(CfaRule rule) {
        if (rule == null) {
            return false;
        }

        boolean eq = false;

        if (registerAndOffset != null && rule.registerAndOffset != null) {
            eq = (registerAndOffset.register.val == rule.registerAndOffset.register.val &&
                    registerAndOffset.offset == rule.registerAndOffset.offset);
        }

        return eq;
    }
}
