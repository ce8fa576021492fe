/*
 * Plain holder for the newer frame-data fields, with Lombok generating an empty constructor,
 * accessors, equals and hashCode.
 */
package com.dravovik.crashsight.symtabtool.pdb.framedata;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class NewFrameData {

    long codeStart;
    long codeSize;
    long localsSize;
    long paramsSize;
    long maxStackSize;
    long frameFunc;
    int prologSize;
    int savedRegsSize;
    long flags;
}
