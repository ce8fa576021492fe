/*
 * Uploads a symbol file to CrashSight over HTTP and reports the outcome as a JsonObject whose
 * "result" flag tells the caller whether it worked. The caller fills an UploadInfo, and its
 * validate method must pass before any request is sent. uploadSymtabFile then builds a query URL
 * carrying the app key and id, gathers form fields, and passes them with the file to
 * HttpClientHelper.uploadFile, making at most two attempts. The server reply is embedded in the
 * helper's result as a JSON string, which is parsed again so that both the HTTP status and a code
 * field can be checked. A failed check overwrites the result flag and message in place.
 */
package com.dravovik.crashsight.symtabtool.common.upload;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.common.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SymtabFileUploader {

    /**
     * Version tag that validate compares with equals. UploadInfo defaults crashSightVersion to it,
     * so callers get the 2.x checks unless they set another value.
     */
    public static final String CRASHSIGHT_VERSION_2X                    = "2.x";

    private static final String SYMBOL_UPLOAD_API_VERSION               = "1";

    private static final String CRASHSIGHT_1X_WEBSITE_MANAGE            = "e";

    // New CrashSight upload URL

    private static final String CRASHSIGHT_2X_WEBSITE_SYMBOL            = "";

    /**
     * UPLOAD_URL is the endpoint used when UploadInfo.uploadUrl is null. An isRqd upload uses
     * UPLOAD_URL_RQD instead and ignores uploadUrl.
     */
    private static final String UPLOAD_URL                              = CRASHSIGHT_2X_WEBSITE_SYMBOL + "";
    private static final String UPLOAD_URL_RQD                          = CRASHSIGHT_2X_WEBSITE_SYMBOL + "";

    private static final String UPLOAD_OLD_URL_JAVA                     = "";
    private static final String UPLOAD_OLD_URL_NATIVE                   = "";
    private static final String UPLOAD_OLD_URL_IOS                      = "";

    /**
     * Field names the server reads. app_id and app_key are sent both in the URL query and in the
     * form body.
     */
    private static final String PARAM_APP_ID                            = "app_id";
    private static final String PARAM_APP_KEY                           = "app_key";
    private static final String PARAM_API_VERSION                       = "api_version";
    private static final String PARAM_APP_CHANNEL                       = "channel";
    private static final String PARAM_APP_PACKAGE                       = "bundleId";
    private static final String PARAM_APP_VERSION                       = "productVersion";
    private static final String PARAM_SYMBOL_TYPE                       = "symbolType";
    private static final String PARAM_FILE_NAME                         = "fileName";

    /**
     * Counts total attempts, not retries: 2 means a first try plus one retry, with
     * NEXT_UPLOAD_WAIT_TIME (3000 ms) slept before the retry only.
     */
    private static final int    MAX_UPLOAD_TIMES                        = 2;
    private static final long   NEXT_UPLOAD_WAIT_TIME                   = 3 * 1000;


    private static String getUploadUrl(UploadInfo info) {
        StringBuilder urlStringBuilder = new StringBuilder();
        if (!info.isRqd) {
            String uploadUrl = info.uploadUrl == null ? UPLOAD_URL : info.uploadUrl;
            urlStringBuilder.append(uploadUrl);
        } else {
            urlStringBuilder.append(UPLOAD_URL_RQD);
        }

        urlStringBuilder.append("?");

        urlStringBuilder.append(Utils.urlEncodeString(PARAM_APP_KEY));
        urlStringBuilder.append("=");
        urlStringBuilder.append(Utils.urlEncodeString(info.appKey));
        urlStringBuilder.append("&");
        urlStringBuilder.append(Utils.urlEncodeString(PARAM_APP_ID));
        urlStringBuilder.append("=");
        urlStringBuilder.append(Utils.urlEncodeString(info.appId));
        return urlStringBuilder.toString();
    }

    private static String getOldUploadUrl(UploadInfo info) {
        StringBuilder urlStringBuilder = new StringBuilder();
        if (info.symbolType.equals("1")) {
            urlStringBuilder.append(UPLOAD_OLD_URL_JAVA);
            urlStringBuilder.append("?pid=1");
        } else if (info.symbolType.equals("3")) {
            urlStringBuilder.append(UPLOAD_OLD_URL_NATIVE);
            urlStringBuilder.append("?pid=1");
        } else if (info.symbolType.equals("2")) {
            urlStringBuilder.append(UPLOAD_OLD_URL_IOS);
            urlStringBuilder.append("?pid=2");
        }

        urlStringBuilder.append("&app=");
        urlStringBuilder.append(Utils.urlEncodeString(info.appId));
        urlStringBuilder.append("&key=");
        urlStringBuilder.append(Utils.urlEncodeString(info.appKey));
        urlStringBuilder.append("&ver=");
        urlStringBuilder.append(Utils.urlEncodeString(info.appVersion));
        urlStringBuilder.append("&bid=");
        urlStringBuilder.append(Utils.urlEncodeString(info.appPackage));
        urlStringBuilder.append("&n=");
        urlStringBuilder.append(Utils.urlEncodeString(info.fileName));
        
        return urlStringBuilder.toString();
    }

    private static JsonObject uploadSymtabFileToCrashSight1x(UploadInfo info) {
        String urlString = getOldUploadUrl(info);
        
        boolean isNative = info.symbolType.equals(UploadInfo.SYMBOL_TYPE_JAVA) ? false : true;
        JsonObject result = HttpClientHelper.uploadFile(
            urlString, 
            false,
            info.file, 
            isNative, 
            null
        );
        if (result != null) {
            if (result.get("result").getAsBoolean()) {
                String patternStr = "\"ok\":([^,]*)";
                Pattern pattern = Pattern.compile(patternStr);

                JsonObject data = result.get("data").getAsJsonObject();
                String text = data.get("responseMessage").getAsString();
                Matcher matcher = pattern.matcher(text);
                if (matcher.find() && matcher.groupCount() == 1) {
                    if (!matcher.group(1).equals("true")) {
                        result.addProperty("result", false);
                        result.addProperty("message", text);
                    }
                    Log.warn("Reponse from server is %s.", matcher.group(1));
                }
            }
        }
        return result;
    }

    /**
     * Makes one upload attempt and returns the helper's JsonObject, which may be null, after
     * checking the server reply. bundleId and productVersion are added only when set, and Java
     * uploads also carry the channel when present.
     */
    private static JsonObject uploadSymtabFileToCrashSight(UploadInfo info) {
        String urlString = getUploadUrl(info);
        Log.info("upload url: " + urlString);

        Map<String, String> formData = new HashMap<String, String>();
        formData.put(PARAM_API_VERSION, SYMBOL_UPLOAD_API_VERSION);
        formData.put(PARAM_APP_ID, info.appId);
        formData.put(PARAM_APP_KEY, info.appKey);
        formData.put(PARAM_SYMBOL_TYPE, info.symbolType);
        formData.put(PARAM_FILE_NAME, info.fileName);
        if (info.appPackage != null) {
            formData.put(PARAM_APP_PACKAGE, info.appPackage);
        }
        if (info.appVersion != null) {
            formData.put(PARAM_APP_VERSION, info.appVersion);
        }

        // Every symbol type except Java, including iOS and the PC codes, is flagged as native for
        // the HTTP helper.
        boolean isNative= info.symbolType.equals(UploadInfo.SYMBOL_TYPE_JAVA) ? false : true;
        if (info.symbolType.equals(UploadInfo.SYMBOL_TYPE_JAVA)) {
            if (info.appChannel != null) {
                formData.put(PARAM_APP_CHANNEL, info.appChannel);
            }
            formData.put(PARAM_APP_VERSION, info.appVersion);
        }

        JsonObject result = HttpClientHelper.uploadFile(
            urlString, 
            true,
            info.file, 
            isNative, 
            formData
        );
        Log.info("json object:%s", String.valueOf(result));
        if (result != null) {
            // The helper's result flag only says the request went through. Its data field holds
            // the server reply as a JSON string, which is parsed here to read statusCode and
            // responseMessage.
            if (result.get("result").getAsBoolean()) {
                Gson gson = new Gson();
                String strData = result.get("data").getAsString();
                JsonObject text = gson.fromJson(strData, JsonObject.class);

                String responseMessage = text.get("responseMessage").getAsString();
                // Both checks must pass. A reply with statusCode 200 whose responseMessage carries
                // code "1" still fails, and so does code "0" with status 500.
                boolean isSuccess = responseMessage.contains("\"code\":\"0\"");
                int statusCode = text.get("statusCode").getAsInt();
                boolean isSuccessStatusCode = statusCode == 200;
                // On failure the flag and message are overwritten, so callers see the server text
                // instead of the transport outcome.
                if (!(isSuccess && isSuccessStatusCode)) {
                    result.addProperty("result", "false");
                    result.addProperty("message", responseMessage);
                }
            }
        }
        return result;
    }

    private static String getManualUploadUrl(UploadInfo info) {
        StringBuilder urlStringBuilder = new StringBuilder();

        String website;
        if (info.crashSightVersion != null && info.crashSightVersion.equals(CRASHSIGHT_VERSION_2X)) {
            website = CRASHSIGHT_2X_WEBSITE_SYMBOL;
            urlStringBuilder.append(website);
            urlStringBuilder.append("/");
            urlStringBuilder.append(info.appId);
            urlStringBuilder.append("?pid=");
            if (info.symbolType.equals(UploadInfo.SYMBOL_TYPE_IOS)) {
                urlStringBuilder.append("2");
            } else {
                urlStringBuilder.append("1");
            }
        } else {
            
            urlStringBuilder.append(CRASHSIGHT_1X_WEBSITE_MANAGE);
            urlStringBuilder.append("?app=");
            urlStringBuilder.append(info.appId);
            urlStringBuilder.append("&");
            if (info.symbolType.equals(UploadInfo.SYMBOL_TYPE_JAVA)
                    || info.symbolType.equals(UploadInfo.SYMBOL_TYPE_NATIVE)) {
                urlStringBuilder.append("pid=1");
            } else if (info.symbolType.equals(UploadInfo.SYMBOL_TYPE_IOS)) {
                urlStringBuilder.append("pid=2");
            }
        }
        return urlStringBuilder.toString();
    }

    /**
     * Returns null without contacting the server when validate rejects the info. Otherwise it
     * tries up to MAX_UPLOAD_TIMES and returns the first result whose flag is true. If both
     * attempts fail, it returns the last attempt's result, which may itself be null, so callers
     * must check for null and also check the flag.
     */
    public static JsonObject uploadSymtabFile(UploadInfo info) {

        if (!info.validate()) {
            Log.info("Can not upload symtab file.");
            return null;
        }
        Log.info("Upload symbol file: %s", info.fileName);

        JsonObject result = null;
        for (int i = 0; i < MAX_UPLOAD_TIMES; ++i) {
            // The pause comes only before the retry, so a run that fails twice takes at least 3
            // seconds plus the time of both requests.
            if (i > 0) {
                Utils.sleep(NEXT_UPLOAD_WAIT_TIME);
            }
            result = uploadSymtabFileToCrashSight(info);
            if (result != null) {
                if (result.get("result").getAsBoolean()) {
                    Log.info("Successfully uploaded.");
                    return result;
                }
            }
        }

        Log.error("Failed to upload symtab file.");

        return result;
    }

    /**
     * Mutable parameter holder filled field by field by the caller. Nothing is checked until
     * validate runs inside uploadSymtabFile.
     */
    public static class UploadInfo {
        /**
         * Codes sent as the symbolType form field. The Java code gets extra handling in the upload
         * path: no native flag, a channel field, and a required appVersion.
         */
        public static final String  SYMBOL_TYPE_JAVA            = "1";
        public static final String  SYMBOL_TYPE_IOS             = "2";
        public static final String  SYMBOL_TYPE_NATIVE          = "3";
        public static final String  SYMBOL_TYPE_PC              = "10";
        public static final String  SYMBOL_TYPE_PC_STIF         = "11";
        public static final String  SYMBOL_TYPE_PC_SYM          = "12";
        public static final String  SYMBOL_TYPE_NSS             = "13";
        public static final String  SYMBOL_TYPE_PS5             = "14";
        public static final String  SYMBOL_TYPE_MAPPING_JS      = "30";
        public String appId                                     = null;
        public String appKey                                    = null;
        public String appChannel                                = null;
        public String appPackage                                = null;
        public String appVersion                                = null;
        public String symbolType                                = null;
        public String fileName                                  = null;
        /**
         * Defaults to the 2.x tag. Setting null or any other string switches validate to the
         * stricter rules that also require appPackage and appVersion.
         */
        public String crashSightVersion                         = CRASHSIGHT_VERSION_2X;
        public File file                                        = null;
        public boolean isRqd                                    = false;
        /**
         * Optional full endpoint that replaces UPLOAD_URL for non-RQD uploads. When null, the
         * default is used.
         */
        public String uploadUrl;


        /**
         * Checks fields in a fixed order and stops at the first gap, so each call reports one
         * missing field. appId, appKey, symbolType, file and fileName are always required.
         * Example: under 2.x, symbolType 1 without appVersion fails, while symbolType 3 without it
         * passes.
         */
        public boolean validate() {
            if (appId == null) {
                Log.warn("Uploading info is missing: APP ID");
                return false;
            }
            if (appKey == null) {
                Log.warn("Uploading info is missing: APP key");
                return false;
            }
            if (symbolType == null) {
                Log.warn("Uploading info is missing: symbol type");
                return false;
            }
            if (file == null) {
                Log.warn("Uploading info is missing: file");
                return false;
            }
            if (fileName == null) {
                Log.warn("Uploading info is missing: file name");
                return false;
            }
            // A null version counts as not 2.x, so it falls into this stricter branch.
            if (crashSightVersion == null || !crashSightVersion.equals(CRASHSIGHT_VERSION_2X)) {
                if (appPackage == null) {
                    Log.debug("Uploading info for CrashSight 1.x is missing: APP package");
                    return false;
                }
                if (appVersion == null) {
                    Log.debug("Uploading info for CrashSight 1.x is missing: APP version");
                    return false;
                }
            } else {
                if (symbolType.equals(UploadInfo.SYMBOL_TYPE_JAVA)) {
                    if (appVersion == null) {
                        Log.warn("Uploading info is missing: APP version");
                        return false;
                    }
                }
            }
            return true;
        }
    }
}
