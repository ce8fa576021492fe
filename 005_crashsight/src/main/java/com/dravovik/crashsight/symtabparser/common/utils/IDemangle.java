/*
 * JNA binding to the native demangle library; INSTANCE is null when loading fails.
 */
package com.dravovik.crashsight.symtabparser.common.utils;

import com.sun.jna.Library;

public interface IDemangle extends Library {

    IDemangle INSTANCE = DemangleFactory.createLibrary();

    String demangleCppSymbol(String symbolName);
}
