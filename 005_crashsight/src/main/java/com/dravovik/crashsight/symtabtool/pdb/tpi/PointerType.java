/*
 * Pointer type record holding the target type index, the decoded attribute word and the containing
 * class index.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PointerType implements TypeInterface {
    TypeIndex underlyingType;
    PointerAttributes attributes;
    TypeIndex containingClass;
}
