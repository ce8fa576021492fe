/*
 * Procedure type record: return type index, function attribute word, parameter count and
 * argument-list type index.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ProcedureType implements TypeInterface {
    TypeIndex returnType;
    PFunctionAttributes attributes;
    int parameterCount;
    TypeIndex argumentList;
}
