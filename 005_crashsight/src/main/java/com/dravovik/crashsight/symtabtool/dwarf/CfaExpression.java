package com.dravovik.crashsight.symtabtool.dwarf;

/**
 * Rule from DW_CFA_expression. The parser gives it an empty Expression, as the bytes are skipped.
 */
class CfaExpression {
    Register register;
    Expression expression;
    public CfaExpression(Register register, Expression expression) {
        this.register = register;
        this.expression = expression;
    }
}
