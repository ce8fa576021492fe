/*
 * Static file utilities: rewriting path strings, listing files recursively, opening UTF-8 readers
 * and writers, memory-mapping an index file, zipping and unzipping, and appending one file onto
 * another. Most methods catch IOException, log it through Log.error and return null or false
 * instead of throwing, so callers must check every result. openFiles is built on openFileReader
 * and closeFiles. The zip helpers all go through zipFiles or unzipFile. The class keeps no state
 * beyond its constants.
 */
package com.dravovik.crashsight.symtabparser.common.file;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 文件相关的帮助类
 */
public class FileHelper {
	/**
	 * Chunk size for the copy loop in mergeFiles; ZIP_BUFFER plays the same role in zipFiles.
	 */
	private static final int MERGE_BUFFER_SIZE = 1024 * 4;
	private static final int ZIP_BUFFER = 2048;
	/**
	 * unzipFile rejects any archive path that does not end with this exact, case-sensitive text.
	 */
	public static final String ZIP_FILE_SUFFIX = ".zip";

	/**
	 * 更改文件后缀名
	 */
	public static String changeFileSuffix(String filePath, String suffix) {
		// A null or empty path is returned unchanged, with no suffix added.
		if ((null == filePath) || filePath.isEmpty()) {
			return filePath;
		}
		int index = filePath.lastIndexOf(".");
		String filePathWithoutSuffix = filePath;
		// index > 0 keeps a leading dot as part of the name, so (".cfg", "txt") gives ".cfg.txt",
		// while ("a/b.sym", "txt") gives "a/b.txt".
		if (index > 0) {
			filePathWithoutSuffix = filePath.substring(0, index);
		}
		filePathWithoutSuffix += ("." + suffix);
		return filePathWithoutSuffix;
	}

	/**
	 * 更新文件路径
	 */
	public static String changeFilePath(String filePath, String newPath) {
		if ((null == filePath) || (null == newPath)) {
			return filePath;
		}

		newPath += "/";
		// Only '/' counts as a separator; with none, lastIndexOf gives -1 and index becomes 0, so
		// ("x.sym", "out") and ("a/b/x.sym", "out") both give "out/x.sym".
		int index = filePath.lastIndexOf("/") + 1;
		if (index < 0) {
			return (newPath + filePath);
		}

		return (newPath + filePath.substring(index));
	}

	/**
	 * 获取文件名
	 */
	public static String getFileNameFromPath(String filePath) {
		File file = new File(filePath);
		return file.getName();
	}

	/**
	 * 获取目录下的文件列表，包括子目录中的文件
	 */
	public static Vector<File> getDirFileList(File dir) {

		// A null dir gives null, but a plain file or an unreadable directory gives an empty list,
		// because listFiles returns null for them.
		if (null == dir) {
			return null;
		}

		Vector<File> fileList = new Vector<>();
		File[] fileArray = dir.listFiles();
		if (null == fileArray) {
			return fileList;
		}

		for (int i = 0; i < fileArray.length; i++) {
			if (fileArray[i].isFile()) {
				fileList.add(fileArray[i]);
			}
			if (fileArray[i].isDirectory()) {
				// Recurses depth-first; directories themselves are never added, only the regular
				// files beneath them.
				fileList.addAll(getDirFileList(fileArray[i]));
			}
		}

		return fileList;
	}

	/**
	 * 对符号表索引文件进行内存映射
	 */
	public static MappedByteBuffer mapSymtabIndexFile(String filePath, long offset, long size) {
		RandomAccessFile randomFile = null;
		try {
			// "rw" mode creates the file if it is missing, and a READ_WRITE map reaching past the
			// current length grows the file to offset + size.
			randomFile = new RandomAccessFile(filePath, "rw");

			FileChannel fileChannel = randomFile.getChannel();
			MappedByteBuffer buf = fileChannel.map(FileChannel.MapMode.READ_WRITE, offset, size);
			// Closing the file here is allowed because a mapping stays valid after its channel is
			// closed; the caller keeps only the buffer.
			randomFile.close();
			return buf;
		} catch (IOException e) {
			Log.error(e);
			closeFile(randomFile);
		}

		return null;
	}

	/**
	 * 在临时目录下生成一个执行程序结束后将被删除的临时文件
	 */
	public static File createTempFile(String prefix, String suffix) {
		try {
			File tmpFile = File.createTempFile(prefix, suffix);
			// The file is removed only when the JVM terminates normally.
			tmpFile.deleteOnExit();
			return tmpFile;
		} catch (IOException e) {
			Log.error(e);
		}

		return null;
	}

	/**
	 * 关闭文件
	 */
	public static boolean closeFile(RandomAccessFile stream) {
		// Returns false for null or when close fails, true only after a successful close.
		if (null == stream) {
			return false;
		}

		try {
			stream.close();
			return true;
		} catch (IOException e) {
			Log.error(e);
		}

		return false;
	}

	/**
	 * 关闭文件
	 */
	public static boolean closeFile(BufferedWriter writer) {
		if (null == writer) {
			return false;
		}

		try {
			writer.flush();
			writer.close();
			return true;
		} catch (IOException e) {
			Log.error(e);
		}

		return false;
	}

	/**
	 * 关闭文件
	 */
	public static boolean closeFile(BufferedReader reader) {
		if (null == reader) {
			return false;
		}

		try {
			reader.close();
			return true;
		} catch (IOException e) {
			Log.error(e);
		}

		return false;
	}

	/**
	 * 关闭文件列表
	 */
	public static boolean closeFiles(final Vector<BufferedReader> readerList) {
		// Returns true whatever the individual closes report; a null list throws
		// NullPointerException.
		for (BufferedReader reader : readerList) {
			closeFile(reader);
		}

		return true;
	}

	/**
	 * 打开文件列表
	 */
	public static Vector<BufferedReader> openFiles(final Vector<File> fileList) {
		Vector<BufferedReader> streamList = new Vector<>();
		for (File file : fileList) {
			BufferedReader stream = openFileReader(file);
			// All-or-nothing: on the first file that cannot be opened, the readers already opened
			// are closed and null is returned.
			if (null == stream) {
				Log.error("FileHelper: Failed to open file!");
				closeFiles(streamList);
				return null;
			}

			streamList.add(stream);
		}

		return streamList;
	}

	/**
	 * 打开随机访问文件，允许读写
	 */
	public static RandomAccessFile openRandomAccessFile(String filePath) {
		File file = new File(filePath);
		return openRandomAccessFile(file);
	}

	/**
	 * 打开随机访问文件，允许读写
	 */
	public static RandomAccessFile openRandomAccessFile(File file) {

		try {
			// Missing files are created empty first; null is returned if creating or opening
			// fails.
			if (!file.exists()) {
				file.createNewFile();
			}

			return new RandomAccessFile(file, "rw");
		} catch (IOException e) {
			Log.error(e);
			return null;
		}
	}

	/**
	 * 打开读取文件
	 */
	public static BufferedReader openFileReader(String filePath) {
		File file = new File(filePath);
		return openFileReader(file);
	}

	/**
	 * 打开读取文件
	 */
	public static BufferedReader openFileReader(File file) {
		try {
			// Decodes as UTF-8 regardless of the platform default charset.
			return new BufferedReader(new InputStreamReader(new FileInputStream(file), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			Log.error(e);
		} catch (FileNotFoundException e) {
			Log.error(e);
		}

		return null;
	}

	/**
	 * 打开文件进行输出
	 */
	public static BufferedWriter openFileWriter(String filePath) {
		File file = new File(filePath);
		return openFileWriter(file);
	}

	/**
	 * 打开文件进行输出
	 */
	public static BufferedWriter openFileWriter(File file) {
		try {
			// FileOutputStream without the append flag truncates an existing file.
			return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			Log.error(e);
		} catch (FileNotFoundException e) {
			Log.error(e);
		}

		return null;
	}

	/**
	 * 压缩文件列表
	 * 
	 * @param files   待压缩的文件列表
	 * @param zipFile 压缩文件
	 */
	public static boolean zipFiles(Vector<File> files, String zipFile) {

		if ((null == files) || (null == zipFile)) {
			return false;
		}

		byte data[] = new byte[ZIP_BUFFER];
		int count = 0;

		ZipOutputStream out = null;
		InputStream bis = null;
		try {
			out = new ZipOutputStream(new FileOutputStream(zipFile));

			for (int i = 0; i < files.size(); i++) {
				File file = files.elementAt(i);
				// Entries are named by the bare file name, so two files with the same name in
				// different directories give a duplicate entry; ZipOutputStream then throws
				// ZipException, an IOException, and the method returns false.
				ZipEntry entry = new ZipEntry(file.getName());
				entry.setSize(file.length());
				entry.setTime(file.lastModified());
				out.putNextEntry(entry);

				bis = new BufferedInputStream(new FileInputStream(file));
				while ((count = bis.read(data, 0, ZIP_BUFFER)) != -1) {
					out.write(data, 0, count);
				}

				bis.close();
			}

			// Closing the stream writes the archive's central directory; the output is not a
			// readable zip until this runs.
			out.close();
			return true;
		} catch (IOException e) {
			Log.error(e);
			closeStream(bis);
			closeStream(out);
		}

		return false;
	}

	/**
	 * 压缩文件
	 * 
	 * @param file     待压缩的文件
	 * @param zipFile  压缩文件
	 */
	public static boolean zipFile(File file, String zipFile) {
		Vector<File> fileList = new Vector<>();
		fileList.add(file);
		return zipFiles(fileList, zipFile);
	}

	/**
	 * 压缩文件
	 * 
	 * @param filePath 待压缩的文件
	 * @param zipFile  压缩文件
	 */
	public static boolean zipFile(String filePath, String zipFile) {
		File file = new File(filePath);
		return zipFile(file, zipFile);
	}

	/**
	 * 解压缩
	 * 
	 * @param zipFile     压缩文件
	 * @param destination 解压缩后文件的存储位置
	 */
	public static Vector<String> upZipFile(String zipFile, String destination) {
		// Passes a null suffix, so every non-directory entry is extracted.
		return unzipFile(zipFile, destination, null);
	}

	/**
	 * 根据文件名后缀解压缩
	 * 
	 * @param zipFile     压缩文件
	 * @param destination 解压缩后文件的存储位置
	 * @param nameSuffix  文件后缀名
	 */
	public static Vector<String> unzipFile(String zipFile, String destination, String nameSuffix) {

		byte data[] = new byte[1024];
		Vector<String> fileList = new Vector<>();
		OutputStream out = null;
		InputStream in = null;

		// zipFile must be non-null, since endsWith on null throws NullPointerException.
		if (!zipFile.endsWith(ZIP_FILE_SUFFIX)) {
			Log.error("Not a zip file");
			return null;
		}

		File dstFile = new File(destination);

		if (!dstFile.isDirectory()) {
			Log.error("Not a directory: " + destination);
			return null;
		}

		// On a directory, canExecute means permission to enter it and create files inside.
		if (!dstFile.canExecute()) {
			Log.error("No right to access the directory" + destination);
			return null;
		}

		ZipFile zipArchive = null;
		try {
			zipArchive = new ZipFile(zipFile);
			Enumeration<? extends ZipEntry> entrySetList = zipArchive.entries();
			ZipEntry entry;
			while (entrySetList.hasMoreElements()) {
				entry = entrySetList.nextElement();
				if (entry.isDirectory()) {
					continue;
				}
				// The suffix is matched against the full entry name, including any folders in it.
				if ((null != nameSuffix) && !entry.getName().endsWith(nameSuffix)) {
					continue;
				}
				// Folders are dropped from the entry name, so entries with the same base name
				// overwrite one another's output, and each path is still added to the list.
				String filePath = new File(destination, getFileNameFromPath(entry.getName())).getAbsolutePath();
				fileList.add(filePath);
				// Reset for each entry so the inner finally closes only this entry's streams.
				out = null;
				in = null;
				try {
					out = new BufferedOutputStream(new FileOutputStream(filePath));
					in = new BufferedInputStream(zipArchive.getInputStream(entry));
					int count = 0;
					while ((count = in.read(data, 0, 1024)) != -1) {
						out.write(data, 0, count);
					}
				} finally {
					if (null != in) {
						in.close();
					}
					if (null != out) {
						out.close();
					}
				}
			}

			// Returns absolute paths in archive order; on IOException, null is returned even
			// though earlier entries were already written.
			return fileList;
		} catch (IOException e) {
			Log.error(e);
		} finally {
			if (null != zipArchive) {
				try {
					zipArchive.close();
				} catch (IOException e) {
					Log.error(e);
				}
			}
		}

		return null;
	}

	/**
	 * 合并文件
	 */
	public static boolean mergeFiles(File fileInto, File fileFrom) {
		if ((null == fileInto) || (null == fileFrom)){
			return false;
		}

		try {
			// Append mode adds fileFrom's bytes after fileInto's existing contents, creating
			// fileInto if absent.
			FileOutputStream out = new FileOutputStream(fileInto, true);
			FileInputStream in;
			try {
				in = new FileInputStream(fileFrom);
			} catch (FileNotFoundException e) {
				// out is closed before rethrowing, because the outer handler cannot reach it.
				closeStream(out);
				throw e;
			}
			try {
				byte[] bytes = new byte[MERGE_BUFFER_SIZE];
				int size;
				while ((size = in.read(bytes)) > 0) {
					out.write(bytes, 0, size);
				}
			} catch (IOException e){
				Log.error(e);
				// The finally below still closes both streams before false is returned.
				return false;
			} finally {
				try {
					out.close();
					in.close();
				} catch (IOException e){
					Log.error(e);
				}
			}

			return true;
		}catch (FileNotFoundException e) {
			Log.error(e);
		}
		return false;
	}

	/**
	 * Null-tolerant close that logs and swallows failures, for use on error paths.
	 */
	private static void closeStream(Closeable stream) {
		if (null == stream) {
			return;
		}
		try {
			stream.close();
		} catch (IOException e) {
			Log.error(e);
		}
	}
}
