/*
 * Holds a debug id string together with a File, with Lombok generating the accessors and an
 * all-arguments constructor.
 */
package com.dravovik.crashsight.symtabtool.pe;

import java.io.File;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PeDebugIdFile {
    String debugId;
    File file;
}
