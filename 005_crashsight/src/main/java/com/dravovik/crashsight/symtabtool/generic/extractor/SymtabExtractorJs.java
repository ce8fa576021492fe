/*
 * Packs files ending in .js, .map or .unityweb into one temporary zip and returns its canonical
 * path. extractByJsFileName collects either every matching file under a directory or a single
 * matching file. zipFiles then writes them with entry names relative to a base directory, so a
 * directory input keeps its subfolder layout.
 */
package com.dravovik.crashsight.symtabtool.generic.extractor;

import com.dravovik.crashsight.symtabtool.generic.ArgsParser;
import com.dravovik.crashsight.symtabtool.generic.SymtabToolClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SymtabExtractorJs {

	public static String extract(ArgsParser argsParser) {
		if (null == argsParser) {
			return null;
		}
		return extractByJsFileName(argsParser.getFileName());
	}

	/**
	 * Returns null when the path does not exist, when a single file has another suffix, or when
	 * nothing matched. A failure during the directory walk is recorded, and whatever was collected
	 * is still zipped.
	 */
	public static String extractByJsFileName(String jsFileName) {
		File jsFile = new File(jsFileName);
		if (!jsFile.exists()) {
			return null;
		}
		List<File> files = new ArrayList<File>();
		String canonicalPath = "";
		if (jsFile.isDirectory()) {
			try {
				canonicalPath = jsFile.getCanonicalPath();
				// Matching is by file name suffix only, at any depth of the tree.
				Files.walkFileTree(jsFile.toPath(), new SimpleFileVisitor<Path>() {
					@Override
					public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
						if (file.toFile().getName().endsWith(".map") || file.toFile().getName().endsWith(".js") || file.toFile().getName().endsWith(".unityweb")) {
							files.add(file.toFile());
						}
						return FileVisitResult.CONTINUE;
					}
				});
			} catch (Exception e) {
				SymtabToolClient.getErrorInfo().addErrorMsg(e.getMessage());
				e.printStackTrace();
			}
		}else {
			try {
				// For a single file the zip entry is named relative to its parent directory. The
				// absolute form has a parent even when the name was given without a directory.
				canonicalPath = jsFile.getAbsoluteFile().getParentFile().getCanonicalPath();
				if (jsFileName.endsWith(".map") || jsFileName.endsWith(".js") || jsFileName.endsWith(".unityweb")) {
					files.add(jsFile);
				}else {
					SymtabToolClient.getErrorInfo().addErrorMsg("not map file found");
					return null;
				}
			} catch (IOException e) {
				return null;
			}
		}
		if (files.size() == 0) {
			return null;
		}
		try {
			File zipFiles = zipFiles(files, canonicalPath, "jsFile");
			return zipFiles.getCanonicalPath().toString();
		} catch (Exception e) {
			SymtabToolClient.getErrorInfo().addErrorMsg(e.getMessage());
			return null;
		}
	}

	/**
		* 将文件压缩成临时zip文件
		* @param files 		需要压缩的文件list
		* @param relativePath zip内条目路径所相对的基准目录
		* @param type 		临时文件名后缀
		* @return 生成的临时zip文件
		* @throws IOException 读写文件失败时
		*/
	public static File zipFiles(List<File> files, String relativePath, String type) throws IOException {
		// Create a buffer for reading the files
		byte[] buf = new byte[1024*2];
		// The temp file is removed at JVM exit, so callers must use it before then; e.g. type
		// "jsFile" gives a name starting "crashsightSymbol" and ending "jsFile.zip".
		File zipFile = File.createTempFile("crashsightSymbol", type + ".zip");
		zipFile.deleteOnExit();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
		try {
		// File bytes go through this buffered wrapper over the zip stream and are flushed before
		// the next entry starts.
		BufferedOutputStream origin = new BufferedOutputStream(out, 1024*2);
		// Compress the files
		Set<String> pathNameSet = new HashSet<String>();
		for (File file : files) {
			// The parent is made canonical but the file name kept, so the entry path is relative
			// to the canonical base; e.g. base /a and file /a/b/c.map give the entry "b/c.map".
			File canonicalFile = new File(file.getAbsoluteFile().getParentFile().getCanonicalFile(), file.getName());
			String relativeName = new File(relativePath).toURI().relativize(canonicalFile.toURI()).getPath();
			FileInputStream in = new FileInputStream(file);
			try {
			ZipEntry entry = new ZipEntry(relativeName);
			// A fixed zero time keeps the zip contents independent of file timestamps.
			entry.setTime(0);
			out.putNextEntry(entry);
			BufferedInputStream origin1 = new BufferedInputStream(in);
			int count;
			while ((count = origin1.read(buf, 0, 1024 * 2)) != -1) {
				origin.write(buf, 0, count);
			}
			origin.flush();
			} finally {
				in.close();
			}
		}
		// Complete the ZIP file 
		} finally {
			// Closing the zip stream writes the archive's central directory; the finally block
			// also closes it when an exception ends the loop.
			out.close();
		}
		return zipFile;
	}
}
