/*
 * Bundles the decoded stream-name entries with the buffer getStreamNames read them from.
 */
package com.dravovik.crashsight.symtabtool.pdb.pdbi;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class StreamNames {
	ParseBuffer buffer;
	List<StreamName> names;
}
