/*
 * Turns the unwind data of a PE image into text lines of the form STACK CFI INIT <start> <length>
 * <cfa rule> <register rules>. getStack loads the image into the static buffer that inBuffer and
 * littleRead read, and walks the headers by fixed offsets. It checks the CodeView GUID and age
 * against the caller's id, then reads each 12-byte runtime function entry of the section at
 * pdataIndex. For each entry it replays the unwind codes, following chained unwind info, to track
 * how far the CFA sits above rsp.
 */
package com.dravovik.crashsight.symtabtool.pe;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Stack;

import org.apache.commons.codec.binary.Hex;

public class peStack {
	/**
	 * Holds the whole image file and is replaced on each getStack call; littleRead and inBuffer
	 * only read meaningful data after getStack has loaded it.
	 */
	private static byte[] buffer;

	private static boolean inBuffer(long offset, long length) {
		// Sums in long so an int offset plus length cannot wrap; e.g. offset 0x3c with length 4
		// needs at least 64 bytes.
		return offset >= 0 && length >= 0 && offset + length <= buffer.length;
	}

	//以小端模式进行读取
	public static int littleRead(int count, int bits){
		// Combines bits bytes starting at count, lowest byte first in memory: bytes 78 56 34 12
		// with bits 4 give 0x12345678. Callers check the range with inBuffer beforehand.
		int value = 0;
		for(int i = 0; i < bits; i++){
			value = value * 0x100 + (buffer[count + (bits - 1 - i)] & 0xff);
		}
		return value;
	}
	//获取stack信息
	public static String getStack(String fileDir, String id) {
		StringBuilder output = new StringBuilder();

		//获取对应的dll文件
		String exeDir = new StringBuilder(String.valueOf(fileDir.substring(0, fileDir.length() - 4))).append(".dll").toString();
		File file = new File(exeDir);
		buffer = new byte[(int) file.length()];

		try {
			FileInputStream fi = new FileInputStream(file);
			int offset = 0;
			int numRead = 0;
			// read may return fewer bytes than asked, so this loops until the buffer is full or
			// the stream ends.
			while (offset < buffer.length && (numRead = fi.read(buffer, offset, buffer.length - offset)) >= 0) {
				offset += numRead;
			}
			fi.close();
		} catch (IOException e ) {
			e.printStackTrace();
		}

		if (!inBuffer(0x3c, 4)) {
			Log.info("Invalid exe file! Cannot parse stack info.");
			return "";
		}
		// The field at 0x3c holds the offset of the PE signature. The COFF header starts 4 bytes
		// after it, so the section count is at +6, the optional header size at +0x14 and the
		// optional header itself at +24.
		int e_offset = littleRead(0x3c, 4);
		if (!inBuffer(e_offset, 24)) {
			Log.info("Invalid exe file! Cannot parse stack info.");
			return "";
		}
		int NumberOfSections = littleRead(e_offset + 0x6,2);
		int SizeOfOptionalHeader = littleRead(e_offset + 0x14, 2);
		int optional_header_offset = e_offset + 24;
		if (!inBuffer(optional_header_offset + 0x24, 4)) {
			Log.info("Invalid exe file! Cannot parse stack info.");
			return "";
		}
		int FileAlignment = littleRead(optional_header_offset + 0x24,4);
		int section_Headers_offset = optional_header_offset + SizeOfOptionalHeader;
		//Debug目录项的位置
		int optional_header_data_directories_Debug_table_offset = optional_header_offset + 112 + 48;
		if (!inBuffer(optional_header_data_directories_Debug_table_offset, 8)
				|| !inBuffer(section_Headers_offset, 40L * NumberOfSections)) {
			Log.info("Invalid exe file! Cannot parse stack info.");
			return "";
		}
		//读取了exe的ID,需要等于pdb的ID再继续解析
		//读取debug的位置
		int debugVA = littleRead(optional_header_data_directories_Debug_table_offset,4);
		int debugSize = littleRead(optional_header_data_directories_Debug_table_offset + 4,4);

		//获取sections信息
		Section sections[] = new Section[NumberOfSections];
		char[] pdata_ = new char[]{(char) 0x2e,(char) 0x70, (char) 0x64, (char) 0x61, (char) 0x74, (char) 0x61, (char) 0x00, (char) 0x00};
		// Falls back to index 3 when no section name equals pdata_; the comparison covers all 8
		// name chars exactly.
		int pdataIndex = 0x0003;
		for(int i = 0; i < NumberOfSections; i++){
			sections[i] = new Section();
			for(int j=0; j< 8; j++){ //获取name
				sections[i].nameChar[j] = (char) buffer[section_Headers_offset + 40 * i + j];
			}
			if (Arrays.equals(pdata_, sections[i].nameChar)){
				pdataIndex = i;
			}
			sections[i].virtualSize = littleRead(section_Headers_offset + 40 * i + 8, 4);
			sections[i].virtualAddress = littleRead(section_Headers_offset + 40 * i + 12, 4);
			sections[i].sizeOfRawData = littleRead(section_Headers_offset + 40 * i + 16, 4);
			sections[i].pointerToRawData = littleRead(section_Headers_offset + 40 * i + 20, 4);
		}
		for(int i=0; i< NumberOfSections; i++){
			if(sections[i].is_in_section(debugVA, FileAlignment)){
				int sectionIndex = i;
				// Converts the RVA to a file offset: the distance into the section plus its raw
				// data pointer rounded down to a multiple of 512 (0x4A3 becomes 0x400). The extra
				// 24 reaches the debug directory's PointerToRawData field.
				int debugDataOffset = (int) (debugVA - sections[sectionIndex].virtualAddress + (sections[sectionIndex].pointerToRawData & ((~(long)0) << 9)) + 24);
				if (!inBuffer(debugDataOffset, 4)) {
					Log.info("Invalid exe file! Cannot parse stack info.");
					return "";
				}
				//读取调试数据在文件中的位置
				int cvDataOffset = (buffer[debugDataOffset++] & 0xff) + ((buffer[debugDataOffset++] & 0xff)* 0x100) + ((buffer[debugDataOffset++] & 0xff)* 0x100 * 0x100) + ((buffer[debugDataOffset] & 0xff)* 0x100 * 0x100 * 0x100);
				//跳过签名
				cvDataOffset += 4;
				// After the 4-byte CodeView signature come a 16-byte GUID and a 4-byte age, hence
				// the 20-byte check.
				if (!inBuffer(cvDataOffset, 20)) {
					Log.info("Invalid exe file! Cannot parse stack info.");
					return "";
				}
				byte[] guidBytes = new byte[16];
				for(int j = 0; j < 16; j ++){
					guidBytes[j] = buffer[cvDataOffset++];
				}

				// The GUID's first three fields are stored little-endian, so bytes 0-3 are
				// reversed and pairs 4-5 and 6-7 swapped while the last 8 keep their order; stored
				// 33 22 11 00 prints as 00112233.
				byte[] book = new byte[16];
				//构建guid字符串
				book[0] = guidBytes[3];
				book[1] = guidBytes[2];
				book[2] = guidBytes[1];
				book[3] = guidBytes[0];
				book[4] = guidBytes[5];
				book[5] = guidBytes[4];
				book[6] = guidBytes[7];
				book[7] = guidBytes[6];

				System.arraycopy(guidBytes, 8, book, 8, 8);

				int Age = (buffer[cvDataOffset++] & 0xff) + ((buffer[cvDataOffset++] & 0xff)* 0x100) + ((buffer[cvDataOffset++] & 0xff)* 0x100 * 0x100) + ((buffer[cvDataOffset] & 0xff)* 0x100 * 0x100 * 0x100);

				String guid = Hex.encodeHexString(book).toUpperCase();
				// The id is the uppercase hex GUID followed by the decimal age, so age 1 appends
				// "1"; a mismatch ends with an empty result.
				String parseId = new StringBuilder(String.valueOf(guid)).append(Age).toString();
				if (!parseId.equals(id)){
					Log.info("Correct exe file not found! Cannot parse stack info.");
					return "";
				}
				Log.info("Correct exe file found! Begin to parse stack info.");
				break;
			}
		}
		// Entries are 12 bytes each, so a virtualSize of 50 gives 4 entries and only 48 bytes must
		// lie inside the file.
		if (pdataIndex >= NumberOfSections || sections[pdataIndex].virtualSize < 0
				|| !inBuffer(sections[pdataIndex].pointerToRawData, sections[pdataIndex].virtualSize / 12 * 12)) {
			Log.info("Invalid exe file! Cannot parse stack info.");
			return "";
		}
		RuntimeFunction[] runtimeFunctions = new RuntimeFunction[(int) (sections[pdataIndex].virtualSize / 12)];
		for(int i = 0; i < sections[pdataIndex].virtualSize / 12; i++){
			runtimeFunctions[i] = new RuntimeFunction();
			runtimeFunctions[i].beginAddr = littleRead((int) (sections[pdataIndex].pointerToRawData + i * 12), 4);
			runtimeFunctions[i].endAddr = littleRead((int) (sections[pdataIndex].pointerToRawData + i * 12 + 4), 4);
			runtimeFunctions[i].unwind_info_addr = littleRead((int) (sections[pdataIndex].pointerToRawData + i * 12 + 8), 4);
		}
		//一个cfi的值
		StringBuilder cfaval_builder = new StringBuilder();
		//ra的值
		StringBuilder eipStringBuilder = new StringBuilder();
		Stack<UnwindCode> unwind_codes = new Stack<>();
		for (RuntimeFunction rf : runtimeFunctions) {
			// All-zero entries and entries whose begin exceeds their end produce no output line.
			if(rf.beginAddr == 0 && rf.endAddr == 0 && rf.unwind_info_addr == 0){
				continue;
			} else if(rf.beginAddr > rf.endAddr){
				continue;
			}
			//cfa的偏移初始为8
			int cfaBytesPushed = 0x8;
			int raBytesPushed = 0;
			cfaval_builder.delete(0, cfaval_builder.length());
			eipStringBuilder.delete(0, eipStringBuilder.length());
			UnwindInfo uinfo;
			// Each chained unwind info adds its codes to the same counters and builders, so one
			// output line covers the whole chain.
			for(RuntimeFunction current = rf; current != null; current = uinfo.chained_info) {
				uinfo = new UnwindInfo();
				for (int i = 0; i < NumberOfSections; i++) {
					if (sections[i].is_in_section(current.unwind_info_addr, FileAlignment)) {
						int sectionIndex = i;
						int unwindInfoOffset = (int) (current.unwind_info_addr - sections[sectionIndex].virtualAddress + (sections[sectionIndex].pointerToRawData & ((~(long) 0) << 9)));
						if (!inBuffer(unwindInfoOffset, 4)) {
							Log.info("Invalid exe file! Cannot parse stack info.");
							return "";
						}
						uinfo.parse(buffer, unwindInfoOffset);
						break;
					}
				}
				int i = 0;
				// UnwindCode.parse returns the index after the slots it consumed, so codes using
				// extra slots advance i further.
				while (i < uinfo.code_bytes.length) {
					UnwindCode unwindCode = new UnwindCode();
					i = unwindCode.parse(uinfo.code_bytes, i, uinfo.frame_register);
					// Pushing and then popping reverses the stored order, so codes are replayed
					// from the last listed to the first.
					unwind_codes.push(unwindCode);
				}
				UnwindCode code;
				while (!unwind_codes.empty()){
					code = unwind_codes.peek();
					switch (code.operation){
						case PushNonVolatile: 	//一个占PUSH指令 (0x50 + reg_id)的寄存器
							// Each push moves the CFA 8 bytes further up; one push after the
							// return address puts that register at .cfa 16.
							cfaBytesPushed += 8;
							eipStringBuilder.append(" ").append(code.getRegisterName()).append(": .cfa ").append(cfaBytesPushed).append(" - ^");
							break;
						case SaveNonVolatile: 	//使用UNWIND_CODE结构中的后两个Byte标识
							if (code.sfo == StackFrameOffset.RSP) {
								// An rsp-relative save offset becomes CFA-relative by subtracting
								// it from the bytes counted so far.
								eipStringBuilder.append(" ").append(code.getRegisterName()).append(": .cfa ").append(cfaBytesPushed - code.offset).append(" - ^");
							} else if (code.sfo == StackFrameOffset.FP) {
								eipStringBuilder.append(" ").append(code.getRegisterName()).append(": ").append(uinfo.getFrameRegisterName()).append(" ").append(code.offset - uinfo.frame_register_offset).append(" + ^");
							}
							break;
						case Alloc:
							cfaBytesPushed += code.offset;
							break;
						case SetFPRegister:
							// Fixes the CFA rule relative to the frame register at this point;
							// codes replayed later still grow cfaBytesPushed but leave this rule
							// unchanged.
							int offset = cfaBytesPushed - uinfo.frame_register_offset;
							cfaval_builder.append(".cfa: ").append(uinfo.getFrameRegisterName()).append(" ").append(offset).append(" +");
							break;
						case PushMachineFrame:
							// Writes rsp at 16 and the return address at 40 beyond the current
							// count, then adds 40 (plus 8 when is_error is set). The nonzero
							// raBytesPushed then suppresses the default .ra rule.
							eipStringBuilder.append(" $rsp: .cfa ").append(cfaBytesPushed + 16).append(" - ^").append(" .ra: .cfa ").append(cfaBytesPushed + 40).append(" - ^");
							cfaBytesPushed += 40;
							raBytesPushed = cfaBytesPushed;
							if (code.is_error)
								cfaBytesPushed += 8;
							break;
					}
					unwind_codes.pop();
				}
			}
			if (cfaval_builder.length() == 0){
				// Without a frame register rule, the CFA is rsp plus the counted bytes; one push
				// and an Alloc of 0x20 give .cfa: $rsp 48 +.
				cfaval_builder.append(".cfa: $rsp ").append(cfaBytesPushed).append(" +");
			}
			//如果ra的偏移是0也就是初始值
			if (raBytesPushed == 0){
				eipStringBuilder.append(" .ra: .cfa 8 - ^");
			}
			// output.append returns output itself, so this writes straight into the result; begin
			// 0x1000 and end 0x1040 print as 1000 40.
			StringBuilder outputLine = output.append("STACK CFI INIT ").append(Long.toHexString(rf.beginAddr)).
				append(" ").append(Long.toHexString(rf.endAddr - rf.beginAddr)).append(" ");
			outputLine.append(cfaval_builder);

			outputLine.append(eipStringBuilder);
			outputLine.append("\n");
		}
		return output.toString();
	}
}
