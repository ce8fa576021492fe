package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.utils.StrUtils;
import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.util.Map;
import java.util.TreeMap;

import lombok.Data;

/**
 * read .debug_pubnames and parse data like:
 * 
00000000 00000154 0000 <unit_length: The length of the .debug_pubnames section, not including the length field itself.>
        <dwarf_version: A version number. This number is specific to the name lookup table and is independent of the DWARF version number.>
0000006d <debug_info_offset>
00000124 <debug_info_length: The size in bytes of the portion of the .debug_info section that has information for the names being indexed.>
00000098 <die_offset: This is the underlying DIE's section offset from the first byte of the compilation units contribution to the .debug_info.>
        <pubname_name: the global object name exposed in the DIE.>
0000ba13 _CErrStackStart6
000000e3 _CErrStackEnd6
…
00000000 00000000

 */
@Data
public class DebugPubnamesParser {
	private String fileName = null;

	private long sectionOffset = 0;

	private long sectionSize = 0;

	MappedByteBuffer mapper = null;
	// key: global DIE section offset, value: object-name
	Map<Long, String> sectionOffset2Name = null;

	/**
	 * Parsing happens eagerly here, so the map is filled once construction returns.
	 */
	public DebugPubnamesParser(String fileName, long sectionOffset, long sectionSize){
		this.setFileName(fileName);
		this.setSectionOffset(sectionOffset);
		this.setSectionSize(sectionSize);
		parseStrOffsetsBaseToOffsets();
	}

	private void parseStrOffsetsBaseToOffsets() {
		// A repeated call does nothing once the map exists.
		if(sectionOffset2Name != null) {
			return;
		}
		// key: global DIE section offset, value: object-name
		sectionOffset2Name = new TreeMap<>();

		long fileOffset = sectionOffset;
		// This walks the sets one after another, each starting where the previous set's unitLength
		// ends. The first set that fails to parse stops the walk, and the entries already merged
		// are kept.
		while(fileOffset < sectionOffset + sectionSize) {
			// Each set opens the file again and skips to its own start offset.
			DebugPubnamesHeader header = new DebugPubnamesHeader(fileName, fileOffset);
			if(!header.parse()) {
				return;
			}
			// Keys are sorted in the TreeMap, and a later set overwrites a duplicate offset from
			// an earlier one.
			sectionOffset2Name.putAll(header.getSectionOffset2Name());
			fileOffset = header.getNextHeaderFileOffset();
		}
	}


	@Data
	public static class DebugPubnamesHeader {
		String fileName;

		long fileOffset;

		BinaryFileReader binaryFileReader;

		private long dwarfFormat = 0;

		private long unitLength = 0;

		private long version = 0;

		private long debugInfoOffset = 0;

		private long debugInfoLength = 0;

		long nextHeaderFileOffset;

		// key: global DIE section offset, value: object-name
		Map<Long, String> sectionOffset2Name = null;

		public DebugPubnamesHeader(String fileName, long fileOffset) {
			this.fileName = fileName;
			this.fileOffset = fileOffset;
			this.sectionOffset2Name = new TreeMap<>();
		}

		private boolean checkInit() {
			// A negative start offset is rejected before any file is opened.
			if (fileOffset < 0) {
				return false;
			}
			return true;
		}

		private void close() {
			if (this.binaryFileReader == null) {
				return;
			}
			if (!this.binaryFileReader.close()) {
				return;
			}
			this.binaryFileReader = null;
		}

		private boolean openFile() {
			if (!checkInit()) {
				return false;
			}
			if (binaryFileReader != null) {
				close();
			}
			try {
				this.binaryFileReader = new BinaryFileReader(fileName);
			} catch (Exception ex) {
				Log.error(ex);
				return false;
			}
			return this.binaryFileReader.skip(fileOffset);
		}

		/**
		 * parse:
		 * 
		 * <pre>
		 *
		 * 00000000 00000016 0000 <unit_length: The length of the .debug_pubnames section, not including
		 * the length field itself.>
		 * 01       <dwarf_version: A version number. This number is specific to the name lookup table and is
		 * independent of the DWARF version number.>
		 * 00000000 <debug_info_offset>
		 * 0000006e <debug_info_length: The size in bytes of the portion of the .debug_info section that has
		 * information for the names being indexed.>
		 * 00000063 <die_offset: This is the underlying DIE's section offset from the first byte
		 * of the compilation units contribution to the .debug_info.>
		 * 20005d29 main <pubname_name: the global object name exposed in the DIE.>
		 * </pre>
		 */
		public boolean parse() {
			if (!openFile()) {
				close();
				return false;
			}
			if (!parseUnitLength()) {
				close();
				return false;
			}
			// +0x4(8)：the length of a set of Dwarf Information Entries, not including the length field itself.
			// unitLength : length of set of entries
			this.nextHeaderFileOffset = this.binaryFileReader.getOffset() + unitLength;
			if (!parseVersion()) {
				close();
				return false;
			}
			if (!parseDebugInfoOffset()) {
				close();
				return false;
			}
			if (!parseDebugInfoLength()) {
				close();
				return false;
			}
			if (!parseOffset2Name()) {
				close();
				return false;
			}

			close();

			return true;
		}

		/*
		* Parse the length field of the set of compilation units
		*/
		private boolean parseUnitLength() {
			try {
				// restrict 32-bit
				this.unitLength = this.binaryFileReader.readUInt();
				// An initial 32-bit length of 0xffffffff marks the 64-bit DWARF format: the real
				// length follows in 8 bytes, and every later offset in the set is then 8 bytes
				// wide instead of 4.
				if (0xffffffffL == this.unitLength) {
					// 64-bit
					this.dwarfFormat = 64L;
					this.unitLength = this.binaryFileReader.readULong();
				} else {
					// 32-bit
					this.dwarfFormat = 32L;
				}
				// reset
				this.binaryFileReader.resetReadBytes();
				return true;
			} catch (IOException ex) {
				Log.error(ex);
				return false;
			}
		}

		/*
		* Parse the version field of the set
		*/
		private boolean parseVersion() {
			try {
				// The version field is always 2 bytes, in both formats.
				this.version = this.binaryFileReader.readUShort();
				return true;
			} catch (IOException ex) {
				Log.error(ex);
				return false;
			}
		}

		private boolean parseDebugInfoOffset() {
			try {
				if (32L == this.dwarfFormat) {
					this.debugInfoOffset = this.binaryFileReader.readUInt();
				} else if (64L == this.dwarfFormat) {
					this.debugInfoOffset = this.binaryFileReader.readULong();
				} else {
					Log.warn("parseDebugInfoOffset invalid: dwarfFormat == %d", this.dwarfFormat);
				}
				return true;
			} catch (Exception ex) {
				Log.error(ex);
				return false;
			}
		}

		private boolean parseDebugInfoLength() {
			try {
				if (32L == this.dwarfFormat) {
					this.debugInfoLength = this.binaryFileReader.readUInt();
				} else if (64L == this.dwarfFormat) {
					this.debugInfoLength = this.binaryFileReader.readULong();
				} else {
					Log.warn("parseDebugInfoLength invalid: dwarfFormat == %d", this.dwarfFormat);
				}
				return true;
			} catch (Exception ex) {
				Log.error(ex);
				return false;
			}
		}

		private boolean parseOffset2Name() {
			// The set's end, taken from unitLength, also bounds the loop, so a missing terminator
			// cannot run into the next set.
			while (this.binaryFileReader.getOffset() < this.nextHeaderFileOffset) {
				Long sectionOffset = parseOffset();
				if (sectionOffset == null) {
					return false;
				}
				// A zero offset ends the entry list, even if unitLength would allow more bytes.
				if (sectionOffset == 0) {
					break;
				}
				String name = pickString();
				if (name == null) {
					return false;
				}

				// Entry offsets are relative to the compilation unit, so debugInfoOffset is added
				// to key by .debug_info offset. For example, a set at 0x6d with a DIE at 0x98
				// gives the key 0x105.
				this.sectionOffset2Name.put(sectionOffset + this.debugInfoOffset, name);
			}
			return true;
		}

		/*
		 * Parse section's offset, 32-bit or 64-bit by dwarfFormat
		 */
		private Long parseOffset() {
			try {
				if (32L == this.dwarfFormat) {
					// restrict 32-bit
					return this.binaryFileReader.readUInt();
				} else if (64L == this.dwarfFormat) {
					return this.binaryFileReader.readULong();
				} else {
					Log.warn("parseOffset invalid: dwarfFormat == %d", this.dwarfFormat);
				}
			} catch (Exception ex) {
				Log.error(ex);
			}
			return null;
		}

		/*
		* Pick the Null end string
		*/
		private String pickString() {
			try {
				StringBuilder nameString = new StringBuilder();
				long size = 0;
				while (true) {
					// A name ends at its NUL byte. A read failure before the NUL returns null,
					// which fails the whole set.
					byte b = this.binaryFileReader.readByte();
					if (b == 0x00) {
						break;
					}
					nameString.append((char) (b & 0xFF));
					size++;
				}
				return StrUtils.decodeUtf8(nameString);
			} catch (Exception ex) {
				Log.error(ex);
			}
			return null;
		}

	}
}
