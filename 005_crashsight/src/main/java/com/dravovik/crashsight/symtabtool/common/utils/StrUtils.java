package com.dravovik.crashsight.symtabtool.common.utils;

import java.nio.charset.StandardCharsets;

/**
 * String helpers for hex text and for strings read from binaries.
 */
public class StrUtils {

    /**
     * Whether c is one of 0-9, a-f or A-F.
     */
    public static boolean isAsciiHexDigit(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }

    /**
     * Whether every character of str is an ASCII hex digit.
     */
    public static boolean isAsciiHexDigit(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!isAsciiHexDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Lowercase hex, two digits per byte.
     */
    public static String bytesToHex(byte[] bytes) {
        return Utils.bytesToHex(bytes);
    }

    /**
     * Decodes text whose chars each hold one byte (0-255), as the readers of string tables build
     * it byte by byte, as UTF-8.
     */
    public static String decodeUtf8(CharSequence bytes) {
        return new String(bytes.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
