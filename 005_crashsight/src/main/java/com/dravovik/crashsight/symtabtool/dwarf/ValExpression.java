package com.dravovik.crashsight.symtabtool.dwarf;

//These take an unsigned LEB128 register and a DWARF expression.
class ValExpression {
    /**
     * The register's value is the expression's result itself, not a location that holds it.
     */
    Register register;
    Expression expression;

    public ValExpression(Register register, Expression expression) {
        this.register = register;
        this.expression = expression;
    }
}
