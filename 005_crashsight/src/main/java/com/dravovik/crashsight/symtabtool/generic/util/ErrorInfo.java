/*
 * A mutable holder that gathers error messages along with the app id, key, secret id, type and
 * upload result of one run. Messages go into a Vector, whose add is synchronized. getErrorMsg
 * returns that same live list, and setErrorMsg replaces it outright.
 */
package com.dravovik.crashsight.symtabtool.generic.util;

import java.util.Vector;

public class ErrorInfo {
    /**
     * It starts non-null, so addErrorMsg works without a prior setErrorMsg.
     */
    private Vector<String> errorMsg = new Vector<String>();
    private String appId;
    private String appKey;
    private String type;
    //上传结果
    private String uploadResult;
    private String secretId;

    public void addErrorMsg(String errorMsg) {
        this.errorMsg.add(errorMsg);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public void setType(String type1) {
        this.type = type1;
    }

    public void setUploadResult(String uploadResult) {
        this.uploadResult = uploadResult;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public Vector<String> getErrorMsg() {
        return errorMsg;
    }

    public String getSecretId() {
        return secretId;
    }

    public void setErrorMsg(Vector<String> errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getUploadResult() {
        return uploadResult;
    }
}
