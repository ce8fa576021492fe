/*
 * Tells whether a saved register's offset is measured from rsp or from the frame register.
 */
package com.dravovik.crashsight.symtabtool.pe;

enum StackFrameOffset {
    RSP,
    FP
}
