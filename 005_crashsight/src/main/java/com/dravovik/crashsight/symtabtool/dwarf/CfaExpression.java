package com.dravovik.crashsight.symtabtool.dwarf;

/**
 * Rule from DW_CFA_expression. The parser always leaves expression null.
 */
class CfaExpression {
    Register register;
    Expression expression;
    public CfaExpression(Register register, Expression expression) {
        this.register = register;
        this.expression = expression;
    }
}
