/*
 * Stand-in for the object storage that the Android crash-report library sends attachments to
 * (RequestImp, UploadAttachTask), which can't be had here. It listens on loopback only, over
 * HTTPS (the library's upload addresses are https://<token domain>/...), with a self-signed
 * certificate for 127.0.0.1 made with keytool at the start; runs trust it through trustStore().
 * - tokens: tokenHandler() answers the report server's token command
 *   (Constant.CMD_REQUEST_SECURITY_CS_REQUEST_COS_TOKEN, 860) with a fresh temporary key pair and
 *   session token in the ResponsePkg's valueMap; its domain names this listener;
 * - every storage request must carry a signature made with a key handed out here (HMAC-SHA1 over
 *   method, path, query parameters and Content-MD5, key time around now), that key's session
 *   token, a Content-MD5 of its body and the server-side encryption customer key with its MD5;
 * - PUT <path>: keeps the object; POST <path>?uploads: starts a multipart upload (an UploadId in
 *   XML); PUT <path>?partNumber=N&uploadId=ID: keeps the part, answers its ETag;
 *   POST <path>?uploadId=ID with a CompleteMultipartUpload list: checks the parts and their ETags
 *   and joins them into the object.
 * Objects are kept in memory (object(path)); refusePartsFrom(n) makes parts n and later fail, so
 * that a test can cut an upload off midway.
 */
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ObjectStorage {
    /** Password of the key stores made at the start. */
    public static final String STORE_PASSWORD = "changeit";
    private static final Pattern PART = Pattern.compile(
            "<Part>\\s*<PartNumber>(\\d+)</PartNumber>\\s*<ETag>([^<]*)</ETag>\\s*</Part>");

    private final Path dir;
    private final HttpsServer https;
    private final SecureRandom random = new SecureRandom();
    /** Temporary secret id to {secret key, session token}. */
    private final Map<String, String[]> keys = new ConcurrentHashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Upload id to its object path, customer key MD5 and parts by number. */
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    /** Every part PUT that was kept, as "<upload id>#<part number>". */
    private final List<String> partsKept = new ArrayList<>();
    private volatile int refusePartsFrom = Integer.MAX_VALUE;

    private static final class Upload {
        final String path;
        final String keyMd5;
        final Map<Integer, byte[]> parts = new TreeMap<>();

        Upload(String path, String keyMd5) {
            this.path = path;
            this.keyMd5 = keyMd5;
        }
    }

    /**
     * @param dir where the key stores are made
     */
    public ObjectStorage(Path dir) throws Exception {
        this.dir = Files.createDirectories(dir);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverContext()));
        https.createContext("/", this::serve);
        https.start();
    }

    public void stop() {
        https.stop(0);
    }

    /** host:port of this listener, the token's domain. */
    public String domain() {
        return "127.0.0.1:" + https.getAddress().getPort();
    }

    /** The trust store (PKCS12, STORE_PASSWORD) that holds only this listener's certificate. */
    public Path trustStore() {
        return dir.resolve("trust.p12");
    }

    /** An SSL context for clients that trusts this listener's certificate. */
    public SSLContext clientContext() throws Exception {
        KeyStore trust = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(trustStore())) {
            trust.load(in, STORE_PASSWORD.toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        return context;
    }

    /** Answers the token command with a new temporary key pair for this storage. */
    public ReportServer.CommandHandler tokenHandler() {
        return (request, response) -> {
            String secretId = hex(randomBytes(12));
            String secretKey = hex(randomBytes(20));
            String sessionToken = hex(randomBytes(24));
            keys.put(secretId, new String[] {secretKey, sessionToken});
            long now = System.currentTimeMillis() / 1000;
            response.putValueMap("bucket", "attachments").putValueMap("region", "loopback")
                    .putValueMap("domain", domain()).putValueMap("tmpSecretId", secretId)
                    .putValueMap("tmpSecretKey", secretKey).putValueMap("sessionToken", sessionToken)
                    .putValueMap("startTime", String.valueOf(now)).putValueMap("expiredTime", String.valueOf(now + 1800))
                    .putValueMap("serverTime", String.valueOf(now));
        };
    }

    /** The object at the path (as the library's uriPath), or null. */
    public byte[] object(String path) {
        return objects.get(path);
    }

    /** The paths of the objects kept. */
    public List<String> paths() {
        return new ArrayList<>(objects.keySet());
    }

    /** Every part kept, as "<upload id>#<part number>", in the order they came. */
    public List<String> partsKept() {
        synchronized (partsKept) {
            return new ArrayList<>(partsKept);
        }
    }

    /** Part PUTs from this part number on fail (503), as if the connection were cut. */
    public void refusePartsFrom(int partNumber) {
        refusePartsFrom = partNumber;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String problem = check(exchange, method, path, params, body);
            if (problem != null) {
                reply(exchange, 403, problem);
                return;
            }
            String keyMd5 = exchange.getRequestHeaders().getFirst("x-cos-server-side-encryption-customer-key-MD5");
            if ("PUT".equals(method) && params.isEmpty()) {
                objects.put(path, body);
                exchange.getResponseHeaders().set("ETag", etag(body));
                reply(exchange, 200, "");
            } else if ("POST".equals(method) && params.containsKey("uploads")) {
                String uploadId = hex(randomBytes(16));
                uploads.put(uploadId, new Upload(path, keyMd5));
                reply(exchange, 200, "<InitiateMultipartUploadResult><Key>" + path + "</Key><UploadId>" + uploadId
                        + "</UploadId></InitiateMultipartUploadResult>");
            } else if ("PUT".equals(method) && params.containsKey("partNumber") && params.containsKey("uploadId")) {
                Upload upload = upload(params.get("uploadId"), path, keyMd5);
                int partNumber = Integer.parseInt(params.get("partNumber"));
                if (upload == null || partNumber < 1) {
                    reply(exchange, 404, "no such upload or part number");
                } else if (partNumber >= refusePartsFrom) {
                    reply(exchange, 503, "part refused");
                } else {
                    synchronized (upload) {
                        upload.parts.put(partNumber, body);
                    }
                    synchronized (partsKept) {
                        partsKept.add(params.get("uploadId") + "#" + partNumber);
                    }
                    exchange.getResponseHeaders().set("ETag", etag(body));
                    reply(exchange, 200, "");
                }
            } else if ("POST".equals(method) && params.containsKey("uploadId")) {
                complete(exchange, params.get("uploadId"), path, keyMd5, new String(body, StandardCharsets.UTF_8));
            } else {
                reply(exchange, 405, "unknown request");
            }
        } catch (Exception e) {
            reply(exchange, 500, e.toString());
        }
    }

    private Upload upload(String uploadId, String path, String keyMd5) {
        Upload upload = uploads.get(uploadId);
        return upload != null && upload.path.equals(path) && upload.keyMd5.equals(keyMd5) ? upload : null;
    }

    /** Joins the listed parts, which must be all kept, ascending, with their ETags, into the object. */
    private void complete(HttpExchange exchange, String uploadId, String path, String keyMd5, String list) throws IOException {
        Upload upload = upload(uploadId, path, keyMd5);
        if (upload == null) {
            reply(exchange, 404, "no such upload");
            return;
        }
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        int last = 0;
        int count = 0;
        Matcher matcher = PART.matcher(list);
        synchronized (upload) {
            while (matcher.find()) {
                int partNumber = Integer.parseInt(matcher.group(1));
                byte[] part = upload.parts.get(partNumber);
                if (partNumber <= last || part == null || !etag(part).equals(matcher.group(2))) {
                    reply(exchange, 400, "part " + partNumber + " missing, out of order or with another ETag");
                    return;
                }
                joined.write(part);
                last = partNumber;
                count++;
            }
            if (count == 0 || count != upload.parts.size() || !list.trim().endsWith("</CompleteMultipartUpload>")) {
                reply(exchange, 400, "part list incomplete");
                return;
            }
        }
        uploads.remove(uploadId);
        objects.put(path, joined.toByteArray());
        reply(exchange, 200, "<CompleteMultipartUploadResult><Key>" + path + "</Key></CompleteMultipartUploadResult>");
    }

    /** Why the request is refused, or null: signature, session token, body MD5, customer key. */
    private String check(HttpExchange exchange, String method, String path, Map<String, String> params, byte[] body)
            throws Exception {
        Map<String, String> auth = query(exchange.getRequestHeaders().getFirst("Authorization"));
        String[] key = keys.get(String.valueOf(auth.get("q-ak")));
        if (key == null) {
            return "unknown key";
        }
        if (!key[1].equals(exchange.getRequestHeaders().getFirst("x-cos-security-token"))) {
            return "wrong session token";
        }
        String contentMd5 = exchange.getRequestHeaders().getFirst("Content-MD5");
        if (!Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(body)).equals(contentMd5)) {
            return "Content-MD5 does not match the body";
        }
        String keyTime = String.valueOf(auth.get("q-key-time"));
        String[] span = keyTime.split(";");
        long now = System.currentTimeMillis() / 1000;
        if (span.length != 2 || Long.parseLong(span[0]) > now + 60 || Long.parseLong(span[1]) < now) {
            return "key time " + keyTime + " does not hold now";
        }
        StringBuilder paramList = new StringBuilder();
        StringBuilder paramString = new StringBuilder();
        for (Map.Entry<String, String> param : new TreeMap<>(lowerCase(params)).entrySet()) {
            paramList.append(paramList.length() == 0 ? "" : ";").append(param.getKey());
            paramString.append(paramString.length() == 0 ? "" : "&").append(param.getKey()).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        String httpString = method.toLowerCase() + "\n" + path + "\n" + paramString + "\ncontent-md5="
                + URLEncoder.encode(contentMd5, "UTF-8") + "\n";
        String stringToSign = "sha1\n" + keyTime + "\n"
                + hex(MessageDigest.getInstance("SHA-1").digest(httpString.getBytes(StandardCharsets.UTF_8))) + "\n";
        if (!paramList.toString().equals(auth.get("q-url-param-list"))
                || !hmacSha1(hmacSha1(key[0], keyTime), stringToSign).equals(auth.get("q-signature"))) {
            return "signature does not match";
        }
        String customerKey = exchange.getRequestHeaders().getFirst("x-cos-server-side-encryption-customer-key");
        String keyMd5 = exchange.getRequestHeaders().getFirst("x-cos-server-side-encryption-customer-key-MD5");
        if (!"AES256".equals(exchange.getRequestHeaders().getFirst("x-cos-server-side-encryption-customer-algorithm"))
                || customerKey == null || Base64.getDecoder().decode(customerKey).length != 32
                || !Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(Base64.getDecoder().decode(customerKey)))
                .equals(keyMd5)) {
            return "server-side encryption needs AES256 with a 256-bit customer key and its MD5";
        }
        return null;
    }

    private static Map<String, String> lowerCase(Map<String, String> params) {
        Map<String, String> lower = new HashMap<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            lower.put(param.getKey().toLowerCase(), param.getValue());
        }
        return lower;
    }

    /** name=value pairs split at '&' (a name alone has the value ""), decoded. */
    private static Map<String, String> query(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static String etag(byte[] data) throws IOException {
        try {
            return "\"" + hex(MessageDigest.getInstance("MD5").digest(data)) + "\"";
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static String hmacSha1(String key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    private byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    private static String hex(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Makes a key pair and self-signed certificate for 127.0.0.1 with keytool, and the trust store. */
    private SSLContext serverContext() throws Exception {
        Path keyStore = dir.resolve("storage.p12");
        Path cert = dir.resolve("storage.crt");
        Files.deleteIfExists(keyStore);
        Files.deleteIfExists(trustStore());
        keytool("-genkeypair", "-alias", "storage", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-keystore", keyStore.toString(),
                "-storetype", "PKCS12", "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "storage", "-file", cert.toString(), "-keystore", keyStore.toString(),
                "-storepass", STORE_PASSWORD);
        keytool("-importcert", "-noprompt", "-alias", "storage", "-file", cert.toString(), "-keystore",
                trustStore().toString(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }
}
