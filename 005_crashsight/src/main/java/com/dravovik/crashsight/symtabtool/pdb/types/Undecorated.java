/*
 * Wraps one name string; PFuncName carries it in its undecorated slot.
 */
package com.dravovik.crashsight.symtabtool.pdb.types;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Undecorated {
    String name;
}
