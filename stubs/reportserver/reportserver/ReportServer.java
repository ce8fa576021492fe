/*
 * Stand-in for the report server of the Android crash-report library, which can't be had here.
 * It listens on loopback only. The library POSTs to it (UploadTask) a UniPacket that carries a
 * SightPkg.RequestPkg, gzip-compressed and then DES-encrypted (CBC, the key's bytes as IV) with
 * the strategy's encKey; the stand-in undoes both, parses the request and answers the same way
 * with a UniPacket that carries a SightPkg.ResponsePkg.
 * - crash upload (Constant.CMD_REQUEST_UPLOAD_CRASH, 530): the request's sBuffer is an
 *   ExceptionUploadPackage; each ExceptionUpload is kept (waitForCrashes) and the
 *   answer is result 0;
 * - attachment statistics (Constant.CMD_REQUEST_SECURITY_CS_UPLOAD_COS_ATTACHMENT, 870): the
 *   request's sBuffer is a UserInfoPackage; its AttachUpTime list is kept (upTimes());
 * - strategy query (Constant.CMD_REQUEST_RQD_STRATEGY, 510): the answer carries the strategy the
 *   stand-in holds (strategy(...)) as a SightPkg.RqdStrategy in its sBuffer, with the same
 *   command; while it holds none, the answer has no data (command 0);
 * - other commands are answered by the handler registered for them (handle); without one the
 *   answer is result -1 (Constant.RESULT_ERROR);
 * Every request is kept (requests(), requests(cmd)), with the bytes that came in and went out (traffic()).
 *
 * Tests start it in-process (it is compiled with the library's tests):
 *   ReportServer server = new ReportServer(new StrategyBean().encKey).start(0);
 *   StrategyBean.defaultUrl = StrategyBean.defaultCrashUrl = server.url();   // before the app starts
 * Run by hand against a library on the same machine (classes of the library's test build):
 *   java -cp 001_crashsight/target/test-classes:001_crashsight/target/classes:<protobuf-java jar> \
 *        reportserver.ReportServer [-port 8090] [-key <encKey>]
 */
package reportserver;

import com.dravovik.crashsight.crashreport.common.info.SightPkg;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ReportServer {
    /** The crash upload command of the library's Constant. */
    public static final int CMD_UPLOAD_CRASH = 530;
    /** The strategy query command of the library's Constant. */
    public static final int CMD_RQD_STRATEGY = 510;
    /** The library's command that sends the statistics of attachment uploads. */
    public static final int CMD_ATTACH_STATISTICS = 870;

    /** Answers one command: fills the response (result 0 and the server time are set before). */
    public interface CommandHandler {
        void handle(SightPkg.RequestPkg request, SightPkg.ResponsePkg.Builder response) throws Exception;
    }

    private final String encKey;
    private final Map<Integer, CommandHandler> handlers = new ConcurrentHashMap<>();
    private final List<SightPkg.RequestPkg> requests = new ArrayList<>();
    private final List<SightPkg.ExceptionUpload> crashes = new ArrayList<>();
    private final List<SightPkg.AttachUpTime> upTimes = new ArrayList<>();
    private long trafficIn = 0;
    private long trafficOut = 0;
    private HttpServer http;
    private volatile SightPkg.RqdStrategy strategy;

    /**
     * @param encKey the DES key of the library's strategy (StrategyBean.encKey)
     */
    public ReportServer(String encKey) {
        this.encKey = encKey;
        handle(CMD_RQD_STRATEGY, (request, response) -> {
            SightPkg.RqdStrategy held = strategy;
            if (held != null) {
                response.setSBuffer(held.toByteString());
            }
        });
        handle(CMD_UPLOAD_CRASH, (request, response) -> {
            SightPkg.ExceptionUploadPackage pkg = SightPkg.ExceptionUploadPackage.parseFrom(request.getSBuffer());
            synchronized (crashes) {
                crashes.addAll(pkg.getListList());
                crashes.notifyAll();
            }
        });
        handle(CMD_ATTACH_STATISTICS, (request, response) -> {
            SightPkg.UserInfoPackage pkg = SightPkg.UserInfoPackage.parseFrom(request.getSBuffer());
            synchronized (crashes) {
                upTimes.addAll(pkg.getUpTimeListList());
            }
        });
    }

    /** Sets the strategy that answers the library's strategy queries; null: none. */
    public ReportServer strategy(SightPkg.RqdStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    /** Sets the handler of a command, in place of the one before. */
    public ReportServer handle(int cmd, CommandHandler handler) {
        handlers.put(cmd, handler);
        return this;
    }

    /** Listens on 127.0.0.1 at the port (0: any free port). */
    public ReportServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give the library (StrategyBean.defaultUrl / defaultCrashUrl). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public List<SightPkg.RequestPkg> requests() {
        synchronized (crashes) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests of one command. */
    public List<SightPkg.RequestPkg> requests(int cmd) {
        List<SightPkg.RequestPkg> list = new ArrayList<>();
        for (SightPkg.RequestPkg request : requests()) {
            if (request.getCmd() == cmd) {
                list.add(request);
            }
        }
        return list;
    }

    /** The statistics of attachment uploads received so far. */
    public List<SightPkg.AttachUpTime> upTimes() {
        synchronized (crashes) {
            return new ArrayList<>(upTimes);
        }
    }

    /** Bytes received and sent in the bodies of the library's requests and their answers. */
    public long traffic() {
        synchronized (crashes) {
            return trafficIn + trafficOut;
        }
    }

    /** Waits until count crash reports came in, at most timeoutMillis; the reports so far. */
    public List<SightPkg.ExceptionUpload> waitForCrashes(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (crashes) {
            while (crashes.size() < count && System.currentTimeMillis() < end) {
                crashes.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            return new ArrayList<>(crashes);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, new byte[0]);
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            SightPkg.UniPacket packet;
            try {
                packet = SightPkg.UniPacket.parseFrom(gunzip(des(body, Cipher.DECRYPT_MODE)));
            } catch (Exception e) {
                reply(exchange, 400, ("undecodable request: " + e).getBytes(StandardCharsets.UTF_8));
                return;
            }
            SightPkg.RequestPkg request = packet.getRequest();
            SightPkg.ResponsePkg.Builder response = SightPkg.ResponsePkg.newBuilder()
                    .setResult(0).setCmd(request.getCmd()).setServerTime(System.currentTimeMillis());
            // Kept before the handler runs, so a test woken by the handler finds the request.
            synchronized (crashes) {
                requests.add(request);
            }
            CommandHandler handler = handlers.get(request.getCmd());
            if (handler == null) {
                response.setResult(-1).setStatus("unknown command " + request.getCmd());
            } else {
                try {
                    handler.handle(request, response);
                } catch (Exception e) {
                    response.setResult(-2).setStatus(e.toString());
                }
            }
            if (response.getSBuffer().isEmpty()) {
                // A response without payload carries Constant.CMD_RESPONSE_NO_DATA.
                response.setCmd(0).setSBuffer(ByteString.EMPTY);
            }
            byte[] answer = des(gzip(SightPkg.UniPacket.newBuilder().setIVersion(packet.getIVersion())
                    .setIRequestId(packet.getIRequestId()).setSServantName(packet.getSServantName())
                    .setSFuncName(packet.getSFuncName()).setResponse(response).build().toByteArray()), Cipher.ENCRYPT_MODE);
            synchronized (crashes) {
                trafficIn += body.length;
                trafficOut += answer.length;
            }
            reply(exchange, 200, answer);
        } catch (Exception e) {
            reply(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private byte[] des(byte[] data, int mode) throws Exception {
        byte[] key = encKey.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                new IvParameterSpec(key, 0, 8));
        return cipher.doFinal(data);
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(data);
        }
        return bytes.toByteArray();
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        return readAll(new GZIPInputStream(new ByteArrayInputStream(data)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = 8090;
        String key = "*^@K#K@!";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("-port".equals(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            } else if ("-key".equals(args[i])) {
                key = args[i + 1];
            }
        }
        ReportServer server = new ReportServer(key).start(port);
        System.out.println("report server at " + server.url());
        handleCrashLog(server);
    }

    /** Run by hand: prints each crash report as it comes in. */
    private static void handleCrashLog(ReportServer server) throws InterruptedException {
        int seen = 0;
        while (true) {
            List<SightPkg.ExceptionUpload> list = server.waitForCrashes(seen + 1, 60_000);
            for (; seen < list.size(); seen++) {
                SightPkg.ExceptionUpload crash = list.get(seen);
                System.out.println("crash " + crash.getType() + " " + crash.getExpName() + ": " + crash.getExpMessage()
                        + " x" + crash.getCrashCount() + "\n" + crash.getCallStack());
            }
        }
    }
}
