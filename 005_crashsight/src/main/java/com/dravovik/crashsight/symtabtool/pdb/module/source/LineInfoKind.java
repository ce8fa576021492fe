/*
 * Tags a line record as covering an expression or a statement.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.source;

public enum LineInfoKind {
    Expression,
    Statement
}
