/*
 * A name plus its parameter byte size; PFuncName.getUnknown stores 0 when no size parses.
 */
package com.dravovik.crashsight.symtabtool.pdb.types;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Unknown {
    String name;
    long paramSize;
}
