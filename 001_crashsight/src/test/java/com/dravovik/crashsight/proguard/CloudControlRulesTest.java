/*
 * Checks how CloudControl.applyStrategy turns a map of string settings into the typed values of
 * CloudControl's static fields. It also checks CrashBufferConfig.bufferSize, which applyStrategy
 * sets too. Both tests use the one CloudControl instance and its static state. The second test
 * therefore applies a known strategy first instead of relying on what the first test left behind.
 */
package com.dravovik.crashsight.proguard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravovik.crashsight.crashreport.crash.CrashBufferConfig;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * The parse rules of CloudControl.applyStrategy that the strategy fetch rests on.
 */
public class CloudControlRulesTest {
    /**
     * Reads the arguments as key, value, key, value; an odd count throws
     * ArrayIndexOutOfBoundsException on the missing value.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void presentValuesParsedAbsentOnesRevertToDefaults() {
        CloudControl control = CloudControl.getInstance();
        // Set to 5 beforehand, so the later check can tell that a logcat size of 0 changes
        // nothing.
        CrashBufferConfig.bufferSize = 5;
        control.applyStrategy(map("B30", "true", "AOS_KEY_SIGKILL_ENABLE", "1", "AOS_KEY_CRASH_FILTER", "",
                "AOS_KEY_UPLOAD_ERROR_DISABLE_TYPE", "a;;b;", "AOS_KEY_NO_MERGING_ERROR_TYPES", "1;2;3",
                "AOS_KEY_LOGCAT_BUFFER_SIZE", "0"));
        // Only "1" is true; "true" is false, not the default true.
        assertFalse(CloudControl.flagB30.getValue());
        assertTrue(CloudControl.sigkillEnable.getValue());
        // An empty string stays "", unlike the null default restored below.
        assertEquals("", CloudControl.crashFilter.getValue());
        // From "a;;b;", the empty item between two separators is kept, but the trailing one is
        // not.
        assertArrayEquals(new String[]{"a", "", "b"}, CloudControl.uploadErrorDisableTypes.getValue());
        assertArrayEquals(new Integer[]{1, 2, 3}, CloudControl.noMergingErrorTypes.getValue());
        // No routine-interval key is given here, so 2 is its default.
        assertEquals(2, CloudControl.routineIntervalSec.getValue().intValue());
        // A size of 0 leaves the buffer as it was.
        assertEquals(5, CrashBufferConfig.bufferSize);

        // A later strategy without the keys brings every default back.
        control.applyStrategy(map("OTHER", "1"));
        assertTrue(CloudControl.flagB30.getValue());
        assertFalse(CloudControl.sigkillEnable.getValue());
        assertNull(CloudControl.crashFilter.getValue());
        assertNull(CloudControl.uploadErrorDisableTypes.getValue());
        // Unlike uploadErrorDisableTypes, this default is an empty array, not null.
        assertEquals(0, CloudControl.noMergingErrorTypes.getValue().length);
        // assertSame: the default object itself comes back, not an equal one.
        assertSame(CloudControl.bufferMapsSoNames.getDefaultValue(), CloudControl.bufferMapsSoNames.getValue());
    }

    @Test
    public void malformedValues() {
        CloudControl control = CloudControl.getInstance();
        // Seeds valid values, so the malformed list below has a previous value to keep.
        control.applyStrategy(map("AOS_KEY_NO_MERGING_ERROR_TYPES", "4;5", "AOS_KEY_TRIM_MEMORY_LEVEL_INTERVAL_IN_SEC", "9"));
        // A malformed list keeps the value before.
        control.applyStrategy(map("AOS_KEY_NO_MERGING_ERROR_TYPES", "4;x", "AOS_KEY_TRIM_MEMORY_LEVEL_INTERVAL_IN_SEC", "9"));
        // "4;x" fails at "x", so the whole list is kept as {4, 5}, not a partial {4}.
        assertArrayEquals(new Integer[]{4, 5}, CloudControl.noMergingErrorTypes.getValue());
        // A malformed number gives its default; the settings after it are applied as well.
        control.applyStrategy(map("AOS_KEY_ROUTINE_INTERVAL_IN_SEC", "x", "AOS_KEY_TRIM_MEMORY_LEVEL_INTERVAL_IN_SEC", "7"));
        assertEquals(2, CloudControl.routineIntervalSec.getValue().intValue());
        // 7 shows that parsing went on past the failed routine key.
        assertEquals(7, CloudControl.trimMemoryLevelIntervalSec.getValue().intValue());
    }
}
