package com.dravovik.crashsight.crashreport.crash.jni;

/**
 * Receiver of the native crashes that the native crash monitor reports; the library sets none.
 */
public interface NativeExceptionHandler {
}
