package com.dravovik.crashsight.crashreport.crash;

/**
 * The crash listener that an app hands to CrashManager (init, setRqdHandler); CrashManager keeps
 * it on its CrashHandlerHelper.
 */
public interface RqdCrashListener {
}
