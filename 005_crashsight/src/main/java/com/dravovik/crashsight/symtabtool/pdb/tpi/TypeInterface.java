/*
 * Marker interface with no members, used as the value type of TypeData's map.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

public interface TypeInterface {

}
