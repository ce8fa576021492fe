package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Data;

/**
 * Virtual base class record of a field list.
 */
@Data
class VirtualBaseClassType implements TypeInterface {
	boolean direct;
	FieldAttributes attributes;
	TypeIndex baseClass; // Index of the base class record
	TypeIndex basePointer; // Index of the basePointer
	long basePointerOffset; // offset of the virtual base pointer
	long virtualBaseOffset; // offset within v-base table ‘basePointer’

	public VirtualBaseClassType(boolean direct,FieldAttributes attributes, TypeIndex baseClass,
                                TypeIndex basePointer, long basePointerOffset, long virtualBaseOffset) {
		this.direct = direct;
		this.attributes = attributes;
		this.baseClass = baseClass;
		this.basePointer = basePointer;
		this.basePointerOffset = basePointerOffset;
		this.virtualBaseOffset = virtualBaseOffset;
	}

}
