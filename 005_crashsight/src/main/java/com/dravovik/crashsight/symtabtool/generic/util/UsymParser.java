/*
 * Reads the build id from a usym or usymlite symbol file, and the constructor does all the work.
 * It reads the little-endian magic to pick the format and then reads the header fields. It skips
 * the header and the fixed-size line table to reach the string region, then reads the id at its
 * index and brings it to 32 characters. Any failure is logged and leaves buildUuid at its initial
 * value, which isValidUsymFile reports as false.
 */
package com.dravovik.crashsight.symtabtool.generic.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 解析 usym / usymlite 文件中的 build UUID
 *
 */
public class UsymParser {

  public String buildUuid = "";
  private int magic;
  private int version;
  private int lineCount;
  private int buildIdStrIndex;
  private int osStrIndex;
  private int archStrIndex;
  private boolean isUsymLite = false; // 是否为usymlite格式

  // usym 格式常量（标准 usym / .sym 格式）
  public static final int USYM_HEADER_LENGTH_64 = 4 * 6; // 24 bytes
  public static final int USYM_LINE_LENGTH_64 = 6 * 4; // 24 bytes

  // usymlite 格式常量
  public static final int USYMLITE_HEADER_LENGTH = 4 * 7; // 28 bytes，包含 os 和 arch
  public static final int USYMLITE_LINE_LENGTH = 9 * 4; // 36 bytes

  private static final int USYM_MAGIC_SYM = 0x2d6d7973; // 文件中为 "sym-"
  private static final int USYM_MAGIC_USYM = 0x6D797375; // 文件中为 "usym"
  private static final Logger log = LoggerFactory.getLogger(UsymParser.class);

  public UsymParser(File file) {
    try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {

      // 读取 magic 值以确定格式类型
      magic = readUInt(raf);

      // readUInt returns -1 on a read error, which matches neither magic and so ends parsing in
      // the else branch.
      if (magic == USYM_MAGIC_USYM) {
        // usymlite 格式
        isUsymLite = true;
        log.info("Detected usymlite format (magic: 0x{}).", Integer.toHexString(magic));
      } else if (magic == USYM_MAGIC_SYM) {
        // usym / .sym 格式
        isUsymLite = false;
        log.info("Detected legacy usym format (magic: 0x{}).", Integer.toHexString(magic));
      } else {
        log.error("Not a valid usymbol file. Magic: 0x{}", Integer.toHexString(magic));
        return;
      }

      // 读取头部
      version = readUInt(raf);
      lineCount = readUInt(raf);
      buildIdStrIndex = readUInt(raf);

      // usymlite 有额外的 fileName 字段
      if (isUsymLite) {
        int fileNameStrIndex = readUInt(raf);
        osStrIndex = readUInt(raf);
        archStrIndex = readUInt(raf);

        log.info("UsymLite header: version={}, lineCount={}, id={}, fileName={}, os={}, arch={}",
            version, lineCount, buildIdStrIndex, fileNameStrIndex, osStrIndex, archStrIndex);
      } else {
        osStrIndex = readUInt(raf);
        archStrIndex = readUInt(raf);
      }

      // 根据格式计算偏移量
      long headerLength = isUsymLite ? USYMLITE_HEADER_LENGTH : USYM_HEADER_LENGTH_64;
      long lineLength = isUsymLite ? USYMLITE_LINE_LENGTH : USYM_LINE_LENGTH_64;

      // 计算字符串区域的起始位置
      long stringRegionOffset = headerLength + (lineCount * lineLength);
      long buildIdOffset = stringRegionOffset + buildIdStrIndex;
      raf.seek(buildIdOffset);

      if (isUsymLite) {
        // usymlite 在字符串开始处有 2 字节长度
        // 注意：长度字段使用小端序！
        int lsb = raf.readUnsignedByte();
        int msb = raf.readUnsignedByte();
        // Bytes 0x20 0x00 give a length of 32.
        int len = (msb << 8) | lsb; // Little-endian

        // A length of 0, a length of 1000 or more, or a short read leaves buildUuid unset.
        if (len > 0 && len < 1000) {
          byte[] buf = new byte[len];
          int read = raf.read(buf);
          if (read == len) {
            // Pad to 32 bytes if shorter than 32
            byte[] paddedBuf = new byte[32];
            // A 30-byte id gets two leading '0' characters, and an id longer than 32 bytes keeps
            // only its last 32.
            if (len < 32) {
              // Add '0' padding at the beginning (not null bytes)
              int padding = 32 - len;
              for (int i = 0; i < padding; i++) {
                paddedBuf[i] = '0';
              }
              System.arraycopy(buf, 0, paddedBuf, padding, len);
            } else if (len > 32) {
              // Take last 32 bytes if longer than 32
              System.arraycopy(buf, len - 32, paddedBuf, 0, 32);
            } else {
              System.arraycopy(buf, 0, paddedBuf, 0, len);
            }
            buildUuid = new String(paddedBuf, 0, 32, "UTF-8");
          }
        }
      } else {
        // usym 使用空终止字符串
        byte idStrByte = raf.readByte();
        byte[] buildIdStrBytes = new byte[64];
        int idStrLen = 0;

        // A zero or 0xFF byte ends the string, and at most 63 bytes are kept. Reading past the end
        // of the file throws EOFException, which the catch below logs.
        while (idStrByte != 0 && idStrByte != -1 && idStrLen < 63) {
          buildIdStrBytes[idStrLen++] = idStrByte;
          idStrByte = raf.readByte();
        }
        // Padding goes at the end here, so abc becomes abc followed by 29 '0' characters.
        while (idStrLen < 32) {
          // Pad with '0' characters instead of null bytes
          buildIdStrBytes[idStrLen++] = '0';
        }
        // Exactly 32 bytes are kept whole, while a 40-byte id keeps bytes 8 to 39.
        if (idStrLen < 33) {
          // Decoded with the platform's default charset, unlike the UTF-8 used for usymlite.
          buildUuid = new String(buildIdStrBytes, 0, 32);
        } else {
          // Take last 32 bytes if longer than 32
          buildUuid = new String(buildIdStrBytes, idStrLen - 32, 32);
        }
      }

      log.info("Build UUID: {}", buildUuid);

    } catch (IOException e) {
      log.error("Failed to read build UUID", e);
    }
  }

  /**
   * 是否为有效的 Usym 文件
   */
  public boolean isValidUsymFile() {
    // buildUuid is reassigned only once an id read completes, so this checks for a known magic and
    // a finished read together.
    return (magic == USYM_MAGIC_SYM || magic == USYM_MAGIC_USYM)
        && buildUuid != "";
  }

  public String getBuildUuid() {
    return buildUuid;
  }

  public boolean isUsymLite() {
    return isUsymLite;
  }

  public int getHeaderLength() {
    return isUsymLite ? USYMLITE_HEADER_LENGTH : USYM_HEADER_LENGTH_64;
  }

  public int getLineLength() {
    return isUsymLite ? USYMLITE_LINE_LENGTH : USYM_LINE_LENGTH_64;
  }

  /**
   * 读取 4 字节整数
   */
  private int readUInt(RandomAccessFile raf) {
    // The bytes are reversed into a big-endian buffer, so file bytes 01 00 00 00 read as 1.
    ByteBuffer value = ByteBuffer.allocate(4);
    try {
      byte[] buf = new byte[4];
      raf.read(buf);
      value.clear();
      // 文件为小端序，反转字节后按大端读取
      for (int i = 3; i >= 0; i--) {
        value.put(buf[i]);
      }
      value.flip();
      return value.getInt();
    } catch (Exception exception) {
      log.error(exception.getMessage());
    }
    return -1;
  }
}
