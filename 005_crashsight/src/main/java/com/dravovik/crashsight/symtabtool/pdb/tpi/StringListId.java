/*
 * Id record holding a list of type indexes for substrings.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import java.util.List;

class StringListId implements IdInterface {
    List<TypeIndex> substrings;
}
