/*
 * Builds one stif zip from the dSYM files listed by ArgsParser and returns its name. In uploadDsym
 * mode the input files are zipped unchanged. Otherwise each file's fat header gives one offset per
 * architecture slice, and a file is skipped when one of its slice UUIDs was seen earlier. Every
 * slice of a new file is parsed with MachParser, turned into a symbol file and a stif, and
 * collected into a map. The zip name grows from the first two processed files, and the collected
 * files are deleted after zipping except in upload mode. getUuid lists every slice UUID without
 * generating output.
 */
package com.dravovik.crashsight.symtabtool.generic.extractor;

import com.google.gson.JsonObject;
import com.dravovik.crashsight.symtabparser.SymtabFileParser;
import com.dravovik.crashsight.symtabparser.stif.SymtabIndexFile;
import com.dravovik.crashsight.symtabtool.common.file.FileHelper;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.generic.ArgsParser;
import com.dravovik.crashsight.symtabtool.generic.SymtabToolClient;
import com.dravovik.crashsight.symtabtool.mach.MachFatHeaderParser;
import com.dravovik.crashsight.symtabtool.mach.MachParser;
import com.dravovik.crashsight.symtabtool.symtabfile.SymtabFile;
import com.dravovik.crashsight.symtabtool.symtabfile.SymtabFileInfoBean;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

/**
 * Extracts symbol table from iOS dSYM files.
 */
public class SymtabExtractorIos {

	private SymtabExtractorIos() {

	}

	/**
	 * The UUID goes into the uuid field, and vmAddr comes from the Mach-O parser rather than from
	 * ArgsParser.
	 */
	private static SymtabFileInfoBean getSymtabFileInfoBean(ArgsParser argsParser, MachParser machParser,
			String fileName) {
		SymtabFileInfoBean bean = new SymtabFileInfoBean();
		bean.setFileType("Mach-O");
		bean.setFileFormat(machParser.getFileFormat());
		bean.setArch(machParser.getArch());
		bean.setUuid(machParser.getUuid());
		bean.setFileName(fileName);
		bean.setAppName(argsParser.getDsymName(fileName));
		bean.setVmAddr(machParser.getVmAddr());
		bean.setSymbolTable(machParser.getSymbolTable());
		bean.setSymtabToolVersion("3.3.260326");
		return bean;
	}

	public static String extract(ArgsParser argsParser) {
		if (null == argsParser) {
			return null;
		}
		String path = argsParser.getPathName();
		StringBuilder zipName = new StringBuilder("crashsightSymbol");
		Map<String, File> fileMap = new HashMap<String, File>();
		Vector<File> files = argsParser.getdSymFiles();
		if (files.isEmpty()) {
			return null;
		}
		if (files.size() == 1) {
			Log.info("Extracting symtab file: %s", files.get(0).getName());
		} else if (files.size() > 1) {
			Log.info("Extracting symtab files of directory: %s with %d files", path, files.size());
		}
		// Upload mode does no parsing: the original files are zipped, and the deletion step below
		// leaves them in place.
		if (argsParser.uploadDsym()) {
			for (File file : files) {
				fileMap.put(file.getAbsolutePath(), file);
			}
		}else {
			int count = 0;
			HashSet<String> processedUuid = new HashSet<String>();
			// Holds the UUID of the last slice checked; it becomes the uuid of the file's
			// statistics record.
			String lastUuid = "";
			for (File file : files) {
				long start = System.currentTimeMillis();
				boolean processed = false;
				String absolutePath = null;
				try {
					absolutePath = file.getCanonicalPath();
				} catch (IOException e1) {
					Log.error(e1);
					return null;
				}
				// The header parser is closed right after reading the offsets; a null table skips
				// only this file.
				MachFatHeaderParser headerParser = new MachFatHeaderParser(absolutePath);
				Vector<Long> offsetTable = headerParser.getOffsetTable();
				headerParser.close();
				if (null == offsetTable) {
					SymtabToolClient.getErrorInfo().addErrorMsg("Failed to read Mach-0 file");
					Log.error("SymtabExtractor Mach-O文件读取失败！");
					continue;
				}
				// UUIDs are added as slices are checked, so slices before a duplicate stay marked
				// as seen even though the file is skipped; e.g. with slices A and B where B was
				// already seen, A is added and the file is skipped.
				for (Long offset : offsetTable) {
					String uuid = MachParser.getUuid(absolutePath, offset.longValue());
					if (processedUuid.contains(uuid)) {
						processed = true;
						break;
					} else {
						processedUuid.add(uuid);
					}
					lastUuid = uuid;
				}
				if (processed) {
					Log.info("Ignore this dSYM file for it has been processed before: " + absolutePath);
				} else {
					StringBuilder dSymName = new StringBuilder();
					for (Long offset : offsetTable) {
						// A slice that cannot be parsed ends the whole run with null, so nothing
						// is zipped.
						MachParser machParser = MachParser.create(absolutePath, offset, false);
						if (null == machParser) {
							SymtabToolClient.getErrorInfo().addErrorMsg("Failed to parse the file!");
							Log.error("Failed to parse the file!");
							return null;
						}
						SymtabFileInfoBean bean = getSymtabFileInfoBean(argsParser, machParser, absolutePath);
						SymtabFile symtabFile = SymtabFile.create(bean);
						// fileType is set on the static SymtabIndexFile before parseFile runs for
						// this slice.
						SymtabIndexFile.fileType = bean.getFileType();
						if (null == symtabFile) {
							SymtabToolClient.getErrorInfo().addErrorMsg("SymtabExtractor: Failed to create symtab file!");
							Log.error("SymtabExtractor: Failed to create symtab file!");
							machParser.close();
							continue;
						}
						String symbolFileName = symtabFile.getSymtabFileName();
						if (symbolFileName == null) {
							machParser.close();
							continue;
						}
						File symbolFile = new File(symbolFileName);
						if (!SymtabFileParser.parseFile(symbolFileName, symbolFile.getParent(),
								bean.getSymbolTable())) {
							Log.warn("Failed to parse symbol file: " + symbolFileName);
						} else {
							String stifFileName = FileHelper.changeFileSuffix(symbolFileName, "stif");
							File stifFile = new File(stifFileName);
							// The stif is added only if the parse actually wrote it.
							if (stifFile.exists()) {
								Log.info("Add stif to symtab zip file: " + stifFileName);
								fileMap.put(stifFileName, stifFile);
							}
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
						// Each slice appends "_arch-uuidprefix"; e.g. slices arm64/abcde… and
						// x86_64/12345… give "_arm64-abcde_x86_64-12345".
						dSymName.append("_").append(machParser.getArch());
						dSymName.append("-").append(machParser.getUuid().substring(0, 5));
						machParser.close();
					}
					// Only the first two processed files add name segments.
					if (count++ < 2) {
						zipName.append("_").append(argsParser.getDsymName(absolutePath)).append(dSymName);
					}
					long end = System.currentTimeMillis();
					// 该数据用于统计，stif已经生成成功
					JsonObject objectTmp = new JsonObject();
					objectTmp.addProperty("name", file.getName());
					objectTmp.addProperty("time", end - start);
					objectTmp.addProperty("platform", "iOS");
					objectTmp.addProperty("uuid", lastUuid);
					objectTmp.addProperty("size", file.length());
					objectTmp.addProperty("jarVersion", "3.3.260326");
					SymtabToolClient.getJsonArray().add(objectTmp);
				}
			}
			// With no output at all the run ends with null instead of producing an empty zip.
			if (fileMap.isEmpty()) {
				Log.error("Files is empty.");
				return null;
			}
			Log.info("There are %d stif files", fileMap.size());
		}
		
		
		zipName.append(".zip");
		// The explicit stif zip name wins, then in upload mode the path plus the input file name
		// and ".zip". Otherwise the path is inserted into zipName, which tmpName still refers to;
		// e.g. "out/" plus "crashsightSymbol_App_arm64-abcde.zip".
		StringBuilder tmpName = zipName;
		if (StringUtils.isNotEmpty(argsParser.getStifZipFileName())) {
			tmpName = new StringBuilder(argsParser.getStifZipFileName());
		}else if (argsParser.uploadDsym()) {
			tmpName = new StringBuilder(path + argsParser.getFileName() + ".zip");
		}else {
			zipName.insert(0, path);
		}
		Log.info("Begin to zip symtab file: " + tmpName);
		// A zip failure is recorded, but the name is still returned.
		if (FileHelper.zipFiles(new Vector<File>(fileMap.values()), tmpName.toString())) {
			Log.info("Successfully zipped symtab file!");
		} else {
			SymtabToolClient.getErrorInfo().addErrorMsg("SymtabExtractor: Failed to zip file!");
			Log.error("SymtabExtractor: Failed to zip file!");
		}
		
		if (!argsParser.uploadDsym()) {
			// Removes temp symtab file.
			for (File file : fileMap.values()) {
				if (!file.delete()) {
					file.deleteOnExit();
				}
			}
		}
		return tmpName.toString();
	}
	
	/**
	 * Returns every slice UUID, duplicates included. An unreadable fat header returns null for the
	 * whole call.
	 */
	public static Vector<String> getUuid(ArgsParser argsParser) {
		if (null == argsParser) {
			return null;
		}
		String path = argsParser.getPathName();
		Vector<File> files = argsParser.getdSymFiles();
		if (files.isEmpty()) {
			return null;
		}
		if (files.size() == 1) {
			Log.info("Extracting symtab file: %s", files.get(0).getName());
		} else if (files.size() > 1) {
			Log.info("Extracting symtab files of directory: %s", path);
		}
		Vector<String> vecUuid = new Vector<String>();
		for (File file : files) {
			String absolutePath = null;
			try {
				absolutePath = file.getCanonicalPath();
			} catch (IOException e1) {
				Log.error(e1);
				return null;
			}
			MachFatHeaderParser headerParser = new MachFatHeaderParser(absolutePath);
			Vector<Long> offsetTable = headerParser.getOffsetTable();
			headerParser.close();
			if (null == offsetTable) {
				SymtabToolClient.getErrorInfo().addErrorMsg("Failed to read Mach-O file！");
				Log.error("SymtabExtractor Mach-O文件读取失败！");
				return null;
			}
			for (Long offset : offsetTable) {
				vecUuid.add(MachParser.getUuid(absolutePath, offset.longValue()));
			}
		}
		return vecUuid;
	}

}
