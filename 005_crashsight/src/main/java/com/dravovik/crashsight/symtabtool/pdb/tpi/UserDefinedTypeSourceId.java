/*
 * Holds a TypeIndex, a source-file reference and a line number, with only the default constructor.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

class UserDefinedTypeSourceId implements IdInterface {
    TypeIndex udt;
    UserDefinedTypeSourceFileRef sourceFile;
    long line;
}
