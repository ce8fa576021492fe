/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

public class InlineSiteEnd {
}
