/*
 * Holds one list of Subroutine objects and one of VariableEntry objects, each starting empty;
 * Lombok @Data generates their accessors.
 */
package com.dravovik.crashsight.symtabtool.common;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SubroutineVariable {
    List<Subroutine> subroutines  = new ArrayList<>() ;
    List<VariableEntry> variableEntries = new ArrayList<>() ;
}
