/*
 * Reads a PDB information stream header and later decodes its stream-name map. parse records where
 * the string data begins and keeps the buffer. getStreamNames then moves that same buffer past the
 * strings to read the map, so calling it changes the buffer's position.
 */
package com.dravovik.crashsight.symtabtool.pdb.pdbi;

import com.dravovik.crashsight.symtabtool.pdb.dbi.HeaderVersion;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class PDBInformation {
	HeaderVersion version;
	long signature;
	long age;
	Uuid guid;
	long namesOffset;
	long namesSize;
	ParseBuffer buffer;

	public static PDBInformation parse(ParseBuffer buffer) {
		PDBInformation information = new PDBInformation();

		information.version = HeaderVersion.fromInt((int) buffer.readU32());
		information.signature = buffer.readU32();
		information.age = buffer.readU32();
		information.guid = Uuid.parse(buffer);
		information.namesSize = buffer.readU32();
		// Taken right after namesSize is read, so this is where the string data starts: the
		// preceding fields total 32 bytes past where parse began.
		information.namesOffset = buffer.pos();
		information.buffer = buffer;

		return information;
	}

	public StreamNames getStreamNames() {
		List<StreamName> names = new ArrayList<>();

		// the name map follows the string data: entry count, capacity, then two bit vectors to skip
		buffer.pos((int)(namesOffset + namesSize));
		long count = buffer.readU32();
		buffer.readU32();
		long bucketSize = buffer.readU32();
		// The bucket count is in 4-byte words, so a value of 3 skips 12 bytes.
		buffer.readBytes(bucketSize * 4);
		long bitVectorMasksCount = buffer.readU32();
		buffer.readBytes(bitVectorMasksCount * 4);

		// A separate view bounded to the string data, so name lookups leave the main buffer on the
		// map entries.
		ParseBuffer nameBuffer = new ParseBuffer(
				buffer.getBuffer(),
				namesOffset,
				namesOffset + namesSize
		);

		for (int i = 0; i < count; i++) {
			// Each entry is an offset into the string data followed by a stream number, read in
			// that order.
			long nameOffset = buffer.readU32();
			long streamId = buffer.readU32();
			String name = nameBuffer.readCString(nameOffset);
			names.add(new StreamName(name, (int)streamId));
		}
		return new StreamNames(buffer, names);
	}
}
