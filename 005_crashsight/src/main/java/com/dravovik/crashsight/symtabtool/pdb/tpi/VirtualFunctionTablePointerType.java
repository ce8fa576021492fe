package com.dravovik.crashsight.symtabtool.pdb.tpi;

/**
 * Header-only record (LF_VFUNCTAB) naming the type of the virtual function table pointer.
 */
class VirtualFunctionTablePointerType implements TypeInterface {
	/**
	 * Package-private and never assigned here, so it stays null until set.
	 */
	TypeIndex table; // type index of the pointer
}
