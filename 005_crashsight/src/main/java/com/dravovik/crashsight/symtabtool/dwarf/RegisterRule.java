/*
 * Represents one register's unwinding rule as eight nullable fields, where the kind is whichever
 * field is non-null; each static factory sets just one of them. The marker kinds undefined,
 * sameValue and architectural hold a fresh Object, so only their presence matters. isDefined
 * treats any rule without the undefined marker as defined, and RegisterRuleMap.set uses that to
 * choose between storing a rule and removing it.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

/**
 * An unwinding rule for a single register; exactly one field is set.
 */
class RegisterRule {
    Object undefined;
    Object sameValue;
    Long offset;
    Long valueOffset;
    Register register;
    Expression expression;
    Expression valExpression;
    Object architectural;

    /**
     * Overloads rather than overrides Object.equals. Returns true when both rules have the same
     * kind set: the marker kinds need only be present, offsets and register numbers compare by
     * value, and the expressions and architectural compare by reference. offset(8) against
     * valueOffset(8) is false.
     */
    public boolean equals(RegisterRule that) {
        if (this.undefined != null && that.undefined != null) {
            return true;
        }
        if (this.sameValue != null && that.sameValue != null) {
            return true;
        }
        if (this.offset != null && that.offset != null && this.offset.longValue() == that.offset) {
            return true;
        }
        if (this.valueOffset != null && that.valueOffset != null && this.valueOffset.longValue() == that.valueOffset) {
            return true;
        }
        if (this.register != null && that.register != null && this.register.val == that.register.val) {
            return true;
        }
        if (this.expression != null && that.expression != null && this.expression == that.expression) {
            return true;
        }
        if (this.valExpression != null && that.valExpression != null && this.valExpression == that.valExpression) {
            return true;
        }
        if (this.architectural != null && that.architectural != null && this.architectural == that.architectural) {
            return true;
        }
        return false;
    }

    /**
     * Boxed Longs and marker objects are shared, since they are immutable or hold no content; the
     * register and both expressions are copied through their own _clone methods.
     */
    public RegisterRule _clone() {
        RegisterRule r = new RegisterRule();
        r.undefined = this.undefined;
        r.sameValue = this.sameValue;
        r.offset = this.offset;
        r.valueOffset = this.valueOffset;
        if (this.register != null) r.register = this.register._clone();
        if (this.expression != null) r.expression = this.expression._clone();
        if (this.valExpression != null) r.valExpression = this.valExpression._clone();
        r.architectural = this.architectural;
        return r;
    }

    /**
     * Rules such as sameValue() and offset(8) count as defined; only undefined() does not.
     */
    public boolean isDefined() {
        if (undefined == null) {
            return true;
        }
        return false;
    }

    /**
     * A new Object marks the kind as present; its contents are never read.
     */
    public static RegisterRule undefined() {
        RegisterRule r =new RegisterRule();
        r.undefined = new Object();
        return r;
    }
    public static RegisterRule sameValue() {
        RegisterRule r =new RegisterRule();
        r.sameValue = new Object();
        return r;
    }

    public static RegisterRule offset(Long offset) {
        RegisterRule r =new RegisterRule();
        r.offset = offset;
        return r;
    }

    public static RegisterRule valueOffset(Long valueOffset) {
        RegisterRule r =new RegisterRule();
        r.valueOffset = valueOffset;
        return r;
    }

    public static RegisterRule register(Register register) {
        RegisterRule r =new RegisterRule();
        r.register = register;
        return r;
    }
    public static RegisterRule expression(Expression expression) {
        RegisterRule r =new RegisterRule();
        r.expression = expression;
        return r;
    }

    public static RegisterRule valExpression(Expression valExpression) {
        RegisterRule r =new RegisterRule();
        r.valExpression = valExpression;
        return r;
    }

    public static RegisterRule architectural() {
        RegisterRule r =new RegisterRule();
        r.architectural = new Object();
        return r;
    }
}
