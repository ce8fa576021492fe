/*
 * Builds a stif symbol-index file from a symbol table or, without one, from the text rows of a
 * .symbol file. construct pulls each symbol through nextSymbol, adjusts its addresses with
 * fixSymbolAddr, and hands it to writeSymbol, which appends flag-and-ULEB128 records to an offset
 * temp file and deduplicated NUL-terminated strings (via writeStr) to a str temp file. Every kept
 * symbol also yields an IndexItem, and writeIndexItem later places each item's offset at the
 * position of its start address minus the lowest start address. constructIndexHeader then lays out
 * the sections, and writeBufferToFile appends index, offset and str data after the header. Open
 * files, the string map and the address settings are static, so vmAddr and fileType must be set
 * before construct, and runs cannot overlap.
 */
package com.dravovik.crashsight.symtabparser.stif;

import com.google.common.hash.Hashing;
import com.dravovik.crashsight.symtabparser.common.file.FileHelper;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.dwarf.Leb128Parser;
import com.dravovik.crashsight.symtabtool.symtab.Symbol;
import com.dravovik.crashsight.symtabtool.symtab.SymbolEntry;
import com.dravovik.crashsight.symtabtool.symtab.SymbolTable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class SymtabIndexFile
{
	public static final int SYMTAB_INDEX_FILE_MAJOR_VERSION = 3;
	public static final int SYMTAB_INDEX_FILE_MINOR_VERSION = 3;

	public static final String SYMTAB_STIF_FILE_SUFFIX = "stif";
	public static final String SYMTAB_INDEX_FILE_SUFFIX = "index";
	public static final String SYMTAB_OFFSET_FILE_SUFFIX = "offset";
	public static final String SYMTAB_STR_FILE_SUFFIX = "str";
	public static final String SYMTAB_ADDRESS_FILE_SUFFIX = "address";
	/**
	 * 104,857,600 bytes; used for the offset and str buffers, and the offset buffer is later
	 * reused for the header and as the copy buffer when sections are appended to the stif.
	 */
	public static final int BYTE_BUFFER_SIZE = 1024 * 1024 * 100;
	/**
	 * Capacity of the per-symbol index buffer and padding for the in-memory index; writeSymbol
	 * flushes when fewer than twice this many bytes remain.
	 */
	public static final int MAX_LEB128_LENGTH = 16;
	/**
	 * 1,048,576,000; when the highest end address is below this, the index is built in one
	 * in-memory buffer sized by the address span.
	 */
	public static final int INDEX_USE_CACHE_THRESHOLD = 1024 * 1024 * 1000;
	/**
	 * Added to both addresses of a symbol by fixSymbolAddr when fileType is ELF or LINUX_ELF.
	 */
	public static long vmAddr = 0;
	public static long pvAddr = 0;
	public static long moduleBase = 0;
	/**
	 * Selects the address adjustment: "ELF" and "LINUX_ELF" match case-sensitively, "Mach-O"
	 * ignoring case; it must be non-null whenever a symbol whose fixedVmAddr is false reaches
	 * fixSymbolAddr.
	 */
	public static String fileType = null;

	/**
	 * Keyed by String.hashCode; cleared at the start of each construct so offsets from an earlier
	 * run never point into a new str file.
	 */
	public static HashMap<Integer, Vector<Integer>> stringOffsetMap= new HashMap<>();
	// in vector: hash, offset, ..., ..., hash, offset, ..., ...

	private static RandomAccessFile stifRandomAccessFile = null;
	/**
	 * Temporary section files, set by createFileChannel and deleted in construct's finally block;
	 * only the stif file is kept.
	 */
	private static File indexFile = null;
	private static RandomAccessFile indexRandomAccessFile = null;

	private static File offsetFile = null;
	private static RandomAccessFile offsetRandomAccessFile = null;

	private static File strFile = null;
	private static RandomAccessFile strRandomAccessFile = null;

	/**
	 * Appends each symbol written to the stif as a text row of the .symbol file, so that the
	 * parser can later build the same stif from that file alone. Set only while construct runs
	 * with a symbol table.
	 */
	private static BufferedWriter symbolRowWriter = null;

	/**
	 * The fixedVmAddr flag makes this idempotent, so a symbol already adjusted during look-ahead
	 * is not shifted again. Example: ELF with vmAddr 0x1000 turns 0x200–0x280 into 0x1200–0x1280;
	 * Mach-O keeps the low 32 bits, so 0x100004000 becomes 0x4000; other types keep their
	 * addresses but are still marked.
	 */
	private static void fixSymbolAddr(Symbol sb) {
		if(sb.fixedVmAddr)
			return;
		sb.fixedVmAddr = true;

		if(fileType.equals("ELF") || fileType.equals("LINUX_ELF")) {
			sb.setAddress(sb.getAddress() + vmAddr);
			sb.setEndAddress(sb.getEndAddress() + vmAddr);
		}else if(fileType.equalsIgnoreCase("Mach-O")) {
			sb.setAddress(sb.getAddress() & 0xFFFFFFFFL);
			sb.setEndAddress(sb.getEndAddress() & 0xFFFFFFFFL);

		}
	}
	/**
	 * Swaps the suffix of the input file's name, puts it in outputDirName, deletes any existing
	 * file (a failed delete is only logged), then stores the opened file in the static field for
	 * that suffix and returns its channel. Returns null for a null name, a failed open, or an
	 * unknown suffix.
	 */
	private static FileChannel createFileChannel(String inputFilename, String outputDirName, String fileType)
	{
		if(inputFilename == null)
			return null;
		
		String fileName = FileHelper.changeFileSuffix(new File(inputFilename).getName(), fileType);
		String outputFileName = FileHelper.changeFilePath(fileName, outputDirName);
		FileChannel fileChannel = null;
		switch (fileType)
		{
		case SYMTAB_STIF_FILE_SUFFIX:
			File stifFile = new File(outputFileName);
			if(stifFile.exists())
			{
				if(stifFile.delete() == false)
				{
					Log.error("Fail to delete " + outputFileName);
				}
			}
			stifRandomAccessFile = FileHelper.openRandomAccessFile(stifFile);
			if(stifRandomAccessFile == null)
			{
				Log.error("Fail to open stif file");
				return null;
			}
			fileChannel = stifRandomAccessFile.getChannel();
			break;
		case SYMTAB_INDEX_FILE_SUFFIX:
			indexFile = new File(outputFileName);
			if(indexFile.exists())
			{
				if(indexFile.delete() == false)
				{
					Log.error("Fail to delete " + outputFileName);
				}
			}
			indexRandomAccessFile = FileHelper.openRandomAccessFile(indexFile);
			if(indexRandomAccessFile == null)
			{
				Log.error("Fail to open index file");
				return null;
			}
			fileChannel = indexRandomAccessFile.getChannel();
			break;
		case SYMTAB_OFFSET_FILE_SUFFIX:
			offsetFile = new File(outputFileName);
			if(offsetFile.exists())
			{
				if(offsetFile.delete() == false)
				{
					Log.error("Fail to delete " + outputFileName);
				}
			}
			offsetRandomAccessFile = FileHelper.openRandomAccessFile(offsetFile);
			if(offsetRandomAccessFile == null)
			{
				Log.error("Fail to open offset file");
				return null;
			}
			fileChannel = offsetRandomAccessFile.getChannel();
			break;
		case SYMTAB_STR_FILE_SUFFIX:
			strFile = new File(outputFileName);
			if (strFile.exists()) {
				if (strFile.delete() == false) {
					Log.error("Fail to delete " + outputFileName);
				}
			}
			strRandomAccessFile = FileHelper.openRandomAccessFile(strFile);
			if (strRandomAccessFile == null) {
				Log.error("Fail to open str file");
				return null;
			}
			fileChannel = strRandomAccessFile.getChannel();
			break;
			
		default:
			break;
		}
		
		return fileChannel;
	}
	
	/**
	 * Derives the .address path the same way and deletes any existing file, but returns the File
	 * without creating it.
	 */
	private static File createSymtabAddressFile(String inputFileName, String outputDirName)
	{
		if(inputFileName == null)
			return null;
		
		String fileName = FileHelper.changeFileSuffix(new File(inputFileName).getName(), SYMTAB_ADDRESS_FILE_SUFFIX);
		String outputFileName = FileHelper.changeFilePath(fileName, outputDirName);
		File addressFile = new File(outputFileName);
		if(addressFile.exists())
		{
			if(addressFile.delete() == false)
			{
				Log.error("Fail to delete " + outputFileName);
			}
		}

		return addressFile;
	}
	
	/**
	 * Each section follows the previous one: index after the header, offset after the index, str
	 * after offset. Offset and str sizes come from channel positions, which equal their lengths
	 * because both were written sequentially and flushed. Example: a header length of 120 with an
	 * index of 5000 bytes and an offset section of 3000 bytes puts offset at 5120 and str at 8120.
	 * Any exception returns false.
	 */
	private static boolean constructIndexHeader(SymtabIndexFileHeader header, ByteBuffer byteBuffer, long indexSize, FileChannel offsetFileChannel, FileChannel strFileChannel)
	{
		try
		{
			header.setIndexOffset(header.getHeaderLength());
			// the size must be calculated after total index content is wrote
			header.setIndexSize(indexSize);
			
			header.setOffsetOffset(header.getIndexOffset() + header.getIndexSize());
			header.setOffsetSize(offsetFileChannel.position());
			
			header.setStrOffset(header.getOffsetOffset() + header.getOffsetSize());
			header.setStrSize(strFileChannel.position());
			

			// This field order and these widths are the on-disk header layout; values go in the
			// buffer's byte order, big-endian for a fresh ByteBuffer.allocate.
			byteBuffer.putShort((short) header.getMajorVersion());
			byteBuffer.putShort((short) header.getMinorVersion());
			byteBuffer.putInt(header.getFormat());

			byteBuffer.putLong(header.getSymtabEntryNum());
			byteBuffer.putLong(header.getLoadPvaddr());
			byteBuffer.putLong(header.getLoadPoffset());
			byteBuffer.putLong(header.getMinEntryStartAddress());
			byteBuffer.putLong(header.getMaxEntryEndAddress());
			byteBuffer.putLong(header.getMaxEntryAddressSize());
			
			byteBuffer.putLong(header.getIndexOffset());
			byteBuffer.putLong(header.getIndexSize());
			byteBuffer.putLong(header.getOffsetOffset());
			byteBuffer.putLong(header.getOffsetSize());

			byteBuffer.putLong(header.getStrOffset());
			byteBuffer.putLong(header.getStrSize());
			
			byteBuffer.putInt(header.getExtraHeaderSize());
			byteBuffer.putLong(header.getAlign());
		}
		catch (Exception e)
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * IOException is rethrown unchecked so that construct's catch ends the build with false
	 * instead of continuing with a partly written section.
	 */
	private static void flushByteBufferToFile(FileChannel fileChannel, ByteBuffer byteBuffer)
	{
		try
		{
			byteBuffer.flip();
			fileChannel.write(byteBuffer);
			byteBuffer.clear();
		}
		catch (IOException e)
		{
			Log.error(e);
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Writes each distinct string once as NUL-terminated bytes and returns its absolute offset in
	 * the string section. A failed flush throws UncheckedIOException; any other failure returns
	 * -1. Strings count as equal when both String.hashCode and the murmur3 hash match; their
	 * contents are not compared.
	 */
	private static long writeStr(FileChannel stringFileChannel, ByteBuffer buffer, String str) {
		long strOffsetInFile = -1;
		try {
			// Two keys are used: hashCode selects the bucket, and murmur3 picks the pair within
			// it.
			int res = str.hashCode();
			int strHash = Hashing.murmur3_32_fixed(0).hashBytes(str.getBytes()).asInt();
			Vector vector = stringOffsetMap.get(res);

			if (vector != null) {
				boolean flag = false;
				// The vector holds pairs, so the loop steps by two and reads the offset at i + 1.
				for (int i = 0; i < vector.size(); i += 2) {
					if (strHash == (int) vector.get(i)) {
						flag = true;
						strOffsetInFile = (int) vector.get(i + 1);
						break;
					}
				}
				if (!flag) {
					// Flushing before the put keeps a string and its NUL byte together in one
					// write.
					if (buffer.remaining() < str.getBytes().length + 1) {
						SymtabIndexFile.flushByteBufferToFile(stringFileChannel, buffer);
					}
					// Absolute offset is the bytes already on the channel plus those pending in
					// the buffer; for example, position 4096 with 10 buffered bytes gives 4106.
					strOffsetInFile = stringFileChannel.position() + buffer.position();
					buffer.put(str.getBytes());
					buffer.put((byte) 0);
					stringOffsetMap.get(res).add(strHash);
					stringOffsetMap.get(res).add((int) strOffsetInFile);
				}
				return strOffsetInFile;

			}

			// One extra byte for the NUL terminator; getBytes uses the platform default charset.
			int byteLength = str.getBytes().length + 1;
			if (buffer.remaining() < byteLength) {
				SymtabIndexFile.flushByteBufferToFile(stringFileChannel, buffer);
			}
			strOffsetInFile = stringFileChannel.position() + buffer.position();

			buffer.put(str.getBytes());
			buffer.put((byte) 0);

			stringOffsetMap.put(res, new Vector());
			stringOffsetMap.get(res).add(strHash);
			stringOffsetMap.get(res).add((int) strOffsetInFile);
		} catch (UncheckedIOException e) {
			throw e;
		} catch (Exception e) {
			Log.error(e);
		}

		return strOffsetInFile;
	}

	/**
	 * Writes one record per entry: a flag byte, then ULEB128 offsets of the dir, file, func and
	 * line strings. A symbol with no entries writes nothing but still updates the address bounds.
	 */
	private static void writeSymbol(Symbol symbol, byte overlapSymbolFlag, 
			FileChannel offsetFileChannel, ByteBuffer offsetFileByteBuffer, FileChannel strFileChannel, ByteBuffer strFileByteBuffer, SymtabIndexFileHeader header)
	{
		try {
			// Rows are only written on the table path, producing the .symbol rows that nextSymbol
			// reads back on a later run.
			if (symbolRowWriter != null) {
				SymtabIndexEntry row = new SymtabIndexEntry();
				row.setAddress(symbol.getAddress());
				row.setEndAddress(symbol.getEndAddress());
				row.setSymbolEntries(symbol.getEntries());
				symbolRowWriter.write(row.toString());
			}
			// update min/max address
			header.setMinEntryStartAddress(Long.min(
					header.getMinEntryStartAddress(), symbol.getAddress()));
			header.setMaxEntryEndAddress(Long.max(
					header.getMaxEntryEndAddress(), symbol.getEndAddress()));
			// Largest single-symbol span; for example, 0x1000–0x1040 contributes 0x40.
			header.setMaxEntryAddressSize(Long.max(header.getMaxEntryAddressSize(), symbol.getEndAddress() - symbol.getAddress()));
			for (int i = 0; i < symbol.getEntries().size(); i++) {
				if (offsetFileByteBuffer.remaining() < MAX_LEB128_LENGTH * 2) {
					offsetFileByteBuffer.flip();
					offsetFileChannel.write(offsetFileByteBuffer);
					offsetFileByteBuffer.clear();
				}
				byte currentFlag = 0;

				// Flag bits 0–6 on the first record come from construct; bit 0x80 means another
				// record follows, so three entries give f|0x80, 0x80, then 0x00.
				if(i == 0)
				{
					currentFlag |= overlapSymbolFlag;
				}
				if (i < symbol.getEntries().size() - 1) {
					currentFlag |= (byte) 0x80;
				}

				offsetFileByteBuffer.put(currentFlag);
				SymbolEntry se = symbol.getEntries().get(i);

				// The four string offsets are always written in the order dir, file, func, line,
				// and readers must decode them in that order.
				Leb128Parser.writeUnsignedLeb128(
						offsetFileByteBuffer,
						writeStr(strFileChannel, strFileByteBuffer,
								se.getDirString()));
				Leb128Parser.writeUnsignedLeb128(
						offsetFileByteBuffer,
						writeStr(strFileChannel, strFileByteBuffer,
								se.getFileString()));
				Leb128Parser.writeUnsignedLeb128(
						offsetFileByteBuffer,
						writeStr(strFileChannel, strFileByteBuffer,
								se.getFuncString()));
				Leb128Parser.writeUnsignedLeb128(
						offsetFileByteBuffer,
						writeStr(strFileChannel, strFileByteBuffer,
								se.getLineString()));
			}
		} catch (IOException e) {
			// Channel failures become unchecked so construct aborts; other exceptions are logged
			// and the build continues with the next symbol.
			throw new UncheckedIOException(e);
		} catch (UncheckedIOException e) {
			throw e;
		} catch (Exception e) {
			Log.error("write symbol error");
			Log.error(e);
		}
	}

	/**
	 * Writes the symbol's midpoint in hex, one per line; for example, 0x1000–0x1040 writes "1020".
	 * Exceptions are ignored.
	 */
	private static void saveAddress(BufferedWriter bw, Symbol sb){
		try{
			long first = sb.getAddress() + sb.getEndAddress();
			long second = first / 2;
			if(second == 5515) {
				Log.info("");
			}
			String s = Long.toHexString(second);

			bw.write(s + "\n");
		} catch (Exception e){ }

	}
	/**
	 * A symbol's start address paired with the byte offset of its first record within the offset
	 * section.
	 */
	static class IndexItem{
		final long startAddress;
		final long offset;

		public IndexItem(long startAddress, long offset) {
			this.startAddress = startAddress;
			this.offset = offset;
		}
	}
	/**
	 * Each item's ULEB128 offset and a 0 terminator go to position startAddress − minimum start.
	 * For example, with minimum 0x1000, start 0x1010 and offset 300, bytes 0xAC 0x02 0x00 go at
	 * 16. The cached path fills one buffer and returns its final position; the other path writes
	 * positionally into the index file and returns the file size. Items beyond Integer.MAX_VALUE
	 * are logged and skipped, and any exception returns -1.
	 */
	private static long writeIndexItem(FileChannel indexFileChannel, ByteBuffer indexFileByteBuffer, boolean isUseCache, List<IndexItem> indexItems, SymtabIndexFileHeader header)
	{
		long indexSize = 0;
		try 
		{
			if(isUseCache)
			{
				for(IndexItem item: indexItems )
				{
					long offsetFromIndex = item.startAddress - header.getMinEntryStartAddress();
					if(offsetFromIndex > Integer.MAX_VALUE) {
						Log.error("address[%s] offset overflow!!!", Long.toHexString(offsetFromIndex));
						continue;
					}

					indexFileByteBuffer.position((int) offsetFromIndex);
					Leb128Parser.writeUnsignedLeb128(indexFileByteBuffer, item.offset);
					indexFileByteBuffer.put((byte) 0);
				}
				indexSize = indexFileByteBuffer.position();
			}
			else
			{
				indexFileByteBuffer.clear();
				for(IndexItem item: indexItems )
				{
					long offsetFromIndex = item.startAddress - header.getMinEntryStartAddress();
					if(offsetFromIndex > Integer.MAX_VALUE) {
						Log.error("address[%s] offset overflow!!!", Long.toHexString(offsetFromIndex));
						continue;
					}

					Leb128Parser.writeUnsignedLeb128(indexFileByteBuffer, item.offset);

					indexFileByteBuffer.put((byte) 0);

					indexFileByteBuffer.flip();
					indexFileChannel.write(indexFileByteBuffer, offsetFromIndex);
					indexFileByteBuffer.clear();
				}
				indexSize = indexFileChannel.size();
			}
		} 
		catch (Exception e)
		{
			Log.error("Failed to write index items");
			Log.error(e);
			return -1;
		}
		
		return indexSize;
	}

	/**
	 * Rewinds the source to 0 and appends to the destination at its current position, so call
	 * order sets section order. The buffer must be empty on entry, and a read of 0 or -1 ends the
	 * copy.
	 */
	private static boolean writeBufferToFile(FileChannel fileChannel, FileChannel bufferFileChannel, ByteBuffer buffer)
	{
		try 
		{
			bufferFileChannel.position(0);
			long readSize = 0;
			while((readSize = bufferFileChannel.read(buffer)) > 0)
			{
				buffer.flip();
				fileChannel.write(buffer);
				buffer.clear();
			}
		} 
		catch (Exception e)
		{
			Log.error(e);
			return false;
		}
		
		return true;
	}
	
	/**
	 * Returns the next symbol of the table or, without a table, of the .symbol file's rows. A row
	 * holds the addresses the tool had already adjusted, so its symbol is not shifted again.
	 */
	private static Symbol nextSymbol(SymbolTable symbolTable, BufferedReader rows) throws IOException
	{
		if (symbolTable != null) {
			return symbolTable.lastNext();
		}
		String line;
		while ((line = rows.readLine()) != null) {
			// Lines for which create returns null are skipped.
			SymtabIndexEntry entry = SymtabIndexEntry.create(line);
			if (entry != null) {
				Symbol symbol = new Symbol();
				symbol.setAddress(entry.getAddress());
				symbol.setEndAddress(entry.getEndAddress());
				symbol.setEntries(entry.getSymbolEntries());
				symbol.fixedVmAddr = true;
				return symbol;
			}
		}
		return null;
	}

	/**
	 * Builds the stif file as header, index, offset and string sections in that order. Index,
	 * offset and string data go to temporary files first, and those are deleted in the finally
	 * block. The channels are held in static fields, so only one construct may run at a time.
	 * Without a symbol table the symbols are read from the rows of the .symbol file itself.
	 */
	public static boolean construct(SymtabIndexFileInfoBean symtabIndexFileInfoBean, SymbolTable symbolTable)
	{
		long beginJobTime = System.currentTimeMillis();
		String outputFileName = symtabIndexFileInfoBean.getFileName();
		FileChannel stifFileChannel = createFileChannel(outputFileName, symtabIndexFileInfoBean.getOutputDirName(), SYMTAB_STIF_FILE_SUFFIX);
		FileChannel indexFileChannel = createFileChannel(outputFileName, symtabIndexFileInfoBean.getOutputDirName(), SYMTAB_INDEX_FILE_SUFFIX);
		// Used to measure the ULEB128 length of each symbol's offset, and by writeIndexItem on the
		// uncached path; the cached path replaces it.
		ByteBuffer indexFileByteBuffer = ByteBuffer.allocate(MAX_LEB128_LENGTH);

		FileChannel offsetFileChannel = createFileChannel(outputFileName, symtabIndexFileInfoBean.getOutputDirName(), SYMTAB_OFFSET_FILE_SUFFIX);
		ByteBuffer offsetFileByteBuffer = ByteBuffer.allocate(BYTE_BUFFER_SIZE);

		FileChannel strFileChannel = createFileChannel(outputFileName, symtabIndexFileInfoBean.getOutputDirName(), SYMTAB_STR_FILE_SUFFIX);
		ByteBuffer strFileByteBuffer = ByteBuffer.allocate(BYTE_BUFFER_SIZE);

		SymtabIndexFileHeader header = symtabIndexFileInfoBean.getHeader();
		Log.info("Begin to construct stif file");

		BufferedReader rows = null;
		try 
		{
			if (symbolTable != null) {
				header.setHasDwarfInfo(symbolTable.isHasDwarfInfo() ? (byte) 1 : (byte) 0);
				// The header parser skips the line after the "Symbol table" label; rows follow it.
				symbolRowWriter = new BufferedWriter(new FileWriter(outputFileName, true));
				symbolRowWriter.write("\n");
			} else {
				// A null reader returns false, and the finally block still closes and deletes the
				// temp files.
				rows = FileHelper.openFileReader(outputFileName);
				if (rows == null) {
					return false;
				}
				// The header line count takes the label and the line after it as one line.
				for (int i = 0; i <= symtabIndexFileInfoBean.getSymtabFileHeaderLineCount(); i++) {
					rows.readLine();
				}
			}
			int symbolCount = 0;
			Symbol symbol = null;
			// Also keeps bucket vectors from growing across builds.
			stringOffsetMap.clear();
			List<IndexItem> indexItems =new ArrayList<>();
			long stringStartTime = System.currentTimeMillis();
			//rewind
			if(!SymbolTable.isMergeOptimized && symbolTable != null)
				symbolTable.rewind();
			symbol = nextSymbol(symbolTable, rows);
			List<Symbol> overlappedSymbols = new ArrayList<>();
			while (symbol != null)
			{
				fixSymbolAddr(symbol);
				// Symbols with a non-positive start or end after adjustment get no IndexItem and
				// no records.
				if(symbol.getAddress() <= 0 || symbol.getEndAddress() <= 0)
				{
					symbol = nextSymbol(symbolTable, rows);
					continue;
				}
				// This is the value the index will store for the symbol: flushed plus pending
				// offset bytes.
				long currentSymbolOffset = offsetFileChannel.position() + offsetFileByteBuffer.position();

				long startAddr = symbol.getAddress();
				indexItems.add(new IndexItem(startAddr, currentSymbolOffset));

				indexFileByteBuffer.clear();
				// The symbol's index slot takes offsetSize bytes plus a 0 terminator, so offset
				// 300 (two bytes) spans three addresses; a following symbol closer than that
				// cannot have its own slot and is folded into this one.
				int offsetSize = Leb128Parser.writeUnsignedLeb128(indexFileByteBuffer, currentSymbolOffset);

				overlappedSymbols.clear();
				byte flag = 0;
				Symbol nextSymbol;
				// collect following symbols whose start address lies within this symbol's index slot
				while((nextSymbol = nextSymbol(symbolTable, rows)) != null)
				{
					if(nextSymbol.getAddress() == 417885620) {
						int unusedMarker = 1;
					}
					// Adjusting before measuring keeps the distance in the same address space as
					// startAddr.
					fixSymbolAddr(nextSymbol);
					if(nextSymbol.getAddress() <= 0 || nextSymbol.getEndAddress() <= 0)
						continue;
					long distance = nextSymbol.getAddress() - startAddr;
					// On break, nextSymbol is carried into the outer loop as the next symbol, so
					// the look-ahead symbol is not dropped.
					if (offsetSize + 1 <= distance) {
						break;
					}
					// Bits 0–5 record the distance of each folded symbol; for example, symbols at
					// distances 0 and 2 give 0x01|0x04, and with 0x40 the flag becomes 0x45. A
					// symbol at distance 6 or more inside the slot is only logged and not written.
					if (distance < 6)
					{
						overlappedSymbols.add(nextSymbol);
						flag |= (1 << (int) distance);
					}
					else
					{
						Log.info("distance of overlapped symbol's start address from symbol > 6 !!!");
					}
				}
				if (!overlappedSymbols.isEmpty())
					flag |= (byte) 0x40;

				// The main symbol is written first so its records start at the indexed offset;
				// folded symbols follow directly, each first record flagged with its own distance
				// bit.
				writeSymbol(symbol, flag, offsetFileChannel, offsetFileByteBuffer, strFileChannel, strFileByteBuffer, header);
				symbolCount++;

				if (symbolCount % 1000000 == 0) {
					Log.info("Symbom count %d", symbolCount);
				}

				for (Symbol overlappedSymbol : overlappedSymbols) {
					// For example, a folded symbol at distance 2 gets flag 0x04.
					byte overlapFlag = (byte) (1 << (int) (overlappedSymbol.getAddress() - startAddr));
					writeSymbol(overlappedSymbol, overlapFlag , offsetFileChannel, offsetFileByteBuffer, strFileChannel, strFileByteBuffer, header);
				}
				symbol = nextSymbol;
			}

			int count = 0;
			// Counts hashCode buckets that hold more than one string; the result is only logged.
			for(Map.Entry<Integer, Vector<Integer>> entry : stringOffsetMap.entrySet())
			{
				if(entry.getValue().size() > 2)
				{
					count++;
				}
			}
			Log.info("---------------- %d", count);

			Log.info("Total Symbol count %d", symbolCount);
			// Flushing both buffers makes the channel positions equal the section lengths that
			// constructIndexHeader reads.
			offsetFileByteBuffer.flip();
			offsetFileChannel.write(offsetFileByteBuffer);
			strFileByteBuffer.flip();
			strFileChannel.write(strFileByteBuffer);

			Log.info("write string and offset cost %d[ms] string size: %d, offset size: %d", 
					System.currentTimeMillis() - stringStartTime, strFileChannel.position(), offsetFileChannel.position());

			long indexStartTime = System.currentTimeMillis();
			// The decision uses the highest end address, while the buffer is sized by the span
			// plus padding; for example, min 0x1000 and max 0x5000 give 0x4010 bytes.
			boolean isUseCache = header.getMaxEntryEndAddress() < INDEX_USE_CACHE_THRESHOLD;
			if(isUseCache)
			{
				indexFileByteBuffer= ByteBuffer.allocate((int) (header.getMaxEntryEndAddress() - header.getMinEntryStartAddress() + MAX_LEB128_LENGTH));
			}

			long indexSize = writeIndexItem(indexFileChannel, indexFileByteBuffer, isUseCache, indexItems, header);
			if(indexSize < 0)
			{
				return false;
			}

			Log.info("write index cost " + (System.currentTimeMillis() - indexStartTime) + "ms");
			// The offset buffer is free after the final flush, so it holds the header bytes.
			offsetFileByteBuffer.clear();
			if(constructIndexHeader(header, offsetFileByteBuffer, indexSize, offsetFileChannel, strFileChannel))
			{
				offsetFileByteBuffer.flip();
				stifFileChannel.write(offsetFileByteBuffer);
				offsetFileByteBuffer.clear();
			}
			else
			{
				Log.error("Failed to construct header of stif file");	
				return false;
			}

			Log.info(header.toString());
			// After the header, the sections follow as index, offset, then str, matching the
			// offsets constructIndexHeader stored.
			if(isUseCache)
			{
				indexFileByteBuffer.flip();
				stifFileChannel.write(indexFileByteBuffer);
			}
			else
			{
				if(writeBufferToFile(stifFileChannel, indexFileChannel, offsetFileByteBuffer) == false)
				{
					Log.info("Fail to write offset buffer");
					return false;
				}
			}
			
			if(writeBufferToFile(stifFileChannel, offsetFileChannel, offsetFileByteBuffer) == false)
			{
				Log.info("Fail to write offset buffer");
				return false;
			}
			if(writeBufferToFile(stifFileChannel, strFileChannel, offsetFileByteBuffer) == false)
			{
				Log.info("Fail to write str buffer");
				return false;
			}

			Log.info("Successfully constructed index file cost %d[ms]", System.currentTimeMillis() - beginJobTime);

			return true;
		}
		catch (IOException | RuntimeException e)
		{
			Log.error(e);
			return false;
		}
		finally {
			// Runs on every return path: the row reader and writer are closed, temp files are
			// closed and deleted, and the stif is closed and kept.
			if (rows != null) {
				FileHelper.closeFile(rows);
			}
			if (symbolRowWriter != null) {
				FileHelper.closeFile(symbolRowWriter);
				symbolRowWriter = null;
			}
			FileHelper.closeFile(offsetRandomAccessFile);
			// If deletion fails now, it is retried when the JVM exits.
			if (offsetFile.delete() == false)
				offsetFile.deleteOnExit();

			FileHelper.closeFile(strRandomAccessFile);
			if (strFile.delete() == false)
				strFile.deleteOnExit();

			FileHelper.closeFile(indexRandomAccessFile);
			if(indexFile.delete() == false)
				indexFile.deleteOnExit();
			
			FileHelper.closeFile(stifRandomAccessFile);
		}
	}
}
