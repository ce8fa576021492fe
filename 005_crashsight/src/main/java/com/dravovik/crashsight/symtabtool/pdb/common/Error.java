/*
 * String constants naming parse errors, used as messages; every one except UnimplementedFeature
 * holds exactly its own name.
 */
package com.dravovik.crashsight.symtabtool.pdb.common;

public class Error {
    public static final String UnimplementedFeature = "Unsupported symbol data format";
    public static final String SymbolTooShort = "SymbolTooShort";
    public static final String UnexpectedEof = "UnexpectedEof";
    public static final String TypeTooShort = "TypeTooShort";
    public static final String TypeNotFound = "TypeNotFound";
    public static final String UnimplementedTypeKind = "UnimplementedTypeKind";
}
