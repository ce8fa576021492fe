/*
 * Performs the tool's HTTP transfers with Apache HttpClient: uploads send a file by POST, and
 * downloads fetch a URL by GET and turn the body into a string or a local file. Each request
 * builds a fresh client, either a stock one or one from getHttpClient that also accepts
 * self-signed certificates, and applies the shared static timeouts. post and get follow 301, 302,
 * 303 and 307 replies by calling themselves on the Location header. post reads the whole reply
 * into a JSON result and closes everything, while get hands its open client and entity to
 * downloadString or downloadFile, which must close them.
 */
package com.dravovik.crashsight.symtabtool.common.upload;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.http.Consts;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.TrustSelfSignedStrategy;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContexts;

public class HttpClientHelper {
    /**
     * Carries a reply between the helpers. post fills statusCode and responseMessage and then
     * serializes the bean with Gson. get fills statusCode, httpClient and entity so its caller can
     * stream the body and close the client afterwards.
     */
    public static class HttpResponseBean {
        public CloseableHttpClient httpClient = null;
        public int statusCode;
        public String responseMessage = null;
        public HttpEntity entity = null;
    }

    /**
     * Codes accepted by the int-typed uploadFile overloads; any other value makes them log an
     * error and return null without sending.
     */
    public static final int FILE_TYPE_TXT = 0;
    public static final int FILE_TYPE_ZIP = 1;

    /**
     * Lower bound in milliseconds that setNetworkTimeout enforces for both timeouts.
     */
    private static final int MIN_NETWORK_TIMEOUT = 20000;

    /**
     * Default is 5min.
     */
    private static int connection_timeout = 300 * 1000;
    /**
     * Both timeouts are static, so a change made through setNetworkTimeout applies to every
     * request started afterwards by any caller.
     */
    private static int socket_timeout = 300 * 1000;


    /**
     * Set timeout of network
     *
     * @param timeout in unit milliseconds
     */
    public static void setNetworkTimeout(int timeout) {
        // Zero or negative values are only logged and leave the previous timeouts in place. A
        // value of 5000 is raised to 20000, and values of 20000 or more are used as given for both
        // the connect and socket timeouts.
        if (timeout <= 0) {
            Log.error("Timeout of network set is invalid: %d", timeout);
        } else if (timeout < MIN_NETWORK_TIMEOUT) {
            Log.warn("Timeout of network should be at least: %d", MIN_NETWORK_TIMEOUT);
            socket_timeout = connection_timeout = MIN_NETWORK_TIMEOUT;
        } else {
            Log.info("Timeout of network is set to: %d", timeout);
            socket_timeout = connection_timeout = timeout;
        }
    }


    /**
     * Only 301, 302, 303 and 307 count here; 308 and every other status code go to the failure
     * branch of post and get.
     */
    private static boolean isRedirect(int statusCode) {
        if (statusCode == HttpStatus.SC_MOVED_PERMANENTLY ||
                statusCode == HttpStatus.SC_MOVED_TEMPORARILY ||
                statusCode == HttpStatus.SC_SEE_OTHER ||
                statusCode == HttpStatus.SC_TEMPORARY_REDIRECT) {
            return true;
        }
        return false;
    }

    /**
     * Builds a client whose SSL context also accepts self-signed certificates through
     * TrustSelfSignedStrategy, while host names are still checked by the default verifier.
     * useSystemProperties lets settings such as proxies come from system properties. On any of the
     * three caught key or algorithm errors, it prints the stack trace and returns null.
     */
    private static CloseableHttpClient getHttpClient() {
        SSLContext sslcontext;
        try {
            sslcontext = SSLContexts
                    .custom()
                    .loadTrustMaterial(null, new TrustSelfSignedStrategy())
                    .build();
            SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(
                    sslcontext,
                    null,
                    null,
                    SSLConnectionSocketFactory.getDefaultHostnameVerifier()
            );
            return HttpClientBuilder
                    .create()
                    .useSystemProperties()
                    .setSSLSocketFactory(sslsf)
                    .build();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Returns a JSON object whose boolean "result" starts as false. On a 200, 201, 202 or 204
     * reply, result becomes true and "data" holds the Gson string of a HttpResponseBean with the
     * status and body. On failure, "message" explains why. Every path closes the response and
     * client in the finally block.
     */
    private static JsonObject post(String url, boolean trustSelfSigned, HttpEntity bodyEntity) {
        JsonObject ret = new JsonObject();
        ret.addProperty("result", false);

        CloseableHttpClient httpClient = null;
        // createSystem, unlike the createDefault used by get, builds its client from system
        // properties such as proxy settings.
        if (trustSelfSigned) {
            httpClient = getHttpClient();
        } else {
            httpClient = HttpClients.createSystem();
        }

        HttpPost httpPost = new HttpPost(url);



        // Copies an empty default config and overrides only the two timeouts, so every other
        // request setting keeps its library default.
        httpPost.setConfig(RequestConfig
                .copy(RequestConfig.custom().build())
                .setSocketTimeout(socket_timeout)
                .setConnectTimeout(connection_timeout).build());
        httpPost.setEntity(bodyEntity);
        CloseableHttpResponse closeableHttpResponse = null;
        try {

            closeableHttpResponse = httpClient.execute(httpPost);

            // A success code without an entity, which a 204 reply may have, still ends with result
            // false and the null-entity message.
            int statusCode = closeableHttpResponse.getStatusLine().getStatusCode();
            if (HttpStatus.SC_OK == statusCode
                    || HttpStatus.SC_CREATED == statusCode
                    || HttpStatus.SC_ACCEPTED == statusCode
                    || HttpStatus.SC_NO_CONTENT == statusCode) {
                HttpEntity entity = closeableHttpResponse.getEntity();
                if (entity == null) {
                    ret.addProperty("message", "Failed because HTTP entity from server is null.");
                    Log.error("Failed because HTTP entity from server is null.");
                    return ret;
                }
                StringBuilder stringBuilder = new StringBuilder();
                InputStream contILS = entity.getContent();

                // Buffers the whole body in memory in 1024-byte chunks and decodes it as UTF-8
                // only after the stream ends, so multi-byte characters split across chunks decode
                // correctly.
                byte[] bytes = new byte[1024];
                int len = -1;
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                while ((len = contILS.read(bytes)) != -1) {
                    byteStream.write(bytes, 0, len);
                }
                stringBuilder.append(new String(byteStream.toByteArray(), "utf-8"));
                Log.debug("Response message from server for uploading: %s", stringBuilder.toString());

                HttpResponseBean responseBean = new HttpResponseBean();
                responseBean.statusCode = statusCode;
                responseBean.responseMessage = stringBuilder.toString();

                // The bean is stored as a JSON string in the "data" property, so callers must
                // parse that string again to reach statusCode and responseMessage. httpClient and
                // entity are null here, and Gson leaves null fields out by default.
                Gson gson = new Gson();

                ret.addProperty("result", true);
                ret.addProperty("data", gson.toJson(responseBean));

                return ret;
            } else if (isRedirect(statusCode)) {
                Header locationHeader = closeableHttpResponse.getFirstHeader("Location");
                if (locationHeader == null) {
                    ret.addProperty("message", "Failed to location info of headers to redirect.");
                    Log.error("Failed to location info of headers to redirect.");
                    return ret;
                }
                String location = locationHeader.getValue();
                Log.error("Connection is redirecting to %s.", location);
                // Posts the same bodyEntity to the new location. Each redirect adds one recursion
                // level with its own client, and this hop's response and client are closed by the
                // finally block once the inner call returns.
                return post(location, trustSelfSigned, bodyEntity);
            } else {
                ret.addProperty("message", "Failed to execute POST");
                Log.error("Failed to execute POST for \"%s\"", closeableHttpResponse.getStatusLine());
                return ret;
            }

        } catch (Exception e) {
            // Any exception lands here, timeouts included; result stays false and message carries
            // the exception text.
            ret.addProperty("result", false);
            ret.addProperty("message", e.getMessage());
            Log.error(e.getMessage());
            return ret;
        } finally {
            close(closeableHttpResponse, httpClient);
        }
    }

    /**
     * Closes the response, then the client; either may be null. A failed close is logged.
     */
    private static void close(CloseableHttpResponse response, CloseableHttpClient httpClient) {
        // Both closes share one try block, so if closing the response throws, the client close is
        // skipped and only the error is logged.
        try {
            if (response != null) {
                response.close();
            }
            if (httpClient != null) {
                httpClient.close();
            }
        } catch (IOException e) {
            Log.error(e);
        }
    }

    /**
     * Unlike post, a success reply is returned still open: the bean carries the client and entity,
     * and keepOpen stops the finally block from closing them, so the caller must read the entity
     * and then close the client. Redirects recurse as in post, and failures or timeouts return
     * null after their resources are closed.
     */
    private static HttpResponseBean get(String urlStr, boolean trustSelfSigned) {
        CloseableHttpClient httpClient = null;
        if (trustSelfSigned) {
            httpClient = getHttpClient();
        } else {
            // createDefault does not read proxy or other system properties, unlike the
            // createSystem used by post.
            httpClient = HttpClients.createDefault();
        }
        HttpGet httpget = new HttpGet(urlStr);

        httpget.setConfig(RequestConfig
                .copy(RequestConfig.custom().build())
                .setSocketTimeout(socket_timeout)
                .setConnectTimeout(connection_timeout).build());
        CloseableHttpResponse closeableHttpResponse = null;
        // Set only on the success path, just before returning, so the finally block still releases
        // resources after redirects, failures and exceptions.
        boolean keepOpen = false;
        try {

            closeableHttpResponse = httpClient.execute(httpget);
            int statusCode = closeableHttpResponse.getStatusLine().getStatusCode();
            if (HttpStatus.SC_OK == statusCode
                    || HttpStatus.SC_CREATED == statusCode
                    || HttpStatus.SC_ACCEPTED == statusCode
                    || HttpStatus.SC_NO_CONTENT == statusCode) {
                HttpEntity entity = closeableHttpResponse.getEntity();

                HttpResponseBean responseBean = new HttpResponseBean();
                responseBean.statusCode = statusCode;
                responseBean.httpClient = httpClient;
                responseBean.entity = entity;

                keepOpen = true;
                return responseBean;
            } else if (isRedirect(statusCode)) {
                Header locationHeader = closeableHttpResponse.getFirstHeader("Location");
                if (locationHeader == null) {
                    Log.error("Failed to location info of headers to redirect.");
                    return null;
                }
                String location = locationHeader.getValue();
                Log.error("Connection is redirecting to %s.", location);
                // The recursive call builds its own client, and this hop's client is still closed
                // in finally because keepOpen is false here.
                return get(location, trustSelfSigned);
            } else {
                Log.error("Failed to execute POST for \"%s\"", closeableHttpResponse.getStatusLine());
                return null;
            }
        } catch (ConnectTimeoutException e) {
            Log.error("Connection timed out! Please Check your network.");
            return null;
        } catch (SocketTimeoutException e) {
            Log.error("Socket timed out! Please Check your network.");
            return null;
        } catch (ClientProtocolException e) {
            Log.error("Failed to execute GET!");
            e.printStackTrace();
        } catch (IOException e) {
            Log.error("Failed to execute GET!");
            e.printStackTrace();
        } finally {
            if (!keepOpen) {
                close(closeableHttpResponse, httpClient);
            }
        }
        return null;
    }

    /**
     * Returns the body decoded as UTF-8, or null when the GET fails, the entity is missing or
     * reading throws. The finally block closes the content stream and the client that get left
     * open, which is this method's duty as get's caller.
     */
    public static String downloadString(String urlStr, boolean trustSelfSigned) {
        InputStream is = null;
        HttpResponseBean responseBean = get(urlStr, trustSelfSigned);
        if (responseBean == null) {
            Log.error("Failed to download.");
            return null;
        }
        // An empty body yields the empty string, not null.
        String responseMsg = "";
        try {

            if (responseBean.entity != null) {
                is = responseBean.entity.getContent();
                int len = -1;
                byte[] buf = new byte[1024];
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                while ((len = is.read(buf)) != -1) {
                    byteStream.write(buf, 0, len);
                }
                responseMsg = new String(byteStream.toByteArray(), "utf-8");
            } else {
                Log.error("Entity downloaded is null.");
                return null;
            }
            return responseMsg;
        } catch (IOException e) {
            Log.error(e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (responseBean.httpClient != null) {
                    responseBean.httpClient.close();
                }
            } catch (IOException e) {
                Log.error(e);
            }
        }

        return null;
    }

    /**
     * Copies the body to localFilePath in 1024-byte chunks and returns true only after the whole
     * copy and flush succeed. A failed GET, a missing entity or any I/O error returns false.
     */
    public static boolean downloadFile(String urlStr, boolean trustSelfSigned, String localFilePath) {
        Log.info("Downloading the file: " + localFilePath);
        InputStream is = null;
        FileOutputStream fos = null;
        HttpResponseBean responseBean = get(urlStr, trustSelfSigned);
        if (responseBean == null) {
            Log.error("Failed to download.");
            return false;
        }

        try {
            if (responseBean.entity != null) {
                is = responseBean.entity.getContent();
                File file = new File(localFilePath);
                // FileOutputStream creates the file or truncates an existing one; a missing parent
                // directory raises an IOException that the catch below turns into false.
                fos = new FileOutputStream(file);
                int len = -1;
                byte[] buf = new byte[1024];
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
            } else {
                Log.error("Entity downloaded is null.");
                return false;
            }
            Log.info("Successfully downloaded!");
            return true;
        } catch (IOException e) {
            Log.error(e);
        } finally {
            // Runs whether or not the copy succeeded, releasing the stream, the file and the
            // client that get handed over.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (responseBean.httpClient != null) {
                    responseBean.httpClient.close();
                }
            } catch (IOException e) {
                Log.error(e);
            }
        }

        return false;
    }

    /**
     * Sends the raw file as the whole request body, typed text/plain or application/zip; any other
     * contentType returns null before a client is built.
     */
    public static JsonObject uploadFile(String urlStr, boolean trustSelfSigned, File file, int contentType) {
        String innerContentType = null;
        switch (contentType) {
            case FILE_TYPE_TXT:
                innerContentType = "text/plain";
                break;
            case FILE_TYPE_ZIP:
                innerContentType = "application/zip";
                break;

            default:
                Log.error("File type is not acceptable");
                return null;
        }

        // ContentType.create with UTF_8 adds a charset parameter, so a text upload is sent as
        // text/plain; charset=UTF-8.
        FileEntity fileEntity = new FileEntity(file, ContentType.create(innerContentType, Consts.UTF_8) );
        return post(urlStr, trustSelfSigned, fileEntity);
    }

    /**
     * Native symbols go as a zip archive, Java mappings as text; see the contentType form below.
     */
    public static JsonObject uploadFile(String urlStr, boolean trustSelfSigned, File file, boolean isNative, Map<String, String> params) {
        return uploadFile(urlStr, trustSelfSigned, file, isNative ? FILE_TYPE_ZIP : FILE_TYPE_TXT, params);
    }

    /**
     * Picks one of two body shapes: a multipart form when trustSelfSigned is true or params is
     * non-null, and otherwise the raw file as in the four-argument overload, but without the
     * charset parameter.
     */
    public static JsonObject uploadFile(String urlStr, boolean trustSelfSigned, File file, int contentType, Map<String, String> params) {


        // In the multipart branch, a zip goes as application/octet-stream under the part name
        // "file", and each params entry becomes a text part named by its key. For example, a map
        // holding k=v yields two parts, file and k.
        if (trustSelfSigned || params != null) {
            ContentType innerContentType = null;
            switch (contentType) {
                case FILE_TYPE_TXT:
                    innerContentType = ContentType.TEXT_PLAIN;
                    break;
                case FILE_TYPE_ZIP:
                    innerContentType = ContentType.APPLICATION_OCTET_STREAM;
                    break;

                default:
                    Log.error("File type is not acceptable");
                    return null;
            }

            FileBody fileBody = new FileBody(file, innerContentType);


            MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create()
                    .addPart("file", fileBody);
            if (params != null) {
                // Parts are added in the map's iteration order, so a LinkedHashMap keeps the
                // caller's order in the form.
                for (Iterator it = params.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                    Log.debug("key = %s, value = %s", entry.getKey(), entry.getValue());
                    StringBody stringBody = new StringBody(entry.getValue(), ContentType.TEXT_PLAIN);
                    multipartEntityBuilder.addPart(entry.getKey(), stringBody);
                }
            }

            Log.debug("url = %s", urlStr);
            HttpEntity bodyEntity = multipartEntityBuilder
                    .build();

            return post(urlStr, trustSelfSigned, bodyEntity);
        } else {
            String innerContentType = null;
            switch (contentType) {
                case FILE_TYPE_TXT:
                    innerContentType = "text/plain";
                    break;
                case FILE_TYPE_ZIP:
                    innerContentType = "application/zip";
                    break;

                default:
                    Log.error("File type is not acceptable");
                    return null;
            }

            // The string overload of FileEntity sets the bare type, for example application/zip,
            // with no charset parameter.
            FileEntity fileEntity = new FileEntity(file, innerContentType);
            return post(urlStr, trustSelfSigned, fileEntity);
        }
    }

}
