/*
 * LogPrinter whose tags start each console line with SymtabTool and a level letter.
 */
package com.dravovik.crashsight.symtabtool.common.utils;

public class SymtabToolLogPrinter extends Log.LogPrinter {
	protected void setTag() {
		this.infoTag = "[SymtabTool-I] ";
		this.debugTag = "[SymtabTool-D] ";
		this.warnTag = "[SymtabTool-W] ";
		this.errorTag = "[SymtabTool-E] ";
	}
}
