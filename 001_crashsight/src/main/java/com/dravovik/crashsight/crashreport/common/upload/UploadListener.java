/*
 * Callback contract for upload tasks: a start notice, then the outcome with sent and received byte
 * counts.
 */
package com.dravovik.crashsight.crashreport.common.upload;

public interface UploadListener {
    public void onUploadStart(int cmdId);

    public void onUploadEnd(int cmdId, Object response, long requestSize, long responseSize,
                            boolean isSuccess, String errMsg);
}
