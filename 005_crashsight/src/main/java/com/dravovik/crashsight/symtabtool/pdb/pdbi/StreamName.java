/*
 * Pairs a stream's name with its numeric stream identifier.
 */
package com.dravovik.crashsight.symtabtool.pdb.pdbi;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class StreamName {
	private String name;
	private int streamId;
}
