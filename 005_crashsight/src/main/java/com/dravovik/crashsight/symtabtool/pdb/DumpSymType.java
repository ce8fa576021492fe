package com.dravovik.crashsight.symtabtool.pdb;

/**
 * Package-private, so only code in this package can choose a dump mode.
 */
enum DumpSymType
{
    DumpNone,       //do not dump symbols
    DumpAll,        //dump all symbols
    DumpCfi         //dump only Frame-Point-Omission data
}
