package com.dravovik.crashsight.symtabtool.dwarf;

// This type is used in unwinding operations.
class DefCfaExpression {

    Expression expression;

    /**
     * The CFA comes from evaluating this expression, not register plus offset.
     */
    public DefCfaExpression(Expression expression) {
        this.expression = expression;
    }
}
