package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Setter;

/**
 * Header-only record (LF_VFUNCTAB) naming the type of the virtual function table pointer.
 */
@Setter
class VirtualFunctionTablePointerType implements TypeInterface {
	/**
	 * Package-private; TypeData sets it through the Lombok setter.
	 */
	TypeIndex table; // type index of the pointer
}
