/*
 * Keys of IdData, one for each id record kind that IdData.parse decodes.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

enum IdEnum {
    Function,
    MemberFunction,
    BuildInfo,
    StringList,
    PString,
    UserDefinedTypeSource
}
