/*
 * Declares an empty marker type with no fields or methods.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

public class ScopeEnd {
}
