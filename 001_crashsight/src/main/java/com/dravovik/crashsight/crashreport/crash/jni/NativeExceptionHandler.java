package com.dravovik.crashsight.crashreport.crash.jni;

/**
 * Receiver of the native crashes that the native crash monitor reports. The native library that
 * would report them can't be had (see stubs/nativelib), so none is set.
 */
public interface NativeExceptionHandler {
}
