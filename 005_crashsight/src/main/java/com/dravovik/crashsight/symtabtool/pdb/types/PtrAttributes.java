/*
 * Records whether a pointer and its pointee are const, along with the pointer's PointerMode.
 */
package com.dravovik.crashsight.symtabtool.pdb.types;

import com.dravovik.crashsight.symtabtool.pdb.tpi.PointerMode;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PtrAttributes {
    boolean isPointerConst;
    boolean isPointeeConst;
    PointerMode mode;
}
