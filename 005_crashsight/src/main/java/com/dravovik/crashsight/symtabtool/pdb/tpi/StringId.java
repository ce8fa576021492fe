/*
 * Id record pairing a name with the IdIndex of its substrings.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

class StringId implements IdInterface {
    IdIndex substrings;
    String name;
}
