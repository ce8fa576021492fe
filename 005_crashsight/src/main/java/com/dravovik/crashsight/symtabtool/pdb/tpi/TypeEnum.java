/*
 * Lists the record variants used as keys in TypeData; parseTypeData produces every constant except
 * Primitive.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

public enum TypeEnum {
    Primitive,
    Class,
    Member,
    MemberFunction,
    OverloadedMethod,
    Method,
    StaticMember,
    Nested,
    BaseClass,
    VirtualBaseClass,
    VirtualFunctionTablePointer,
    Procedure,
    Pointer,
    Modifier,
    Enumeration,
    Enumerate,
    Array,
    Union,
    Bitfield,
    FieldList,
    ArgumentList,
    MethodList
}
