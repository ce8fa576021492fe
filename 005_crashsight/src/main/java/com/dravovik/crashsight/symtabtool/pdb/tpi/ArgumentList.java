/*
 * Holds a list of type indices as an argument list; the constructor stores the passed list itself
 * rather than a copy.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import java.util.List;

import lombok.Data;

@Data
public class ArgumentList implements TypeInterface{
    List<TypeIndex> arguments;

    public ArgumentList(List<TypeIndex> arguments) {
        this.arguments = arguments;
    }
}
