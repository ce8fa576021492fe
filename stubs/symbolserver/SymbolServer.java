/*
 * Stand-in for the symbol server that the symbol tool uploads to, which can't be had here. It
 * listens on loopback only and keeps on disk what it receives, so that a run can be checked:
 * - web upload (plain HTTP, any path): multipart POST <url>?app_key=..&app_id=.. with a "file"
 *   part and form fields; the file is kept under web/<app id>/<file name> and the answer's code is
 *   "0" (or another code for an unknown app or a missing file);
 * - control plane (HTTPS, port 443 by default, self-signed certificate made with keytool at the
 *   first start): /symbolTool/getSymbolTokenInfo (storage credentials, its "data" DES-encrypted
 *   with the app key), /symbolTool/listByMd5 (files the server already holds),
 *   /symbolTool/upload (notify: registers uploaded objects under their MD5) and
 *   /symbolTool/saveErrorUploadMessage (statistics and errors, logged);
 * - object storage on the same HTTPS port: PUT of an object, signed with a token handed out
 *   above; the token's internalDomain names this host, so the storage client comes back here.
 * Every control-plane request body is appended to control/<name>.log, one JSON per line.
 *
 * Run by hand (needs the tool's jar for Gson):
 *   java -cp 005_crashsight/target/symtabtool.jar stubs/symbolserver/SymbolServer.java \
 *        -root /tmp/symbolserver -app <app id>=<app key> [-web <port>] [-tls <port>]
 * then point the tool at it with -url http://127.0.0.1:<web port>/upload and give the run
 * -Djavax.net.ssl.trustStore=<root>/tls/trust.p12 -Djavax.net.ssl.trustStorePassword=changeit.
 */
package symbolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SymbolServer implements Closeable {
    /** Password of both key stores made at the first start. */
    public static final String STORE_PASSWORD = "changeit";

    private final Path root;
    /** Registered apps: app id to app key. */
    private final Map<String, String> apps;
    /** Storage credentials handed out: secret id to the token JSON (bucket, key, session token, app). */
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer web;
    private final HttpsServer tls;

    public SymbolServer(Path root, int webPort, int tlsPort, Map<String, String> apps) throws Exception {
        this.root = root;
        this.apps = new HashMap<>(apps);
        Files.createDirectories(root);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        web = HttpServer.create(new InetSocketAddress(loopback, webPort), 0);
        web.createContext("/", this::webUpload);
        web.setExecutor(executor);
        tls = HttpsServer.create(new InetSocketAddress(loopback, tlsPort), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        tls.createContext("/", this::controlOrStorage);
        tls.setExecutor(executor);
        web.start();
        tls.start();
    }

    public int webPort() {
        return web.getAddress().getPort();
    }

    public int tlsPort() {
        return tls.getAddress().getPort();
    }

    /** The trust store a run is given so that it trusts this server's certificate. */
    public Path trustStore() {
        return root.resolve("tls/trust.p12");
    }

    @Override
    public void close() {
        web.stop(0);
        tls.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        Path root = Paths.get("symbolserver");
        int webPort = 8080;
        int tlsPort = 443;
        Map<String, String> apps = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "-root": root = Paths.get(args[i + 1]); break;
                case "-web": webPort = Integer.parseInt(args[i + 1]); break;
                case "-tls": tlsPort = Integer.parseInt(args[i + 1]); break;
                case "-app":
                    String[] idKey = args[i + 1].split("=", 2);
                    apps.put(idKey[0], idKey[1]);
                    break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        SymbolServer server = new SymbolServer(root, webPort, tlsPort, apps);
        System.out.printf("web upload: http://127.0.0.1:%d/upload%ncontrol plane and storage: https://127.0.0.1:%d%n"
                + "trust store: %s (password %s)%nfiles kept in %s%n", server.webPort(), server.tlsPort(),
                server.trustStore().toAbsolutePath(), STORE_PASSWORD, root.toAbsolutePath());
    }

    /**
     * Makes the self-signed certificate (for localhost and 127.0.0.1) with keytool at the first
     * start, and a trust store holding only that certificate for the runs.
     */
    private SSLContext sslContext() throws Exception {
        Path dir = Files.createDirectories(root.resolve("tls"));
        Path keyStore = dir.resolve("server.p12");
        if (!Files.exists(keyStore) || !Files.exists(trustStore())) {
            Files.deleteIfExists(keyStore);
            Files.deleteIfExists(trustStore());
            Path cert = dir.resolve("server.crt");
            keytool("-genkeypair", "-alias", "symbolserver", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                    "-keystore", keyStore.toString(), "-storetype", "PKCS12",
                    "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
            keytool("-exportcert", "-rfc", "-alias", "symbolserver", "-file", cert.toString(),
                    "-keystore", keyStore.toString(), "-storepass", STORE_PASSWORD);
            keytool("-importcert", "-noprompt", "-alias", "symbolserver", "-file", cert.toString(),
                    "-keystore", trustStore().toString(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
        }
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

    // ---- web upload ----

    private void webUpload(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"code\":\"405\",\"msg\":\"POST only\"}");
                return;
            }
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String appId = query.get("app_id");
            if (!isApp(appId, query.get("app_key"))) {
                send(exchange, 200, "{\"code\":\"100\",\"msg\":\"unknown app id or wrong app key\"}");
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, String> fields = new LinkedHashMap<>();
            byte[] file = parseMultipart(contentType, body, fields);
            String fileName = fields.get("fileName");
            if (file == null || fileName == null || fileName.contains("/") || fileName.contains("..")) {
                send(exchange, 200, "{\"code\":\"101\",\"msg\":\"file part or fileName missing\"}");
                return;
            }
            Path dir = Files.createDirectories(root.resolve("web").resolve(safe(appId)));
            Files.write(dir.resolve(fileName), file);
            Files.write(dir.resolve(fileName + ".fields.json"),
                    new Gson().toJson(fields).getBytes(StandardCharsets.UTF_8));
            send(exchange, 200, "{\"code\":\"0\",\"msg\":\"success\"}");
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"code\":\"400\",\"msg\":\"" + e.getMessage() + "\"}");
        }
    }

    /**
     * Splits a multipart/form-data body: text fields go into fields, the bytes of the part
     * named "file" are returned (null when there is none).
     */
    static byte[] parseMultipart(String contentType, byte[] body, Map<String, String> fields) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            throw new IllegalArgumentException("not multipart");
        }
        String boundary = contentType.substring(at + "boundary=".length()).split(";")[0].replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] file = null;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                throw new IllegalArgumentException("truncated multipart body");
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headerParam(headers, "name");
            if ("file".equals(name)) {
                file = content;
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return file;
    }

    private static String headerParam(String headers, String param) {
        for (String part : headers.split(";")) {
            String p = part.trim();
            if (p.startsWith(param + "=\"")) {
                return p.substring(param.length() + 2, p.indexOf('"', param.length() + 2));
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- control plane and object storage ----

    private void controlOrStorage(HttpExchange exchange) throws IOException {
        try {
            if ("PUT".equals(exchange.getRequestMethod())) {
                putObject(exchange);
                return;
            }
            String path = exchange.getRequestURI().getPath();
            JsonObject body = JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Files.createDirectories(root.resolve("control"));
            synchronized (this) {
                Files.write(root.resolve("control").resolve(safe(name) + ".log"),
                        (body + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            switch (path) {
                case "/symbolTool/getSymbolTokenInfo": tokenInfo(exchange, body); break;
                case "/symbolTool/listByMd5": listByMd5(exchange, body); break;
                case "/symbolTool/upload": notifyUpload(exchange, body); break;
                case "/symbolTool/saveErrorUploadMessage": sendJson(exchange, result("200", "saved")); break;
                default: sendJson(exchange, result("404", "no such api: " + path));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, result("400", String.valueOf(e.getMessage())));
        }
    }

    /**
     * Hands out storage credentials for a registered app. The data is encrypted with the app key;
     * internalDomain is the host the caller reached this server at, so storage comes back here.
     */
    private void tokenInfo(HttpExchange exchange, JsonObject body) throws IOException {
        String appId = str(body, "appId");
        String appKey = str(body, "appKey");
        if (!isApp(appId, appKey)) {
            sendJson(exchange, result("401", "unknown app id or wrong app key"));
            return;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host.endsWith(":443")) {
            host = host.substring(0, host.length() - 4);
        }
        JsonObject token = new JsonObject();
        token.addProperty("tmpSecretId", randomHex(16));
        token.addProperty("tmpSecretKey", randomHex(16));
        token.addProperty("sessionToken", randomHex(24));
        // One bucket per app, so files held from earlier runs stay where their cosPath says.
        token.addProperty("bucket", "symbols-" + md5Hex(appId.getBytes(StandardCharsets.UTF_8)).substring(0, 8));
        token.addProperty("region", "local");
        // Apps registered with this stand-in are Android apps (platform 1).
        token.addProperty("platformId", 1);
        token.addProperty("internalDomain", host);
        JsonObject kept = token.deepCopy();
        kept.addProperty("appId", appId);
        tokens.put(token.get("tmpSecretId").getAsString(), kept);
        JsonObject answer = result("200", "success");
        answer.addProperty("data", encrypt(appKey, token.toString()));
        sendJson(exchange, answer);
    }

    /** DES (ECB, PKCS#5 padding) keyed by the app key's first 8 bytes, Base64 text. */
    static String encrypt(String appKey, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(appKey.getBytes(StandardCharsets.UTF_8))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers, for each MD5 asked about that the app's registry holds, where that file is. */
    private void listByMd5(HttpExchange exchange, JsonObject body) throws IOException {
        String appId = str(body, "appId");
        if (!isApp(appId, str(body, "appKey"))) {
            sendJson(exchange, result("401", "unknown app id or wrong app key"));
            return;
        }
        JsonObject data = new JsonObject();
        for (JsonElement md5 : body.getAsJsonArray("md5List")) {
            Path held = registry(appId).resolve(safe(md5.getAsString()) + ".json");
            if (Files.exists(held)) {
                data.add(md5.getAsString(), JsonParser.parseString(Files.readString(held)));
            }
        }
        JsonObject answer = result("200", "success");
        answer.add("data", data);
        sendJson(exchange, answer);
    }

    /**
     * Registers the notified files under their MD5. A newly uploaded file must be in storage with
     * that MD5; a file the tool skipped must already be registered.
     */
    private void notifyUpload(HttpExchange exchange, JsonObject body) throws IOException {
        String appId = str(body, "appId");
        if (!isApp(appId, str(body, "appKey"))) {
            sendJson(exchange, result("401", "unknown app id or wrong app key"));
            return;
        }
        JsonArray infos = body.getAsJsonArray("symbolFileInfos");
        for (JsonElement element : infos) {
            JsonObject info = element.getAsJsonObject();
            String md5 = str(info, "md5");
            Path held = registry(appId).resolve(safe(String.valueOf(md5)) + ".json");
            if (info.has("uploadResult")) {
                // cosPath is "<bucket>/cos/<object key>".
                String cosPath = str(info, "cosPath");
                String bucket = cosPath.substring(0, cosPath.indexOf('/'));
                Path object = root.resolve("cos").resolve(safe(bucket)).resolve(safe(str(info, "fileObjectKey")));
                if (!Files.exists(object) || !md5Hex(Files.readAllBytes(object)).equals(md5)) {
                    sendJson(exchange, result("404", "object not in storage: " + cosPath));
                    return;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("cosPath", cosPath);
                entry.addProperty("sourceFileName", str(info, "sourceFileName"));
                entry.addProperty("zippedFileSize", info.get("zippedFileSize").getAsLong());
                entry.addProperty("symType", info.get("symType").getAsInt());
                Files.write(held, entry.toString().getBytes(StandardCharsets.UTF_8));
            } else if (!Files.exists(held)) {
                sendJson(exchange, result("404", "file not held: " + md5));
                return;
            }
        }
        sendJson(exchange, result("0", "success"));
    }

    /**
     * Stores an object sent with a storage token handed out above (its secret id in the signature
     * and its session token in x-cos-security-token); the ETag is the MD5 of what was stored.
     */
    private void putObject(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject token = null;
        if (authorization != null) {
            for (String part : authorization.split("&")) {
                if (part.startsWith("q-ak=")) {
                    token = tokens.get(part.substring(5));
                }
            }
        }
        if (token == null || !token.get("sessionToken").getAsString()
                .equals(exchange.getRequestHeaders().getFirst("x-cos-security-token"))) {
            send(exchange, 403, "<Error><Code>AccessDenied</Code></Error>");
            return;
        }
        String key = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(1), StandardCharsets.UTF_8);
        byte[] data = exchange.getRequestBody().readAllBytes();
        Path dir = Files.createDirectories(root.resolve("cos").resolve(safe(token.get("bucket").getAsString())));
        Files.write(dir.resolve(safe(key)), data);
        exchange.getResponseHeaders().add("ETag", "\"" + md5Hex(data) + "\"");
        exchange.getResponseHeaders().add("x-cos-request-id", randomHex(8));
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    // ---- helpers ----

    private boolean isApp(String appId, String appKey) {
        return appId != null && appKey != null && appKey.equals(apps.get(appId));
    }

    private Path registry(String appId) throws IOException {
        return Files.createDirectories(root.resolve("held").resolve(safe(appId)));
    }

    /** Keeps a name from leaving its folder. */
    private static String safe(String name) {
        return name.replace('/', '_').replace('\\', '_').replace("..", "__");
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject result(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        send(exchange, 200, answer.toString());
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type",
                text.startsWith("<") ? "application/xml" : "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
