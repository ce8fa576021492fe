/*
 * Toggles for showing return type and parameters when demangling; complete() turns both on.
 */
package com.dravovik.crashsight.symtabtool.pdb.types;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DemangleOptions {
    boolean returnType;
    boolean parameters;

    public static DemangleOptions complete(){
        return new DemangleOptions(true, true);
    }

}
