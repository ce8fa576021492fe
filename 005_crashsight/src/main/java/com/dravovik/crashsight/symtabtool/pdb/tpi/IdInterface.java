/*
 * Marker type for every id record object that IdData stores as a map value.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

interface IdInterface {
}
