/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.dravovik.crashsight.symtabtool.pdb.mapping;

public class PathMappings {
}
