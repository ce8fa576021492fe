package com.dravovik.crashsight.proguard;

/**
 * Holder of the app's crash callback type. CrashManager keeps the callback that the app hands to
 * the start and passes it on to the crash and ANR handlers.
 */
public class c {

    /**
     * The app's crash callback.
     */
    public interface a {
    }
}
