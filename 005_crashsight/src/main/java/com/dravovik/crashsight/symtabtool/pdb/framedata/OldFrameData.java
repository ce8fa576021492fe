/*
 * Plain holder for the older frame-data fields, with Lombok-generated accessors and an empty
 * constructor.
 */
package com.dravovik.crashsight.symtabtool.pdb.framedata;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class OldFrameData {
    long codeStart;
    long codeSize;
    long localsSize;
    long paramsSize;
    long attributes;
}
