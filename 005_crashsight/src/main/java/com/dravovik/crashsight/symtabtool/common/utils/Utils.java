/*
 * Static helpers for the symbol tool, mostly stateless. One part keeps state: the timing helpers
 * store nanoTime values in static maps keyed by name. recordBegin must come before recordEnd for a
 * key, and totals build up for the life of the process until printRecordTime reports them through
 * Log. The hashing, hex and URL helpers log failures and return null instead of throwing.
 */
package com.dravovik.crashsight.symtabtool.common.utils;

import com.dravovik.crashsight.symtabtool.pe.Section;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class Utils {

    /**
     * Masks that undo sign extension on widening: byte -1 becomes 255, short -2 becomes 65534, and
     * int -1 becomes 4294967295.
     */
    public static final long FIX_UBYTE = 0xff;
    public static final long FIX_USHORT = 0xffff;
    public static final long FIX_UINT = 0xffffffffL;

    public static long unsignedToLong(byte b) {
        return b & FIX_UBYTE;
    }

    public static long unsignedToLong(short s) {
        return s & FIX_USHORT;
    }

    public static long unsignedToLong(int i) {
        return i & FIX_UINT;
    }

    private static HashMap<String, Long> recordTimes = new HashMap<String, Long>();
    private static HashMap<String, Long> startTimes = new HashMap<String, Long>();
    private static HashMap<String, Long> totalTimes = new HashMap<String, Long>();

    private static final String DEFAULT_RECORD_KEY  = "default_record";
    /**
     * Lap timer. The first call for a key only stores the time. Each later call logs the time
     * since the previous call and restarts the lap. A null key uses a shared slot but is logged
     * with the plain Time Used: label.
     */
    public static void recordTime(String key) {
        String tmpKey;
        if (key == null) {
            tmpKey = DEFAULT_RECORD_KEY;
        } else {
            tmpKey = key;
        }
        if (recordTimes.containsKey(tmpKey)) {
            printUsedTime(key, recordTimes.get(tmpKey), System.nanoTime());
        }
        recordTimes.put(tmpKey, System.nanoTime());
    }

    public static void recordTime() {
        recordTime(null);
    }

    public static void recordBegin(String key) {
        if (key == null) {
            return ;
        }
        startTimes.put(key, System.nanoTime());
    }

    /**
     * Adds the time since the key's recordBegin to its running total. Without a prior recordBegin,
     * the call does nothing.
     */
    public static void recordEnd(String key) {
        if (key == null) {
            return ;
        }
        if (!startTimes.containsKey(key)) {
            return ;
        }
        long totalTime = 0;
        totalTime += System.nanoTime() - startTimes.get(key);
        if (totalTimes.containsKey(key)) {
            totalTime += totalTimes.get(key);
        }
        totalTimes.put(key, totalTime);
    }

    public static void printRecordTime(String key) {
        if (key == null) {
            return ;
        }
        if (!totalTimes.containsKey(key)) {
            return ;
        }
        printTotalUsedTime(key, totalTimes.get(key));
    }

    public static void printUsedTime(String key, long beginTime, long endTime) {
        printTotalUsedTime(key, endTime - beginTime);
    }

    public static void printTotalUsedTime(String key, long timeUsed) {
        String text = key == null ? "Time Used: " : "<" + key + "> time Used: ";
        Log.info(text + getUsedTimeString(timeUsed));
    }

    /**
     * Takes nanoseconds. Above one minute, whole minutes are split off and the rest is shown in
     * seconds with at most two decimals in the default locale. For example, 125,500,000,000 gives
     * 2min 5.5s, while exactly 60,000,000,000 is not above the limit and gives 60s.
     */
    @SuppressWarnings("unused")
    public static String getUsedTimeString(long timeUsed) {
        StringBuilder timeStringBuilder = new StringBuilder();
        if (timeUsed > 60L * 1000 * 1000 * 1000) {
            long min = timeUsed / (60L * 1000 * 1000 * 1000);
            timeUsed %= 60L * 1000 * 1000 * 1000;
            timeStringBuilder.append(String.valueOf(min) + "min ");
        }
        double dalta = timeUsed / (1000 * 1000 * 1000.0);
        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setMaximumFractionDigits(2);
        timeStringBuilder.append(formatter.format(dalta) + "s");
        return timeStringBuilder.toString();
    }

    public static String getDateTime() {
        // HH gives 24-hour clock hours.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * Two lowercase hex digits per byte, with single digits padded: byte 10 gives 0a and byte -1
     * gives ff.
     */
    public static String byteArrayToHexString(byte[] array) {
        StringBuilder sb = new StringBuilder();
        for(byte byteChar : array) {
            int unsignedChar = byteChar & 0xFF;
            if (unsignedChar < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(unsignedChar));
        }
        return sb.toString();
    }

    final private static char[] HEX_ARRAY = "0123456789abcdef".toCharArray();

    /**
     * Gives the same output as byteArrayToHexString using a lookup table. The high nibble picks
     * the first character and the low nibble the second.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] ret = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; ++i) {
            int val = bytes[i] & 0xFF;
            ret[2 * i] = HEX_ARRAY[val >>> 4];
            ret[2 * i + 1] = HEX_ARRAY[val & 0xF];
        }
        return new String(ret);
    }
    
    /**
     * Reverses array[begin, end) in place, with end exclusive. begin 0 and end 4 turn 1,2,3,4 into
     * 4,3,2,1.
     */
    public static void reverseByteArray(byte[] array, int begin, int end) {
        int i = begin;
        int j = end - 1;
        while (i < j) {
            byte tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
            ++i;
            --j;
        }
    }

    private static final String ALGORITHM = "SHA1";

    private static final int ENCODE_BUFFER_SIZE = 4 * 1024;

    /**
     * Reads the file through SHA-1 in 4 KiB blocks and returns 40 lowercase hex characters. A null
     * name, a missing file or a read error returns null. Once the file is open, finally closes it
     * on every path.
     */
    public static String getFileSha1(String filename) {
        if (filename == null) {
            return null;
        }
        FileInputStream input = null;
        int read = 0;
        try {
            input= new FileInputStream(new File(filename));
        } catch (FileNotFoundException e) {
            Log.error(e);
            return null;
        }

        try {
            MessageDigest md = MessageDigest.getInstance(ALGORITHM);

            byte[] buffer = new byte[ENCODE_BUFFER_SIZE];
            int offset = 0;
            while ((read = input.read(buffer)) > 0) {
                md.update(buffer, 0, read);
            }

            byte[] resultBytes = md.digest();
            return byteArrayToHexString(resultBytes);
        } catch (IOException e) {
            Log.error(e);
            return null;
        } catch (NoSuchAlgorithmException e) {
            Log.error(e);
            return null;
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                Log.error(e);
            }
        }
    }

    /**
     * Form encoding: spaces become + and reserved characters are percent-escaped. The argument
     * must be non-null.
     */
    public static String urlEncodeString(String string) {
        try {
            return URLEncoder.encode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.error(e);
        }
        return null;
    }

    /**
     * An interrupt ends the wait early and is swallowed, so callers cannot tell a full pause from
     * a shortened one.
     */
    public static void sleep(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
        }
    }

    /**
     * Uses the first section whose is_in_section accepts the rva, or returns -1 when none does.
     * The raw-data pointer is rounded down to a multiple of 0x200. For example, rva 0x3500 in a
     * section with virtualAddress 0x3000 and pointerToRawData 0x4A10 gives 0x500 + 0x4A00 =
     * 0x4F00.
     */
    public static long findOffset(long rva, Section[] sections, long imageBase) {
        long offset = -1;
        int alignment = 0x200 - 1;
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].is_in_section(rva, imageBase)) {
                offset = rva - sections[i].virtualAddress + (sections[i].pointerToRawData & ~alignment);
                break;
            }
        }
        return offset;
    }

}
