/*
 * Reads a 16-byte GUID from the buffer and stores it with its first three fields in reversed byte
 * order.
 */
package com.dravovik.crashsight.symtabtool.pdb.pdbi;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class Uuid {
	byte[] bytes = new byte[16];

	public static Uuid parse(ParseBuffer buffer) {
		Uuid uuid = new Uuid();

		byte[] bytes = buffer.readBytes(16);
		// the first three fields are stored little-endian; reverse them
		uuid.bytes[0] = bytes[3];
		uuid.bytes[1] = bytes[2];
		uuid.bytes[2] = bytes[1];
		uuid.bytes[3] = bytes[0];
		uuid.bytes[4] = bytes[5];
		uuid.bytes[5] = bytes[4];
		uuid.bytes[6] = bytes[7];
		uuid.bytes[7] = bytes[6];
		// The last eight bytes are a plain byte array and keep their order.
		uuid.bytes[8] = bytes[8];
		uuid.bytes[9] = bytes[9];
		uuid.bytes[10] = bytes[10];
		uuid.bytes[11] = bytes[11];
		uuid.bytes[12] = bytes[12];
		uuid.bytes[13] = bytes[13];
		uuid.bytes[14] = bytes[14];
		uuid.bytes[15] = bytes[15];

		return uuid;
	}
}
