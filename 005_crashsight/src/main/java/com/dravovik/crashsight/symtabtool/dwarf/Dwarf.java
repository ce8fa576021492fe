/*
 * Gives DWARF sections by name and byte order; section and hasSection delegate to rawSection.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

interface Dwarf {
	DwarfSection rawSection(String name);
	default DwarfSection section(String name) { return rawSection(name); }
	RunTimeEndian endianity();

	default boolean hasSection(String name) {
		return rawSection(name) != null;
	}
}
