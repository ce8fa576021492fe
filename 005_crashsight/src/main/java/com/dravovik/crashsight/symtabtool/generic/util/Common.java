/*
 * Splits one ZIP archive into a separate single-entry ZIP for each file it holds, placed in a new
 * timestamped directory beside the source; it can also pack a list of files into one temporary
 * ZIP. splitZipFiles reads the archive twice: first with ZipFile to map entry names to compressed
 * sizes, then as a stream with ZipInputStream. Each output is named from the type code and checked
 * with isInsideDir, and changeFileSuffix gives the names without their extension. Every entry
 * written gets time 0, so the output bytes do not depend on file timestamps.
 */
package com.dravovik.crashsight.symtabtool.generic.util;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Common {
    private static final Logger logger = LoggerFactory.getLogger(Common.class);

    /** 将ZIP中的每个文件单独压缩到临时目录，返回该目录路径；源文件不存在时返回空串 */
    public static String splitZipFiles(String zipPath, String type) {
        long start = System.currentTimeMillis();
        String unzipPath = "";
        File zipFile = new File(zipPath);
        if (zipFile.exists()) {
            // The trailing separator lets later names be appended directly, so /data/sym.zip gets
            // /data/CrashSymbol_<millis>/ and its entry foo.so is written to
            // /data/CrashSymbol_<millis>/foo.zip.
            unzipPath = zipFile.getParent() + File.separator + "CrashSymbol_" + System.currentTimeMillis() +
                File.separator;
            File unzipFile = new File(unzipPath);
            if (!unzipFile.exists()) {
                unzipFile.mkdir();
            }
            // This is registered before any output file, and deleteOnExit removes paths in reverse
            // order of registration, so on JVM exit the files are deleted first and the directory
            // after them.
            unzipFile.deleteOnExit();
            // ZIP内文件名与压缩大小的对应关系
            Map<String, Long> entiesnames = new HashMap<String, Long>();
            try (ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipPath));) {
                byte[] buf = new byte[1024 * 1024];
                // 获取ZIP文件中各文件子名与对应的文件大小
                try (ZipFile zipFiles = new ZipFile(zipPath);) {
                    Enumeration<?> zipEnum = zipFiles.entries();
                    while (zipEnum.hasMoreElements()) {
                        ZipEntry zipEn = (ZipEntry) zipEnum.nextElement();
                        zipEn.setTime(0);
                        long size = (zipEn).getCompressedSize();
                        entiesnames.put(zipEn.getName(), size);
                    }
                } catch (IOException e1) {
                    // A failure while listing entries only prints the trace, and the streaming
                    // pass below still runs with a partial or empty size map.
                    e1.printStackTrace();
                }
                ZipEntry zipEnt = null;
                int len;
                while ((zipEnt = inZip.getNextEntry()) != null) {
                    // Directories are skipped because each output holds exactly one file; folders
                    // come back from the entry name when the parent directories are created below.
                    if (zipEnt.isDirectory()) { // 目录
                        inZip.closeEntry();
                        continue;
                    } else {
                        zipEnt.setTime(0);
                        String  name = zipEnt.getName();
                        Long fileCmpSize = entiesnames.get(name);
                        // type must be non-null because it is compared with equals. The default
                        // name drops the extension, so lib/a.so gives lib/a.zip. If a.so and a.sym
                        // both appear, the second keeps its full name as a.sym.zip.
                        String unzipToPath = unzipPath + changeFileSuffix(name, "") + ".zip";
                        if (new File(unzipToPath).exists()) {
                            unzipToPath = unzipPath + name + ".zip";
                        }
                        //添加符号表命名规则
                        if (type.equals("14")) {
                            // The name needs at least one underscore, and all after the first is
                            // kept: "abc_my_def.sym" gives "crashsightSymbol&ps5&my_def.sym&abc.zip".
                            String[] strs = name.split("_", 2);
                            String val0 = strs[0];
                            String val1 = strs[1];
                            unzipToPath = unzipPath + "crashsightSymbol&ps5&" + val1 + "&" +
                                val0 + ".zip";
                        } else if (type.equals("13")) {
                            // The random UUID, 32 hex digits once the dashes are removed, keeps
                            // names distinct even when two entries share a base name.
                            unzipToPath = unzipPath + "crashsightSymbol&nss&" + changeFileSuffix(name, "") + "&" +
                                UUID.randomUUID().toString().replace("-", "") + ".zip";
                        } else if (type.equals("1")) {
                            unzipToPath = unzipPath + "crashsightSymbol&java&" + changeFileSuffix(name, "") + "&" +
                                UUID.randomUUID().toString().replace("-", "") + ".zip";
                        } else if (type.equals("30")) {
                            unzipToPath = unzipPath + "crashsightSymbol&ts&" + changeFileSuffix(name, "") + "&" +
                                UUID.randomUUID().toString().replace("-", "") + ".zip";
                        }
                        // Canonical paths resolve .. segments, so an entry such as ../../x.so
                        // whose output would land outside the new directory is logged and skipped.
                        if (!isInsideDir(unzipFile, new File(unzipToPath))) {
                            logger.warn("skip zip entry {} outside of {}", name, unzipPath);
                            inZip.closeEntry();
                            continue;
                        }
                        // Entry names with folders, such as lib/a.so, need their parent
                        // directories before the stream opens.
                        new File(unzipToPath).getParentFile().mkdirs();
                        try (ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(unzipToPath))) {
                            ZipEntry zip = new ZipEntry(name);
                            zip.setTime(0);
                            outZip.putNextEntry(zip);
                            // read returns -1 at the end of the current entry, not of the whole
                            // archive, so this loop copies exactly one file.
                            while ((len = inZip.read(buf)) != -1) {
                                outZip.write(buf, 0, len);
                            }
                            // 关闭条目
                            outZip.closeEntry();
                        }
                        File unzipToFile = new File(unzipToPath);
                        if (unzipToFile.exists()) {
                            unzipToFile.deleteOnExit();
                        }
                    }
                    inZip.closeEntry();
                }
            } catch (IOException e) {
                // Any I/O error stops the split and is rethrown unchecked, and outputs already
                // written stay until exit.
                throw new UncheckedIOException(e);
            }
            Log.info("splitZipFiles %s to %s type %s cost %dms", zipPath, unzipPath, type, System.currentTimeMillis() - start);
        }
        // An empty string means the source archive did not exist and nothing was created.
        return unzipPath;
    }

    private static boolean isInsideDir(File dir, File target) throws IOException {
        // Appending the separator stops a sibling such as CrashSymbol_12 from matching the base
        // CrashSymbol_1 as a plain prefix.
        String base = dir.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(base);
    }

    public static String changeFileSuffix(String srcPath, String suffix) {
        if (null == srcPath || srcPath.isEmpty()) {
            return srcPath;
        }
        String newPath = srcPath;
        // Null or empty input comes back unchanged. Requiring an index above 0 keeps dot-leading
        // names whole, so .hidden stays .hidden, while a.b.so with suffix .zip becomes a.b.zip.
        if (srcPath.lastIndexOf(".") > 0) {
            newPath = srcPath.substring(0, srcPath.lastIndexOf("."));
        }
        newPath += suffix;
        return newPath;
    }

    public static File zipFile(List<File> srcfile, String buildId) throws IOException {
        byte[] buf = new byte[2048];
        // Create the ZIP file
        File outputZip = File.createTempFile("bugly", buildId + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outputZip));
            BufferedOutputStream writer = new BufferedOutputStream(out, buf.length)) {
            for (File srcFile : srcfile) {
                // Only the base name is stored, so two sources with the same file name in
                // different folders make putNextEntry fail with a duplicate-entry error.
                ZipEntry zipEn = new ZipEntry(srcFile.getName());
                zipEn.setTime(0);
                try (InputStream in = new FileInputStream(srcFile);
                    BufferedInputStream reader = new BufferedInputStream(in);) {
                    out.putNextEntry(zipEn);
                    int count = 0;
                    while ((count = reader.read(buf, 0, buf.length)) != -1) {
                        // writer buffers in front of out, so its bytes must be flushed before the
                        // next putNextEntry, or they would end up in the following entry.
                        writer.write(buf, 0, count);
                    }
                    // 写完当前条目再开始下一个条目
                    writer.flush();
                    in.close();
                }
            }
            writer.flush();
            writer.close();
            out.close();
        }
        return outputZip;
    }
}
