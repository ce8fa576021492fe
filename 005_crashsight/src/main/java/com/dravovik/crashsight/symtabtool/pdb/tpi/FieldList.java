/*
 * Holds the member records of one field list and the index of its continuation record, keeping the
 * given list reference as is.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import java.util.List;

import lombok.Data;

@Data
class FieldList implements TypeInterface {
    List<TypeData> fields;
    TypeIndex continuation;

    public FieldList(List<TypeData> fields, TypeIndex continuation) {
        this.fields = fields;
        this.continuation = continuation;
    }
}
