/*
 * Static helpers for the symbol-table tool's file work: opening, closing and mapping files,
 * gathering files from directory trees, zipping and unzipping archives, appending one file to
 * another, finding zip files that match a library name, and splitting paths. Most methods do not
 * throw checked I/O failures; they log them through Log and return null or false.
 * readFileToByteBuffer is the exception and rethrows. Every caller shares the static state: the
 * temp directory set by setTempFileDirName and the two caches behind splitPath. openFiles and
 * closeFiles are meant to be used as a pair on the same Vector of readers.
 */
package com.dravovik.crashsight.symtabtool.common.file;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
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
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class FileHelper {
    /**
     * Directory that createTempFile uses; while it is null, the system default temporary directory
     * is used instead.
     */
    private static String tempFileDirName = null;

    /**
     * Affects every later createTempFile call in the process. The directory need not exist yet,
     * because createTempFile creates it when missing.
     */
    public static void setTempFileDirName(String dirName) {
        FileHelper.tempFileDirName = dirName;
    }

    /**
     * Replaces the text after the last dot with suffix, or appends suffix if there is no dot;
     * suffix is given without its dot. "lib.so" with "sym" gives "lib.sym" and "readme" gives
     * "readme.sym". ".hidden" gives ".hidden.sym", because a dot at index 0 is not taken as an
     * extension. Null or empty input is returned unchanged.
     */
    public static String changeFileSuffix(String fileName, String suffix) {
        if (null == fileName || fileName.isEmpty()) {
            return fileName;
        }

        String newName = fileName;
        if (fileName.lastIndexOf(".") > 0) {
            newName = fileName.substring(0, fileName.lastIndexOf("."));
        }

        return newName + "." + suffix;
    }

    /**
     * Keeps only the part after the last forward slash and puts it under newDir, so "a/b/c.txt"
     * with "out" gives "out/c.txt". With no slash, lastIndexOf returns -1, the position becomes 0
     * and the whole name is kept. Backslashes are not treated as separators.
     */
    public static String changeFilePath(String oldFile, String newDir) {
        if (null == oldFile || null == newDir) {
            return oldFile;
        }

        String path = newDir + "/";

        // 加1，从/后开始获取文件名
        int fileNamePos = oldFile.lastIndexOf("/") + 1;

        // 文件名指针小于0，说明在linux下没有找到路径
        if (fileNamePos < 0) {
            return newDir + oldFile;
        } else {
            return path + oldFile.substring(fileNamePos );
        }
    }

    public static String getFileNameFromPath(String filePath) {
        File file = new File(filePath);
        return file.getName();
    }

    /**
     * Collects regular files from dirFile and all its subdirectories, depth-first; directories
     * themselves are not listed. Null input gives null. A path that is not a listable directory
     * gives an empty Vector, which lets the recursive addAll below accept it.
     */
    public static Vector<File> getDirFileList(File dirFile) {
        if (null == dirFile) {
            return null;
        }

        Vector<File> fileList = new Vector<>();
        File[] files = dirFile.listFiles();
        if (null == files) {
            return fileList;
        }

        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                fileList.add(files[i]);
            }

            if (files[i].isDirectory()) {
                fileList.addAll(getDirFileList(files[i]));
            }
        }
        return fileList;
    }

    /**
     * Maps a read-write region of the file; mode "rw" creates the file if it is absent, and
     * mapping past the current end grows it. Closing the RandomAccessFile right after mapping does
     * not invalidate the returned buffer, which stays valid until it is garbage collected. Returns
     * null after logging on I/O failure.
     */
    public static MappedByteBuffer mapSymtabIndexFile(String filePath, long offset, long size) {
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(filePath, "rw")) {
            FileChannel channel = randomAccessFile.getChannel();
            MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, offset, size);
            randomAccessFile.close();
            return map;
        } catch (IOException e) {
            Log.error(e);
            return null;
        }
    }

    /**
     * Creates a uniquely named file in tempFileDirName (created if needed) or in the system temp
     * directory, and registers it for deletion when the JVM exits normally. extentionName is
     * passed as the suffix, so it must carry its own dot; null gives ".tmp". A prefix shorter than
     * three characters throws IllegalArgumentException, which is not caught here.
     */
    public static File createTempFile(String prefix, String extentionName) {
        try {
            File tmpFile = null;

            if (null != tempFileDirName) {
                File tmpDirFile = new File(tempFileDirName);
                if (!tmpDirFile.exists()) {
                    tmpDirFile.mkdirs();
                }

                tmpFile = File.createTempFile(prefix, extentionName, tmpDirFile);
            } else {
                tmpFile = File.createTempFile(prefix, extentionName);
            }

            tmpFile.deleteOnExit();
            return tmpFile;
        } catch (IOException e) {
            Log.error(e);
        }

        return null;
    }

    /**
     * Returns false for null or when close fails; the failure is logged and never thrown. The two
     * overloads below follow the same rule.
     */
    public static boolean closeFile(RandomAccessFile randomAccessFile) {
        if (null == randomAccessFile) {
            return false;
        }

        try {
            randomAccessFile.close();
        } catch (IOException e) {
            Log.error(e);
            return false;
        }

        return true;
    }

    /**
     * Flushes before closing so that buffered text reaches the file. Both steps share one failure
     * path, which returns false.
     */
    public static boolean closeFile(BufferedWriter bufferedWriter) {
        if (null == bufferedWriter) {
            return false;
        }

        try {
            bufferedWriter.flush();
            bufferedWriter.close();
        } catch (IOException e) {
            Log.error(e);
            return false;
        }

        return true;
    }

    public static boolean closeFile(BufferedReader bufferedReader) {
        if (null == bufferedReader) {
            return false;
        }

        try {
            bufferedReader.close();
        } catch (IOException e) {
            Log.error(e);
            return false;
        }

        return true;
    }

    /**
     * Closes each reader and ignores any single failure, always returning true. A null Vector
     * throws NullPointerException.
     */
    public static boolean closeFiles(Vector<BufferedReader> bufferedReaders) {
        Iterator<BufferedReader> it = bufferedReaders.iterator();
        while (it.hasNext()) {
            BufferedReader fr = it.next();
            closeFile(fr);
        }

        return true;
    }

    /**
     * All-or-nothing: if any file fails to open, the readers already opened are closed and null is
     * returned. A non-null result therefore holds one UTF-8 reader per input file, in the same
     * order.
     */
    public static Vector<BufferedReader> openFiles(Vector<File> files) {
        Vector<BufferedReader> bufferedReaders = new Vector<>();
        Iterator<File> it = files.iterator();
        while (it.hasNext()) {
            File file = it.next();
            BufferedReader fr = openFileReader(file);
            if (null == fr) {
                Log.error("Failed to open file!");
                closeFiles(bufferedReaders);
                return null;
            }
            bufferedReaders.add(fr);
        }
        return bufferedReaders;
    }

    public static RandomAccessFile openRandomAccessFile(String filePath) {
        return openRandomAccessFile(new File(filePath));
    }

    /**
     * Creates the file when it is missing and opens it read-write, keeping any existing content;
     * returns null after logging on failure.
     */
    public static RandomAccessFile openRandomAccessFile(File file) {
        try {
            if (false == file.exists()) {
                file.createNewFile();
            }

            return new RandomAccessFile(file, "rw");
        } catch (IOException e) {
            Log.error(e);
        }

        return null;
    }

    public static BufferedReader openFileReader(String filePath) {
        return openFileReader(new File(filePath));
    }

    /**
     * Decodes as UTF-8. A missing or unreadable file gives null instead of an exception.
     */
    public static BufferedReader openFileReader(File file) {
        try {
            return new BufferedReader(new InputStreamReader(new FileInputStream(file), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            Log.error(e);
        } catch (FileNotFoundException e) {
            Log.error(e);
        }

        return null;
    }

    public static BufferedWriter openFileWriter(String filePath) {
        return openFileWriter(new File(filePath));
    }

    /**
     * FileOutputStream opened without append truncates an existing file. Output is encoded as
     * UTF-8.
     */
    public static BufferedWriter openFileWriter(File file) {
        try {
            return new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
        } catch (FileNotFoundException e) {
            Log.error(e);
        }

        return null;
    }

    /**
     * Copy buffer size in bytes for zipFiles.
     */
    private static final int ZIP_BUFFER = 2048;

    /**
     * Writes each file as one entry into a new or truncated archive at zipFileName. When pathName
     * is set, entries go under pathName plus File.separator. Entries get the file's length and a
     * fixed time of 0, so archives of the same inputs do not differ by modification time. Returns
     * false on any I/O error, and the timing line is logged either way.
     */
    public static boolean zipFiles(Vector<File> files, String zipFileName, String pathName) {
        if (null == files || null == zipFileName) {
            return false;
        }

        byte[] data = new byte[ZIP_BUFFER];
        ZipOutputStream out = null;
        long tStart = System.currentTimeMillis();

        try {
            out = new ZipOutputStream(new FileOutputStream(zipFileName));
            ZipEntry entry;
            BufferedInputStream fi;
            int count;
            HashSet<String> entryNameSet = new HashSet<>();

            for (int i = 0; i < files.size(); i++) {
                File currFile = files.elementAt(i);

                if (pathName != null) {
                    entry = new ZipEntry(pathName + File.separator + currFile.getName());
                } else {
                    entry = new ZipEntry(currFile.getName());
                }

                // 将原文件大小设置进去
                entry.setSize(currFile.length());

                // 固定时间戳
                entry.setTime(0);

                // 有重名文件，只保留第一个
                if (entryNameSet.contains(entry.getName())) {
                    continue;
                }
                // The name is recorded only after putNextEntry succeeds, so the set matches what
                // the archive holds.
                out.putNextEntry(entry);
                entryNameSet.add(entry.getName());

                fi = new BufferedInputStream(new FileInputStream(currFile));

                try {
                    while ((count = fi.read(data, 0, ZIP_BUFFER)) != -1) {
                        // 所需参数含义：输出缓冲区、偏移量、长度
                        out.write(data, 0, count);
                    }
                } finally {
                    // Closing each input in finally means a failed read does not leave its file
                    // open when the outer catch returns false.
                    fi.close();
                }
            }
        } catch (IOException e) {
            Log.error(e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.error(e);
                }
            }

            Log.info("zip %d files to %s cost %dms", files.size(), zipFileName, System.currentTimeMillis() - tStart);
        }

        return true;
    }

    public static boolean zipFiles(Vector<File> files, String zipFileName) {
        return zipFiles(files, zipFileName, null);
    }

    public static boolean zipFile(File file, String zipFileName) {
        Vector<File> files = new Vector<>();
        files.add(file);

        return zipFiles(files, zipFileName);
    }

    public static boolean zipFile(String inputFileName, String outZipFileName) {
        return zipFile(new File(inputFileName), outZipFileName);
    }

    /**
     * Suffix that unzipFile requires on the archive name.
     */
    public static final String ZIP_FILE_SUFFIX = ".zip";

    public static Vector<String> upZipFile(String zipFileName, String outDir) {
        return unzipFile(zipFileName, outDir, null);
    }

    /**
     * Extracts into the archive's own directory; returns null if the archive does not exist.
     */
    public static Vector<String> upZipFile(String zipFileName) {
        File file = new File(zipFileName);
        if (!file.exists()) {
            return null;
        }

        return unzipFile(zipFileName, file.getParent(), null);
    }

    /**
     * Extracts every non-directory entry into outDir, or only those whose names end with pattern
     * (a plain suffix, not a regex), and returns the absolute paths written. Entry folders are
     * dropped, so "x/a.sym" and "y/a.sym" both go to outDir/a.sym; the later overwrites the
     * earlier and the path appears twice in the result. Null is returned if the name lacks ".zip",
     * outDir is not an accessible directory, or any I/O error occurs, even after some files were
     * written.
     */
    public static Vector<String> unzipFile(String zipFileName, String outDir, String pattern) {
        byte[] buf = new byte[1024];
        Vector<String> outZipFiles = new Vector<>();

        if (!zipFileName.endsWith(ZIP_FILE_SUFFIX)) {
            Log.error("Not a zip file");
            return null;
        }

        File outDirFile = new File(outDir);
        if (!outDirFile.isDirectory()) {
            Log.error("Not a directory" + outDir);
            return null;
        }

        // For a directory, execute permission is the right to enter it, which is needed to create
        // files inside.
        if (!outDirFile.canExecute()) {
            Log.error("No right to access the directory" + outDir);
            return null;
        }

        ZipFile zipFile = null;

        try {
            zipFile = new ZipFile(zipFileName);

            // The cast is needed because entries() is declared with a wildcard element type.
            Enumeration<ZipEntry> zipEnu = (Enumeration<ZipEntry>) zipFile.entries();
            int len = 0;
            ZipEntry entry = null;

            while (zipEnu.hasMoreElements()) {
                entry = zipEnu.nextElement();

                if (entry.isDirectory()) {
                    continue;
                }

                if (null != pattern && false == entry.getName().endsWith(pattern)) {
                    continue;
                }

                // 获取到解压缩文件名
                String decompressFile = new File(outDir, getFileNameFromPath(entry.getName())).getAbsolutePath();
                outZipFiles.add(decompressFile);
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = new BufferedOutputStream(new FileOutputStream(decompressFile));
                    in = new BufferedInputStream(zipFile.getInputStream(entry));

                    while ((len = in.read(buf, 0, 1024)) != -1) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    if (in != null) {
                        in.close();
                    }

                    if (out != null) {
                        out.close();
                    }
                }
            }
        } catch (IOException e) {
            Log.error(e);
            return null;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    Log.error(e);
                }
            }
        }

        return outZipFiles;
    }

    /**
     * Copy buffer size in bytes for mergeFiles.
     */
    private static final int MERGE_BUFFER_SIZE = 4096;

    /**
     * 合并两个文件
     *
     * @param fileChunkPath 源文件
     * @param des       要合并的文件
     * @return 合并成功返回true
     */
    public static boolean mergeFiles(File fileChunkPath, File des) {
        // des is read to the end and appended to fileChunkPath; des itself is not changed.
        // fileChunkPath is opened in append mode and created if missing. If des cannot be opened,
        // the output already opened is closed first, and the rethrown exception reaches the outer
        // catch, which returns false.
        if (null == fileChunkPath || null == des) {
            return false;
        }

        try{
            FileOutputStream filechunkout = new FileOutputStream(fileChunkPath, true);
            FileInputStream filein;
            try {
                filein = new FileInputStream(des);
            } catch (FileNotFoundException e) {
                try {
                    filechunkout.close();
                } catch (IOException ce) {
                    Log.error(ce);
                }
                throw e;
            }
            try {
                byte[] buf = new byte[MERGE_BUFFER_SIZE];
                int len = 0;
                // read returns -1 at end of file, so the > 0 test ends the loop there.
                while ((len = filein.read(buf)) > 0) {
                    filechunkout.write(buf, 0, len);
                }
            } catch (IOException e) {
                Log.error(e);
                return false;
            } finally {
                try {
                    filechunkout.close();
                    filein.close();
                } catch (IOException e) {
                    Log.error(e);
                }
            }
        } catch (FileNotFoundException e) {
            Log.error(e);
            return false;
        }

        return true;
    }

    /**
     * Lists the files whose names contain the input's base name followed by ".zip". The search
     * uses the input file's directory, or relativeDir instead when that is an existing directory.
     * Returns null if the input file does not exist.
     */
    public static Vector<File> getRelativeSymtabZipFileName(String inputSymFileName, String relativeDir) {
        File inputSymFile = new File(inputSymFileName);
        if (false == inputSymFile.exists()) {
            Log.error("File not exsist.");
            return null;
        }

        // Every ".so" is removed, so "libfoo.so" gives "libfoo".
        String symFileName = inputSymFile.getName().replace(".so", "");
        // The base name is matched literally, and find() matches anywhere, so "libfoo" also picks
        // up "libfoo_arm64.zip" and "xlibfoo.zip.bak".
        Pattern zipFilePattern = Pattern.compile(Pattern.quote(symFileName) + ".*\\.zip");

        // A bare file name has no parent, so the absolute form supplies the working directory.
        File dirFile = inputSymFile.getParentFile();
        if (null == dirFile) {
            dirFile = inputSymFile.getAbsoluteFile().getParentFile();
        }
        if (null != relativeDir) {
            File relFile = new File(relativeDir);
            if (relFile.isDirectory()) {
                dirFile = new File(relativeDir);
            }
        }

        File[] allFiles = dirFile.listFiles();
        Vector<File> matchFiles = new Vector<File>();
        for (int i = 0; i < allFiles.length; ++i) {
            Matcher matcher = zipFilePattern.matcher(allFiles[i].getName());
            if (matcher.find()) {
                matchFiles.add(allFiles[i]);
            }
        }

        return matchFiles;
    }

    // 将文件中指定位置和长度的内容读成ByteBuffer
    public static ByteBuffer readFileToByteBuffer(String elfPath, long elfOffset, int byteLength) throws IOException {
        // The mapped region is copied into a heap array, so the returned buffer does not depend on
        // the mapping or on the closed file; it has position 0 and limit byteLength. Any
        // IOException is rethrown wrapped in a new IOException.
        try (RandomAccessFile raf = new RandomAccessFile(elfPath, "r");
             FileChannel fileChannel = raf.getChannel()){
            byte[] byteArray = new byte[byteLength];
            MappedByteBuffer buf = fileChannel.map(FileChannel.MapMode.READ_ONLY, elfOffset, byteLength);
            buf.get(byteArray);
            return ByteBuffer.wrap(byteArray);
        } catch (IOException e) {
            throw new IOException(e);
        }
    }

    /**
     * Decides from the text alone, whatever the running OS. "C:\x" and "d:/x" are absolute, "1:/x"
     * and "C:" are not, and "/usr" is. A path beginning with two backslashes, such as
     * "\\host\share", counts as relative.
     */
    public static boolean isAbsolutePathManual(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        // 先判断长度是否不少于3，避免索引越界
        if (path.length() >= 3 &&
                path.charAt(1) == ':' &&
                (path.charAt(2) == '\\' || path.charAt(2) == '/')) {
            // 必须以一个字母开头（如 "C:\..."）
            return Character.isLetter(path.charAt(0));
        }
        // 如果路径以 "/" 开头，视为绝对路径（Linux/macOS），其他情况均为相对路径
        return path.startsWith("/");
    }

    // 用于提取目录和文件名的，不是通用场景
    private static HashSet<String> invalidPathList = new HashSet<>();
    /**
     * Cache of splitPath results, keyed by the raw input and capped at 10000 entries; once it is
     * full, new paths are computed but not stored. The set above limits logging to one warning per
     * distinct invalid path, for up to 1000 paths.
     */
    private static HashMap<String,String[]> validPathList = new HashMap<>();
    public static String[] splitPath(String path) {
        // 输入为/a/b/c/d.txt 返回 /a/b/c和d.txt ；输入为/d.txt 返回 /和d.txt
        String dirname = path;
        String filename = "";
        // A cached result is the same array instance that was returned earlier for this path.
        if (validPathList.containsKey(path)) {
            return validPathList.get(path);
        }
        try {
            // normalize removes "." and resolves ".." by name. So "./abc.cpp" gives "" and
            // "abc.cpp", and "/" gives two empty strings, since the root has neither a parent nor
            // a file name.
            Path p = Paths.get(path).normalize();
            Path dirPath = p.getParent();
            dirname = dirPath != null ? dirPath.toString() : "";
            Path filePath = p.getFileName();
            filename = filePath != null ? filePath.toString() : "";
        } catch (InvalidPathException ex) {
            if (invalidPathList.size() < 1000 && !invalidPathList.contains(path))  {
                invalidPathList.add(path);
                Log.warn("Invalid path: " + path);
            }
        }
        if (validPathList.size() < 10000) {
            validPathList.put(path, new String[] {dirname, filename});
        }
        return new String[] {dirname, filename};
    }

    /**
     * Prints splitPath results for sample inputs. Paths are parsed by the default file system, so
     * on Unix-like systems a backslash is an ordinary character. "C:\dir\file.txt" then comes back
     * as an empty directory with the whole string as the file name.
     */
    public static void main(String[] args) {
        String[] paths = {
                "C:\\dir\\file.txt",      // Windows 路径
                "/Users/dir/file.txt",             // Linux/macos 路径
                "/dir/subdir/",           // 以斜杠结尾
                "C:\\\\",                    // 根目录
                "/",                          // Unix 根目录
                "C:\\\\parent\\\\..\\\\dir\\\\file", // 复杂路径
                "./abc.cpp",
                "abc.cpp",
        };

        for (String p : paths) {
            String[] parts = splitPath(p);
            System.out.printf("---%s\n%s\n%s---\n", p, parts[0], parts[1]);
        }
    }
}
