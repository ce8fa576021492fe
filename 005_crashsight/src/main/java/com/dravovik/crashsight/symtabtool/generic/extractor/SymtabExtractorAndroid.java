/*
 * Turns the ELF shared objects listed by ArgsParser into symbol archives and returns their zip
 * names. extract walks the files and skips any whose UUID was already seen, using the full UUID
 * for the "hm" platform. For each new file it fills a SymtabFileInfoBean from the ElfParser,
 * creates a SymtabFile and runs whichever of the stif, call-frame and sym steps the flags enable.
 * Stif output goes into one map and both breakpad steps share a second map; each map is zipped at
 * the end. generateStifFile also sets static fields on SymtabIndexFile before each parse, and
 * getUuid only reads each file's UUID.
 */
package com.dravovik.crashsight.symtabtool.generic.extractor;

import com.google.gson.JsonObject;
import com.dravovik.crashsight.symtabparser.SymtabFileParser;
import com.dravovik.crashsight.symtabparser.stif.SymtabIndexFile;
import com.dravovik.crashsight.symtabtool.common.file.FileHelper;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.elf.ElfParser;
import com.dravovik.crashsight.symtabtool.generic.ArgsParser;
import com.dravovik.crashsight.symtabtool.generic.SymtabToolClient;
import com.dravovik.crashsight.symtabtool.symtabfile.SymtabFile;
import com.dravovik.crashsight.symtabtool.symtabfile.SymtabFileInfoBean;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Vector;

/**
 * Extracts symbol table from Android SO file.
 */
public class SymtabExtractorAndroid {

	private SymtabExtractorAndroid() {

	}

	/**
	 * Copies format, arch, optional SO version and the first entry of each program-header list
	 * (vaddr, offset, align) from the parser, and stores the UUID in the sha1 field. The app name
	 * comes from ArgsParser for the given canonical path. The symbol table handed over here is the
	 * one generateStifFile later closes.
	 */
	private static SymtabFileInfoBean getSymtabFileInfoBean(ArgsParser argsParser, ElfParser elfParser, String fileName) {
		SymtabFileInfoBean bean = new SymtabFileInfoBean();
		bean.setFileType("ELF");
		bean.setFileFormat(elfParser.getFileFormat());
		bean.setArch(elfParser.getArch());
		bean.setSha1(elfParser.getUuid());
		if (null != elfParser.getSoVersion()) {
			bean.setSoVersion(elfParser.getSoVersion());
		}
		bean.setFileName(fileName);
		bean.setAppName(argsParser.getSoName(fileName));
		bean.setVmAddr(argsParser.getOffsetAddress());
		bean.setSymbolTable(elfParser.getSymbolTable());
		bean.setSymtabToolVersion("3.3.260326");
		bean.setPvaddr(elfParser.getProgramVaddr().get(0));
		bean.setPOffset(elfParser.getProgramOffset().get(0));
		bean.setPAlign(elfParser.getProgramAlign().get(0));
		return bean;
	}

	/**
	 * Extracts symbol table from SO files.
	 *
	 * @param argsParser SymtabTool arguments parser
	 * @return names of the generated stif zip and breakpad symbol zip, empty where none was generated
	 */
	public static String[] extract(ArgsParser argsParser) {
		// Slot 0 receives the stif zip name and slot 1 the breakpad zip name; the array is
		// discarded on the early null returns.
		String[] result = new String[2];
		if (null == argsParser) {
			return null;
		}
		String pathName = argsParser.getPathName();
		Vector<File> soFiles = argsParser.getSoFiles();
		// Default names start with the path prefix and grow per successful step; e.g. prefix
		// "out/", getSoName giving "foo", arch "arm64" and a UUID starting "abcde" yield
		// "out/crashsightSymbol_foo_arm64-abcde.zip".
		StringBuilder fileName = new StringBuilder(argsParser.getPathName() + "crashsightSymbol");
		StringBuilder breakPadfileName = new StringBuilder(argsParser.getPathName() + "crashsightBreakpadSymbol");
		Map<String, File> fileMap = new HashMap<String, File>();
		Map<String, File> breakpadsymFileMap = new HashMap<String, File>();
		// An empty file list returns null rather than two empty names.
		if (soFiles.isEmpty()) {
			return null;
		}
		if (soFiles.size() == 1) {
			Log.info("Extracting symtab file: %s", soFiles.get(0).getName());
		} else if (soFiles.size() > 1) {
			Log.info("Extracting symtab files of directory: %s", pathName);
		}
		// The dedup key is the full UUID for "hm" and the short UUID otherwise; the same choice is
		// used for lookup and add, so a duplicate is skipped before any output is made.
		HashSet<String> processedUuids = new HashSet<String>();
		int count = 0;
		for (File file : soFiles) {
			long start = System.currentTimeMillis();
			Log.info("Processing file: %s", file.getAbsolutePath());
			String absolutePath = null;
			try {
				// One unresolvable path ends the whole run with null, so nothing is zipped.
				absolutePath = file.getCanonicalPath();
			} catch (IOException e) {
				Log.error(e);
				return null;
			}
			ElfParser elfParser = ElfParser.create(absolutePath);
			// Unparsable files are recorded in the shared error info and skipped, and the loop
			// goes on with the next file.
			if (null == elfParser) {
				SymtabToolClient.getErrorInfo().addErrorMsg("Failed to parse the file:" + absolutePath);
				Log.error("Failed to parse the file!");
				continue;
			} else {
				Log.info("UUID: " + elfParser.getUuid());
			}
			if (processedUuids.contains(argsParser.getSymbolPlatform().equals("hm") ? elfParser.getFullUuid() : elfParser.getUuid())) {
				Log.info("Ignore this SO file for it has been processed before: " + absolutePath);
				continue;
			}else {
				if (argsParser.getSymbolPlatform().equals("hm")) {
					processedUuids.add(elfParser.getFullUuid());
				}else {
					processedUuids.add(elfParser.getUuid());
				}
			}
			Log.info("stif file name %s",absolutePath);
			SymtabFileInfoBean bean = getSymtabFileInfoBean(argsParser, elfParser, absolutePath);
			SymtabFile symtabFile = SymtabFile.create(bean);
			if (symtabFile == null) {
				SymtabToolClient.getErrorInfo().addErrorMsg("SymtabExtractor: Failed to create symtab file!");
				Log.error("SymtabExtractor: Failed to create symtab file!");
				continue;
			}
			String symbolFileName = symtabFile.getSymtabFileName();
			// Without a symbol file name nothing can be generated, so the file is skipped and gets
			// no statistics record.
			if (symbolFileName == null) {
				continue;
			}
			if (argsParser.getDumpStif()) {
				// count is shared by all three steps, so only the first two successful steps
				// across all files add a name segment; a failed stif step skips the breakpad steps
				// and the statistics record for this file.
				if (generateStifFile(bean, argsParser, symtabFile, elfParser, fileMap)) {
					if (count++ < 2) {
						fileName.append("_").append(argsParser.getSoName(absolutePath));
						fileName.append("_").append(elfParser.getArch());
						fileName.append("-").append(elfParser.getUuid().substring(0, 5)).append(".zip");
					}
				}else {
					continue;
				}
				
			}
			if (argsParser.getDumpCfi()) {
				// Call-frame pass: dealWithCallFrame is true and the resulting .sym goes into the
				// breakpad map.
				if (generateSymFile(bean, argsParser, symtabFile, elfParser, breakpadsymFileMap, true)) {
					if (count++ < 2) {
						breakPadfileName.append("_").append(argsParser.getSoName(absolutePath));
						breakPadfileName.append("_").append(elfParser.getArch());
						breakPadfileName.append("-").append(elfParser.getUuid().substring(0, 5)).append(".zip");
					}
				}else {
					continue;
				}
				
			}
			if (argsParser.getDumpSym()) {
				// The stif step reads the symbol table to its end and closes it, so the FUNC and line
				// records then come from a freshly parsed table.
				ElfParser symParser = argsParser.getDumpStif() ? ElfParser.create(absolutePath) : elfParser;
				// Second breakpad pass, without call frames, also filling the breakpad map.
				if (generateSymFile(bean, argsParser, symtabFile, symParser, breakpadsymFileMap, false)) {
					if (count++ < 2) {
						breakPadfileName.append("_").append(argsParser.getSoName(absolutePath));
						breakPadfileName.append("_").append(elfParser.getArch());
						breakPadfileName.append("-").append(elfParser.getUuid().substring(0, 5)).append(".zip");
					}
				}else {
					continue;
				}
			}
			// Reached only when every enabled step succeeded; each such file adds one statistics
			// record to the shared JSON array.
			long end = System.currentTimeMillis();
			// 该数据用于统计，stif已经生成成功
			JsonObject objectTmp = new JsonObject();
			objectTmp.addProperty("name", file.getName());
			objectTmp.addProperty("time", end - start);
			objectTmp.addProperty("platform", "Android");
			objectTmp.addProperty("uuid", elfParser.getUuid());
			objectTmp.addProperty("size", file.length());
			objectTmp.addProperty("jarVersion", "3.3.260326");
			SymtabToolClient.getJsonArray().add(objectTmp);
		}
		// An explicit zip name from the arguments replaces the generated one entirely, path prefix
		// included.
		if (argsParser.getSymZipFileName() != null && !argsParser.getSymZipFileName().isEmpty()) {
			Log.info("symZipFileName is  " + argsParser.getSymZipFileName());
			breakPadfileName = new StringBuilder(argsParser.getSymZipFileName());
		}
		if (argsParser.getStifZipFileName() != null && !argsParser.getStifZipFileName().isEmpty()) {
			Log.info("stifZipFileName is  " + argsParser.getStifZipFileName());
			fileName = new StringBuilder(argsParser.getStifZipFileName());
		}
		//将的已经解析成功的stif文件进行压缩
		if(fileMap.size() == 0) {
			result[0] = "";
		}else {
			FileHelper.zipFiles(new Vector<File>(fileMap.values()), fileName.toString());
			result[0] = fileName.toString();
		}
		if(breakpadsymFileMap.size() == 0) {
			result[1] = "";
		}else {
			FileHelper.zipFiles(new Vector<File>(breakpadsymFileMap.values()), breakPadfileName.toString());
			result[1] = breakPadfileName.toString();
		}
		//把临时产生的stif文件删除掉
		for (File file : fileMap.values()) {
			if (!file.delete()) {
				file.deleteOnExit();
			}
		}
		return result;
	}

	/**
	 * Resolves each path and collects its UUID via ElfParser.getUuid with false, in file order and
	 * keeping duplicates. It returns null for a null parser, an empty list or any path that cannot
	 * be resolved.
	 */
	public static Vector<String> getUuid(ArgsParser argsParser) {
		if (null == argsParser) {
			return null;
		}
		String pathName = argsParser.getPathName();
		Vector<File> soFiles = argsParser.getSoFiles();
		if (soFiles.isEmpty()) {
			return null;
		}
		if (soFiles.size() == 1) {
			Log.info("Extracting symtab file: %s", soFiles.get(0).getName());
		} else {
			Log.info("Extracting symtab files of directory: %s", pathName);
		}
		Vector<String> vecUuid = new Vector<String>();
		for (File file : soFiles) {
			String absolutePath = null;
			try {
				absolutePath = file.getCanonicalPath();
			} catch (IOException e) {
				Log.error(e);
				return null;
			}

			vecUuid.add(ElfParser.getUuid(absolutePath, false));
		}

		return vecUuid;
	}
	
	private static boolean generateStifFile(SymtabFileInfoBean bean, ArgsParser argsParser, SymtabFile symtabFile,
			ElfParser elfParser, Map<String, File> fileMap) {
		// Static state on SymtabIndexFile is set from the bean on every call; vmAddr and pvAddr
		// get the negated module base, e.g. a module base of 0x1000 gives -0x1000.
		SymtabIndexFile.vmAddr = -bean.getModuleBase();
		SymtabIndexFile.moduleBase = bean.getModuleBase();
		SymtabIndexFile.pvAddr = -bean.getModuleBase();
		SymtabIndexFile.fileType = bean.getFileType();
		String symbolFileName = symtabFile.getSymtabFileName();
		if (symbolFileName == null) {
			return false;
		}
		File symbolFile = new File(symbolFileName);
		// A parse failure logs a warning. The method still closes the table, handles the
		// symbol file and then returns false.
		boolean parsed = SymtabFileParser.parseFile(symbolFileName, symbolFile.getParent(), bean.getSymbolTable());
		if (!parsed) {
			Log.warn("Failed to parse symbol file: " + symbolFileName);
		} else {
			String stifFileName = FileHelper.changeFileSuffix(symbolFileName, "stif");
			File stifFile = new File(stifFileName);
			// For "hm" the stif takes the symbol file name with the short UUID swapped for the
			// full UUID and the last suffix replaced by ".stif". symbolFileName is reassigned
			// here, so with -symbol the map key below uses the new name while symbolFile still
			// refers to the original path.
			if (argsParser.getSymbolPlatform().equals("hm")) {
				stifFileName = symbolFileName;
				if (symbolFileName.lastIndexOf(".") > 0) {
					symbolFileName = symbolFileName.replace(elfParser.getUuid(), elfParser.getFullUuid());
					stifFileName = symbolFileName.substring(0, symbolFileName.lastIndexOf(".")) + ".stif";
				}
				File newFile = new File(stifFileName);
				stifFile.renameTo(newFile);
				Log.info("Add stif to symtab zip file: " + stifFileName);
				fileMap.put(stifFileName, newFile);
			}else {
				// With id style "ori" the stif keeps the name derived from the symbol file by
				// changing its suffix.
				if (argsParser.getIdStyle().equals("ori")) {
					fileMap.put(stifFileName, stifFile);
				}else {
					// Other id styles swap the UUID for the breakpad debug id, cut at the last '&'
					// and append "0.stif"; e.g. "x_abc&1.sym" with UUID "abc" and debug id "ABC9"
					// becomes "x_ABC9&1.sym" and then "x_ABC90.stif".
					stifFileName = symbolFileName;
					if (symbolFileName.lastIndexOf(".") > 0) {
						symbolFileName = symbolFileName.replace(elfParser.getUuid(), elfParser.getBreakpadDebugId());
						stifFileName = symbolFileName.substring(0, symbolFileName.lastIndexOf("&")) + "0.stif";
					}
					File newFile = new File(stifFileName);
					stifFile.renameTo(newFile);
					Log.info("Add stif to symtab zip file: " + stifFileName);
					fileMap.put(stifFileName, newFile);
				}
			}
		}
		// The table is closed on both the success and the failure path.
		if (null != bean.getSymbolTable()) {
			bean.getSymbolTable().close();
		}
		if (argsParser.dumpSymbol()) {
			Log.info("Add symbol to symtab zip file: " + symbolFileName);
			fileMap.put(symbolFileName, symbolFile);
		} else {
			// Removes temp symbol file.
			if (!symbolFile.delete()) {
				symbolFile.deleteOnExit();
			}
		}
		return parsed;
	}
	
	/**
	 * Sets the SymtabFile UUID to the breakpad debug id and asks it to build a breakpad symtab
	 * from elfParser, passing dealWithCallFrame through. On success the breakpad file is added to
	 * fileMap and the intermediate symbol file is removed unless the stif zip still needs it.
	 */
	private static boolean generateSymFile(SymtabFileInfoBean bean, ArgsParser argsParser, SymtabFile symtabFile, ElfParser elfParser, Map<String, File> fileMap, boolean dealWithCallFrame) {
		String breakpadFileName;
		symtabFile.setUuid(elfParser.getBreakpadDebugId());
		Log.info("Breakpad UUID: " + elfParser.getBreakpadDebugId());
		if(symtabFile.createBreakpadSymtab(elfParser, dealWithCallFrame)) {
			Log.info("createBreakpadSymtab success");
			breakpadFileName = symtabFile.getBreakpadSymtabFileName();
			Log.info("Add sym to breakpad symtab zip file: " + breakpadFileName);
			fileMap.put(breakpadFileName, new File(breakpadFileName));
			//把解析完生成的sym临时文件删除
			String symbolFileName = symtabFile.getSymtabFileName();
			if(symbolFileName == null) {
				return false;
			}
			File symbolFile = new File(symbolFileName);
			// With -symbol this file is queued for the stif zip and deleted after zipping.
			if (!(argsParser.getDumpStif() && argsParser.dumpSymbol()) && !symbolFile.delete()) {
				symbolFile.deleteOnExit();
			}
		} else {
			SymtabToolClient.getErrorInfo().addErrorMsg("Make breakpad failed");
			Log.error("Make breakpad failed");
			return false;
		}
		// Returns false when breakpad creation failed or when creation succeeded but the symbol
		// file name is null.
		return true;
	}

}
