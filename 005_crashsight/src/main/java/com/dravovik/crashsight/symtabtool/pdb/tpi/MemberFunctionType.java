/*
 * Describes a member function signature with its class, this-pointer type, argument list and this
 * adjustment.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Data;

@Data
public class MemberFunctionType implements TypeInterface {
    TypeIndex returnType;
    TypeIndex classType;
    TypeIndex thisPointerType;
    PFunctionAttributes attributes;
    int parameterCount;
    TypeIndex argumentList;
    int thisAdjustment;
}
