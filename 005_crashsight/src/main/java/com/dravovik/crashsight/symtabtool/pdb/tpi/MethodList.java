/*
 * Wraps a list of method entries; the list is kept as given.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import java.util.List;

import lombok.Data;

@Data
class MethodList implements TypeInterface {
    List<MethodListEntry> methods;

    public MethodList(List<MethodListEntry> methods) {
        this.methods = methods;
    }
}
