/*
 * Sends the library's HTTP requests through one shared instance from getInstance. execute POSTs an
 * already encoded report body, and the four attachment methods each go through sendAttach, which
 * adds the signed storage headers and the query string. All of them end in send, which does the
 * exchange and returns status, lower-cased headers and body, or null on any exception. Every send
 * and answer is reported to the calling task through onSend and onReceived, so the task's byte
 * counts include failed and retried requests.
 */
package com.dravovik.crashsight.crashreport.common.upload;

import android.content.Context;

import com.dravovik.crashsight.crashreport.common.info.CrashAttachBean;
import com.dravovik.crashsight.crashreport.common.info.CrashAttachmentManager;
import com.dravovik.crashsight.crashreport.common.info.DeviceInfo;
import com.dravovik.crashsight.crashreport.common.utils.AttachmentUtil;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.HttpProxyUtil;
import com.dravovik.crashsight.crashreport.common.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The library's HTTP requests: the POST of an encoded request to the report server (UploadTask)
 * and the object-storage requests of an attachment upload (UploadAttachTask): one PUT, or the
 * start, parts and completion of a multipart upload. The proxy set in HttpProxyUtil is used.
 */
public class RequestImp {
    /**
     * Milliseconds; a request waits at most this long to connect and then this long between reads.
     */
    private static final int CONNECT_TIMEOUT = 10 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;
    /**
     * Pulls the id out of the XML answer to a multipart start, e.g. "<UploadId>abc</UploadId>"
     * gives "abc"; only the first match is used.
     */
    private static final Pattern UPLOAD_ID = Pattern.compile("<UploadId>([^<]+)</UploadId>");
    /**
     * Created once under the class lock; the context of the first getInstance call is kept and
     * later ones are ignored.
     */
    private static RequestImp instance = null;
    private final Context mContext;

    /**
     * Status, body and headers of one answer.
     */
    private static final class Response {
        /**
         * Status of the answer, or -1 when the connection could not read one.
         */
        int code;
        /**
         * Never null once send returns it: an answer without a stream gives an empty array.
         */
        byte[] body;
        /**
         * Keys are lower-cased by send, so callers look up names such as "etag" in lower case.
         */
        Map<String, String> headers = new HashMap<String, String>();
    }

    private RequestImp(Context context) {
        mContext = context;
    }

    public static synchronized RequestImp getInstance(Context context) {
        if (instance == null) {
            instance = new RequestImp(context);
        }
        return instance;
    }

    /**
     * POSTs body to url; the answer's body, or null when the request failed or was not answered
     * with 200.
     */
    public byte[] execute(String url, byte[] body, Map<String, String> headers, UploadTask task) {
        // The defaults go in first so that a caller's header of the same name replaces them.
        Map<String, String> allHeaders = new HashMap<String, String>();
        allHeaders.put("Content-Type", "application/octet-stream");
        if (headers != null) {
            allHeaders.putAll(headers);
        }
        // body must not be null; its length is counted before the request, so a failed try still
        // adds to the task's sent bytes.
        task.onSend(url, body.length, DeviceInfo.getNetWorkType(mContext));
        Response response = send("POST", url, allHeaders, body);
        if (response == null) {
            return null;
        }
        // Received bytes are counted for any answer, including non-200 ones, before the status is
        // checked.
        task.onReceived(response.body.length);
        if (response.code != HttpURLConnection.HTTP_OK) {
            ELog.warn("[RequestImp] %s answered %d", url, response.code);
            return null;
        }
        return response.body;
    }

    /**
     * PUTs the whole attachment as one object.
     */
    public boolean requestAttachUpload(byte[] uploadBuf, UploadAttachTask task, CrashAttachBean attachBean) {
        Response response = sendAttach(task, attachBean, CrashAttachmentManager.UPLOAD_METHOD, null, uploadBuf);
        return response != null && response.code == HttpURLConnection.HTTP_OK;
    }

    /**
     * Starts a multipart upload; the id that the storage gives it, or null.
     */
    public String requestAttachUploadId(UploadAttachTask task, CrashAttachBean attachBean) {
        // The empty "uploads" parameter becomes a bare "?uploads" in the URL, and the empty body
        // still gets its own Content-MD5.
        Response response = sendAttach(task, attachBean, "POST", params("uploads", ""), new byte[0]);
        if (response == null || response.code != HttpURLConnection.HTTP_OK) {
            return null;
        }
        Matcher matcher = UPLOAD_ID.matcher(new String(response.body, StandardCharsets.UTF_8));
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * PUTs one part of a multipart upload; the part's ETag, or null.
     */
    public String requestAttachMultipartUpload(UploadAttachTask task, CrashAttachBean attachBean, String uploadId,
                                               String partNumber, byte[] uploadBuf) {
        // partNumber and uploadId go in the query, and both are covered by the signature through
        // the same sorted map.
        Response response = sendAttach(task, attachBean, CrashAttachmentManager.UPLOAD_METHOD,
                params("partNumber", partNumber, "uploadId", uploadId), uploadBuf);
        if (response == null || response.code != HttpURLConnection.HTTP_OK) {
            return null;
        }
        // The caller keeps this ETag to build the completion body; null when the storage sent no
        // ETag header.
        return response.headers.get("etag");
    }

    /**
     * Completes a multipart upload with the list of its parts.
     */
    public boolean requestCompleteMultipartUpload(UploadAttachTask task, CrashAttachBean attachBean, String uploadId,
                                                  byte[] completeMultipartBody) {
        Response response = sendAttach(task, attachBean, "POST", params("uploadId", uploadId), completeMultipartBody);
        return response != null && response.code == HttpURLConnection.HTTP_OK;
    }

    /**
     * Pairs of name and value, e.g. params("uploadId", "u1", "partNumber", "2"); a trailing
     * unpaired name is dropped. The TreeMap sorts names, so sendAttach's query and sign's
     * parameter list come out in the same order: partNumber before uploadId.
     */
    private static Map<String, String> params(String... nameValues) {
        Map<String, String> params = new TreeMap<String, String>();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            params.put(nameValues[i], nameValues[i + 1]);
        }
        return params;
    }

    /**
     * A storage request on the attachment's object, signed with the token's temporary key and
     * encrypted on the server side with the attachment's customer key.
     */
    private Response sendAttach(UploadAttachTask task, CrashAttachBean attachBean, String method,
                                Map<String, String> params, byte[] body) {
        Map<String, String> headers = new HashMap<String, String>();
        // Computed first because the signature covers this header and reads it back from the map.
        headers.put("Content-MD5", Utils.toBase64String(AttachmentUtil.md5(body)));
        headers.put("Authorization", sign(attachBean, method, params, headers.get("Content-MD5")));
        // A null token or customer key MD5 is left out of the request, because send skips headers
        // whose value is null.
        headers.put("x-cos-security-token", attachBean.sessionToken);
        // A null params is the single PUT of requestAttachUpload; "uploads" is the start of a
        // multipart upload. Part and completion requests carry no storage class.
        if (params == null || params.containsKey("uploads")) {
            // Set where the object is created: the whole object, or the start of its parts.
            headers.put("x-cos-storage-class", CrashAttachmentManager.X_COS_STORAGE_CLASS);
        }
        if (attachBean.customerKey != null) {
            headers.put("x-cos-server-side-encryption-customer-algorithm", CrashAttachmentManager.CUSTOMER_ALGORITHM);
            headers.put("x-cos-server-side-encryption-customer-key", attachBean.customerKey);
            headers.put("x-cos-server-side-encryption-customer-key-MD5", attachBean.customerKeyMd5);
        }
        StringBuilder url = new StringBuilder(attachBean.uploadUrl);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // The first parameter opens the query with '?' unless uploadUrl already has one.
                // An empty value adds no '=', e.g. "?uploads", while "uploadId=u1" is encoded.
                url.append(url.indexOf("?") < 0 ? '?' : '&').append(param.getKey());
                if (!param.getValue().isEmpty()) {
                    url.append('=').append(urlEncode(param.getValue()));
                }
            }
        }
        task.onSend(url.toString(), body.length, DeviceInfo.getNetWorkType(mContext));
        Response response = send(method, url.toString(), headers, body);
        if (response != null) {
            task.onReceived(response.body.length);
            if (response.code != HttpURLConnection.HTTP_OK) {
                // Keeps the storage's error text on the bean for later reporting; the caller still
                // sees the failure through the returned code.
                attachBean.upTime.retMsg = "HTTP " + response.code + ": " + new String(response.body, StandardCharsets.UTF_8);
            }
        }
        return response;
    }

    /**
     * The storage's request signature: a key derived with HMAC-SHA1 from the token's temporary
     * secret key and the key time (now and COS_SIGNATURE_EXPIRES seconds on), which signs the
     * SHA-1 of method, object path, the query's parameters and the Content-MD5 header, so that the
     * storage can tell that the request comes from the token's holder and was not changed.
     */
    private static String sign(CrashAttachBean attachBean, String method, Map<String, String> params, String contentMd5) {
        // Seconds, not milliseconds. With now 1000 and COS_SIGNATURE_EXPIRES 600, keyTime is
        // "1000;1600", used as both sign time and key time.
        long now = System.currentTimeMillis() / 1000;
        String keyTime = now + ";" + (now + CrashAttachmentManager.COS_SIGNATURE_EXPIRES);
        StringBuilder paramList = new StringBuilder();
        StringBuilder paramString = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Parameter names are lower-cased for the signature even though the URL keeps
                // their case, e.g. partNumber is signed as "partnumber".
                String name = param.getKey().toLowerCase(Locale.ROOT);
                paramList.append(paramList.length() == 0 ? "" : ";").append(name);
                paramString.append(paramString.length() == 0 ? "" : "&").append(name).append('=')
                        .append(urlEncode(param.getValue()));
            }
        }
        // Method and names in lower case, each line ending in a newline. The only signed header is
        // content-md5, matching q-header-list below.
        String httpString = method.toLowerCase(Locale.ROOT) + "\n" + attachBean.uriPath + "\n" + paramString
                + "\ncontent-md5=" + urlEncode(contentMd5) + "\n";
        String signature = "";
        // If hashing fails, signature stays empty and the request is still sent; the storage is
        // then expected to reject it.
        try {
            String signKey = hmacSha1(attachBean.tmpSecretKey, keyTime);
            String stringToSign = "sha1\n" + keyTime + "\n"
                    + AttachmentUtil.toHexString(MessageDigest.getInstance("SHA-1").digest(AttachmentUtil.getUtf8Byte(httpString))) + "\n";
            signature = hmacSha1(signKey, stringToSign);
        } catch (Exception e) {
            ELog.warn(e);
        }
        // q-url-param-list repeats the sorted, lower-cased names, so the storage can rebuild the
        // same httpString from the URL.
        return "q-sign-algorithm=sha1&q-ak=" + attachBean.tmpSecretId + "&q-sign-time=" + keyTime + "&q-key-time=" + keyTime
                + "&q-header-list=content-md5&q-url-param-list=" + paramList + "&q-signature=" + signature;
    }

    /**
     * Hex text of the MAC, so the key derived in sign is passed on as a string into the second
     * HMAC.
     */
    private static String hmacSha1(String key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(AttachmentUtil.getUtf8Byte(key), "HmacSHA1"));
        return AttachmentUtil.toHexString(mac.doFinal(AttachmentUtil.getUtf8Byte(data)));
    }

    /**
     * Form encoding as URLEncoder does it, so a space becomes '+'.
     */
    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            // Every Java runtime has UTF-8.
            throw new IllegalStateException(e);
        }
    }

    /**
     * One HTTP exchange; null when no answer came.
     */
    private Response send(String method, String url, Map<String, String> headers, byte[] body) {
        HttpURLConnection conn = null;
        try {
            // With no proxy set, the connection goes direct.
            Proxy proxy = HttpProxyUtil.getHttpProxy();
            URL target = new URL(url);
            conn = (HttpURLConnection) (proxy == null ? target.openConnection() : target.openConnection(proxy));
            conn.setRequestMethod(method);
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setUseCaches(false);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Every request writes a body, even an empty one; the fixed length sets Content-Length
            // and streams it without buffering.
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();

            Response response = new Response();
            response.code = conn.getResponseCode();
            // getHeaderFields lists the status line under a null key; that entry and empty value
            // lists are skipped, and only the first value of a repeated header is kept.
            for (Map.Entry<String, java.util.List<String>> header : conn.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    response.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
                }
            }
            // Status 400 and above has its body on the error stream, which may be null; the body
            // is then empty.
            InputStream in = response.code < HttpURLConnection.HTTP_BAD_REQUEST ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, len);
                }
                in.close();
            }
            response.body = bytes.toByteArray();
            return response;
        } catch (Throwable e) {
            ELog.warn("[RequestImp] %s %s failed: %s", method, url, e.toString());
            return null;
        } finally {
            if (conn != null) {
                // Runs on success and on failure, so no connection stays open after the method
                // returns.
                conn.disconnect();
            }
        }
    }
}
