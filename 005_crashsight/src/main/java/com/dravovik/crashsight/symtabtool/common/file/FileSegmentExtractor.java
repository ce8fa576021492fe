/*
 * Copies a byte range of one file into another using FileChannel.transferTo, so the bytes pass
 * from channel to channel without a buffer in this code.
 */
package com.dravovik.crashsight.symtabtool.common.file;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class FileSegmentExtractor {
    public static final String COMPRESSED = ".compressed";
    public static final String UNCOMPRESSED = ".uncompressed";
    /**
     * Copies up to length bytes from offset start, clipped at the end of the source. For a
     * 3000-byte source, start 1024 and length 4096 copy 1976 bytes. The target is created if
     * missing and written from position 0 without truncation, so an existing longer target keeps
     * its trailing bytes. A start at or past the end throws IllegalArgumentException.
     */
    public static void extractSegment(String sourcePath, String targetPath,
                                             long start, long length) throws IOException {
        try (FileChannel source = FileChannel.open(Paths.get(sourcePath), StandardOpenOption.READ);
             FileChannel target = FileChannel.open(Paths.get(targetPath),
                     StandardOpenOption.CREATE, StandardOpenOption.WRITE)) {

            // 验证起始位置是否有效
            if (start >= source.size()) {
                throw new IllegalArgumentException("起始位置超过文件大小");
            }

            // 计算实际可提取长度
            long actualLength = Math.min(length, source.size() - start);

            // 使用transferTo拷贝数据
            long transferred = 0;
            // transferTo may move fewer bytes than requested, so the loop repeats from the
            // advanced position until the full count is copied.
            while (transferred < actualLength) {
                transferred += source.transferTo(start + transferred, actualLength - transferred, target);
            }
        }
    }

    // 使用示例
    public static void main(String[] args) {
        try {
            // 参数说明：源文件路径、目标文件路径、起始位置（字节）、截取长度（字节）
            extractSegment("source.bin", "segment.bin", 1024, 4096);
            System.out.println("文件截取完成");
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
}
