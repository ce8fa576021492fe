/*
 * Describes a bitfield by its underlying type reference plus a length and a position, both stored
 * as shorts, with Lombok-generated accessors and equality.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Data;

@Data
class BitfieldType implements TypeInterface{
    TypeIndex underlyingType;
    short length;
    short position;

    public BitfieldType(TypeIndex underlyingType, short length, short position) {
        this.underlyingType = underlyingType;
        this.length = length;
        this.position = position;
    }
}
