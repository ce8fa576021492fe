/*
 * A method name with a count and a method list index.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import lombok.Setter;

@Setter
class OverloadedMethodType implements TypeInterface {
    int count;
    TypeIndex method_list;
    String name;
}
