/*
 * Id record holding a package-private list of id indices named arguments.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import java.util.List;

class BuildInfoId implements IdInterface {
    List<IdIndex> arguments;
}
