/*
 * Decodes one 40-byte PE section header from a parse buffer, reading fields in the order of the
 * struct above. It also gives the name as text, a .text check and a short hex summary.
 */
package com.dravovik.crashsight.symtabtool.pdb.pe;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

/*
typedef struct _IMAGE_SECTION_HEADER {
	BYTE Name[IMAGE_SIZEOF_SHORT_NAME];
	union {
		DWORD PhysicalAddress;
		DWORD VirtualSize;
	} Misc;
	DWORD VirtualAddress;
	DWORD SizeOfRawData;
	DWORD PointerToRawData;
	DWORD PointerToRelocations;
	DWORD PointerToLinenumbers;
	WORD NumberOfRelocations;
	WORD NumberOfLinenumbers;
	DWORD Characteristics;
} IMAGE_SECTION_HEADER, *PIMAGE_SECTION_HEADER;
*/

@Data
public class ImageSectionHeader {
	byte[] name = new byte[8];
	/**
	 * Holds the union as a single value, which toString labels with both meanings.
	 */
	long physicalAddress;
	long virtualAddress;
	long sizeOfRawData;
	long pointerToRawData;
	long pointerToRelocations;
	long pointerToLineNumbers;
	int numberOfRelocations;
	int numberOfLineNumbers;
	long characteristics;

	public static ImageSectionHeader parse(ParseBuffer buffer) {
		ImageSectionHeader section = new ImageSectionHeader();
		section.name = buffer.readBytes(8);
		section.physicalAddress = buffer.readU32();
		section.virtualAddress = buffer.readU32();
		section.sizeOfRawData = buffer.readU32();
		section.pointerToRawData = buffer.readU32();
		section.pointerToRelocations = buffer.readU32();
		section.pointerToLineNumbers = buffer.readU32();
		// The two counts are 16-bit, unlike the 32-bit fields around them.
		section.numberOfRelocations = buffer.readU16();
		section.numberOfLineNumbers = buffer.readU16();
		section.characteristics = buffer.readU32();

		return section;
	}

	/**
	 * Stops at the first zero byte, so ".text" padded with three zeros gives ".text". A name
	 * filling all 8 bytes has no terminator and is used whole. Each byte is cast straight to a
	 * char.
	 */
	public String getName() {
		StringBuilder builder = new StringBuilder();

		for (byte b : name) {
			if (b == '\0') {
				break;
			}
			builder.append((char)b);
		}

		return builder.toString();
	}

	/**
	 * The comparison ignores case, so ".TEXT" also matches.
	 */
	public boolean isTextSection() {
		return ".text".equalsIgnoreCase(getName());
	}

	/**
	 * Prints numbers in unpadded hex, so a virtual address of 4096 appears as 0x1000. Pointers,
	 * counts and characteristics are left out.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("name:");
		builder.append(getName());

		builder.append(" PhysicalAddress(VirtualSize):0x");
		builder.append(Long.toString(physicalAddress, 16));

		builder.append(" virtualAddress:0x");
		builder.append(Long.toString(virtualAddress, 16));
		builder.append(" sizeOfRawData:0x");
		builder.append(Long.toString(sizeOfRawData, 16));

		return builder.toString();
	}
}
