/*
 * Pairs a local IdIndex with a remote Pair of an Integer and a Long.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import com.dravovik.crashsight.symtabtool.common.Pair;

import lombok.AllArgsConstructor;

@AllArgsConstructor
class UserDefinedTypeSourceFileRef {
    IdIndex local;
    Pair<Integer, Long> remote;
}
