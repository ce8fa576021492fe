package com.dravovik.crashsight.crashreport.common.upload;

import android.content.Context;

import com.dravovik.crashsight.crashreport.common.info.CrashAttachBean;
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
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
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
    private static final int CONNECT_TIMEOUT = 10 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;
    private static final Pattern UPLOAD_ID = Pattern.compile("<UploadId>([^<]+)</UploadId>");
    private static RequestImp instance = null;
    private final Context mContext;

    /**
     * Status, body and headers of one answer.
     */
    private static final class Response {
        int code;
        byte[] body;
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
        Map<String, String> allHeaders = new HashMap<String, String>();
        allHeaders.put("Content-Type", "application/octet-stream");
        if (headers != null) {
            allHeaders.putAll(headers);
        }
        task.onSend(url, body.length, DeviceInfo.getNetWorkType(mContext));
        Response response = send("POST", url, allHeaders, body);
        if (response == null) {
            return null;
        }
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
        Response response = sendAttach(task, attachBean, "PUT", "", uploadBuf);
        return response != null && response.code == HttpURLConnection.HTTP_OK;
    }

    /**
     * Starts a multipart upload; the id that the storage gives it, or null.
     */
    public String requestAttachUploadId(UploadAttachTask task, CrashAttachBean attachBean) {
        Response response = sendAttach(task, attachBean, "POST", "?uploads", new byte[0]);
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
        Response response = sendAttach(task, attachBean, "PUT", "?partNumber=" + partNumber + "&uploadId=" + uploadId, uploadBuf);
        if (response == null || response.code != HttpURLConnection.HTTP_OK) {
            return null;
        }
        return response.headers.get("etag");
    }

    /**
     * Completes a multipart upload with the list of its parts.
     */
    public boolean requestCompleteMultipartUpload(UploadAttachTask task, CrashAttachBean attachBean, String uploadId,
                                                  byte[] completeMultipartBody) {
        Response response = sendAttach(task, attachBean, "POST", "?uploadId=" + uploadId, completeMultipartBody);
        return response != null && response.code == HttpURLConnection.HTTP_OK;
    }

    /**
     * A storage request on the attachment's object, signed with the token's temporary key and
     * encrypted on the server side with the attachment's customer key.
     */
    private Response sendAttach(UploadAttachTask task, CrashAttachBean attachBean, String method, String query, byte[] body) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-MD5", Utils.toBase64String(AttachmentUtil.md5(body)));
        headers.put("Authorization", sign(attachBean, method));
        headers.put("x-amz-security-token", attachBean.sessionToken);
        if (attachBean.customerKey != null) {
            headers.put("x-amz-server-side-encryption-customer-algorithm", "AES256");
            headers.put("x-amz-server-side-encryption-customer-key", attachBean.customerKey);
            headers.put("x-amz-server-side-encryption-customer-key-MD5", attachBean.customerKeyMd5);
        }
        String url = attachBean.uploadUrl + query;
        task.onSend(url, body.length, DeviceInfo.getNetWorkType(mContext));
        Response response = send(method, url, headers, body);
        if (response != null) {
            task.onReceived(response.body.length);
            if (response.code != HttpURLConnection.HTTP_OK) {
                attachBean.upTime.retMsg = "HTTP " + response.code + ": " + new String(response.body, StandardCharsets.UTF_8);
            }
        }
        return response;
    }

    /**
     * HMAC-SHA1 over method, object path and the token's time span with the temporary secret
     * key, so that the storage can tell the request comes from the token's holder.
     */
    private static String sign(CrashAttachBean attachBean, String method) {
        String keyTime = (attachBean.tokenStartTime / 1000) + ";" + (attachBean.tokenExpiredTime / 1000);
        String signature = "";
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(AttachmentUtil.getUtf8Byte(attachBean.tmpSecretKey), "HmacSHA1"));
            signature = AttachmentUtil.toHexString(mac.doFinal(AttachmentUtil.getUtf8Byte(
                    method.toLowerCase() + "\n" + attachBean.uriPath + "\n" + keyTime)));
        } catch (Exception e) {
            ELog.warn(e);
        }
        return "sign-algorithm=sha1&ak=" + attachBean.tmpSecretId + "&key-time=" + keyTime + "&signature=" + signature;
    }

    /**
     * One HTTP exchange; null when no answer came.
     */
    private Response send(String method, String url, Map<String, String> headers, byte[] body) {
        HttpURLConnection conn = null;
        try {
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
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();

            Response response = new Response();
            response.code = conn.getResponseCode();
            for (Map.Entry<String, java.util.List<String>> header : conn.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    response.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
                }
            }
            InputStream in = response.code < 400 ? conn.getInputStream() : conn.getErrorStream();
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
                conn.disconnect();
            }
        }
    }
}
