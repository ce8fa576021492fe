package com.dravovik.crashsight.crashreport.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Encodings that the attachment upload puts on its requests: Base64 keys, MD5 digests and the
 * UTF-8 bytes of request bodies.
 */
public class AttachmentUtil {

    /**
     * Base64 of the string's UTF-8 bytes, without line breaks.
     */
    public static String toBase64String(String str) {
        return Utils.toBase64String(str);
    }

    /**
     * Base64 of the MD5 digest of the string's UTF-8 bytes, the form a Content-MD5 header takes.
     */
    public static String toMd5ByteToBase64String(String str) {
        return Utils.toBase64String(md5(getUtf8Byte(str)));
    }

    /**
     * The MD5 digest of the string's UTF-8 bytes in 32 lower-case hex digits.
     */
    public static String toMd5String(String str) {
        return toHexString(md5(getUtf8Byte(str)));
    }

    public static byte[] getUtf8Byte(String str) {
        return str == null ? new byte[0] : str.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The MD5 digest of the bytes.
     */
    public static byte[] md5(byte[] datas) {
        try {
            return MessageDigest.getInstance("MD5").digest(datas);
        } catch (Exception e) {
            // Every Java runtime has MD5.
            throw new IllegalStateException(e);
        }
    }

    public static String toHexString(byte[] datas) {
        StringBuilder hex = new StringBuilder(datas.length * 2);
        for (byte b : datas) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
