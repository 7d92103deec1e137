/*
 * Stand-in for the maker's HTTP server (the app's AhzyApi), which can't be had: a small working
 * replacement that listens on this machine (127.0.0.1) with the JDK's own HTTP server.
 * It answers in the {code, msg, data} envelope; the data comes from an editable data file
 * (server-data.properties: one JSON value per key, "{base}" is this server's address; a key's
 * ".code"/".msg" make that call answer with that code), re-read on every request. It keeps what
 * feedback, track-event, statistics and shield calls post (GET /stub/kept/<kind> shows them),
 * serves the files/ beside the data file, else the shipped ones (agreement pages, the update
 * file), and stands in for sign-in (device-number login, token refresh, user, logout). Goods and
 * payment answer unpaid, VIP off; only a test's own POST /stub/paid?on=true or /stub/vip?on=true
 * changes that.
 * Start: java stubs/stubserver/ApiServer.java [port (8765)] [data file]
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private final HttpServer server;
    private final Path dataFile;
    private final Map<String, List<String>> kept = new ConcurrentHashMap<>();
    private final Map<String, Long> userOfDevice = new ConcurrentHashMap<>();
    private final Map<String, Long> userOfToken = new ConcurrentHashMap<>();
    private final Map<String, Long> userOfRefresh = new ConcurrentHashMap<>();
    private volatile boolean paid;
    private volatile boolean vip;

    private ApiServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public static ApiServer start(int port, Path dataFile) throws IOException {
        return new ApiServer(port, dataFile);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port();
    }

    /** What was posted to one kind of call: feedback, track, statistics, shield. */
    public List<String> kept(String kind) {
        return kept.getOrDefault(kind, Collections.emptyList());
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/stubserver/server-data.properties");
        ApiServer s = start(port, data);
        System.out.println("server replacement on " + s.base() + " serving " + data.toAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Properties data = load();
            if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
                return;
            }
            switch (method + " " + path) {
                case "GET /api/app/update": serve(ex, data, "update"); break;
                case "GET /api/app/config": serve(ex, data, "appConfig"); break;
                case "GET /api/app/audit-material": serve(ex, data, "auditMaterial"); break;
                case "GET /api/login/last": serve(ex, data, "lastLogin"); break;
                case "GET /api/app/key": serve(ex, data, "appKey"); break;
                case "GET /api/app/service-url": serve(ex, data, "serviceUrl"); break;
                case "GET /api/goods":
                case "GET /api/goods/group": serve(ex, data, "goods"); break;
                case "GET /api/ad/search": serve(ex, data, "searchAd"); break;
                case "POST /api/feedback": keep(ex, data, "feedback", body); break;
                case "POST /api/statistics": keep(ex, data, "statistics", body); break;
                case "POST /api/device/shield": keep(ex, data, "shield", body); break;
                case "POST /api/goods/valid": envelope(ex, data, "validGoods", body); break;
                case "POST /api/login/device": login(ex, data, body); break;
                case "POST /api/login/refresh": refresh(ex, data, query.get("refresh_token")); break;
                case "GET /api/user": user(ex, data); break;
                case "POST /api/logout":
                    userOfToken.remove(token(ex));
                    envelope(ex, data, "logout", "null");
                    break;
                case "GET /api/pay/alipay/status":
                    envelope(ex, data, "alipayStatus", paid
                            ? "{\"outTradeNo\":\"T" + query.get("recordId") + "\"}" : "{\"outTradeNo\":null}");
                    break;
                case "GET /api/pay/alipay/check": envelope(ex, data, "alipayCheck", String.valueOf(paid)); break;
                case "POST /stub/paid": paid = "true".equals(query.get("on")); envelope(ex, data, "-", "null"); break;
                case "POST /stub/vip": vip = "true".equals(query.get("on")); envelope(ex, data, "-", "null"); break;
                default:
                    if (method.equals("POST") && path.startsWith("/api/track/")) {
                        keep(ex, data, "track", "{\"type\":\"" + path.substring(11) + "\",\"body\":" + body + "}");
                    } else if (method.equals("GET") && path.startsWith("/stub/kept/")) {
                        send(ex, 200, "application/json", ("[" + String.join(",", kept(path.substring(11))) + "]").getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Properties load() throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            p.load(r);
        }
        return p;
    }

    private void serve(HttpExchange ex, Properties data, String key) throws IOException {
        envelope(ex, data, key, data.getProperty(key, "null").replace("{base}", base()));
    }

    private void keep(HttpExchange ex, Properties data, String kind, String body) throws IOException {
        if (data.getProperty(kind + ".code") == null) {
            kept.computeIfAbsent(kind, k -> Collections.synchronizedList(new ArrayList<>())).add(body);
            System.out.println("kept " + kind + ": " + body);
        }
        envelope(ex, data, kind, "null");
    }

    private void login(HttpExchange ex, Properties data, String body) throws IOException {
        Matcher m = Pattern.compile("\"deviceNum\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        String device = m.find() ? m.group(1) : "";
        long id = userOfDevice.computeIfAbsent(device, d -> (long) (userOfDevice.size() + 1));
        envelope(ex, data, "login", tokens(id));
    }

    private void refresh(HttpExchange ex, Properties data, String refreshToken) throws IOException {
        Long id = refreshToken == null ? null : userOfRefresh.remove(refreshToken);
        if (id == null) {
            send(ex, 401, "text/plain", "invalid refresh token".getBytes(StandardCharsets.UTF_8));
        } else {
            envelope(ex, data, "refresh", tokens(id));
        }
    }

    private void user(HttpExchange ex, Properties data) throws IOException {
        Long id = userOfToken.get(token(ex));
        if (id == null) {
            send(ex, 401, "text/plain", "must login".getBytes(StandardCharsets.UTF_8));
        } else {
            envelope(ex, data, "user", userJson(id));
        }
    }

    private String tokens(long id) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        userOfToken.put(access, id);
        userOfRefresh.put(refresh, id);
        return "{\"user_info\":" + userJson(id) + ",\"access_token\":\"" + access + "\",\"refresh_token\":\""
                + refresh + "\",\"token_type\":\"Bearer\",\"expires_in\":7200}";
    }

    private String userJson(long id) {
        return "{\"packetId\":" + id + ",\"nickName\":\"user" + id + "\",\"mStatus\":" + vip + "}";
    }

    private static String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth == null ? "" : auth.substring(auth.indexOf(' ') + 1);
    }

    private void envelope(HttpExchange ex, Properties data, String key, String json) throws IOException {
        String code = data.getProperty(key + ".code", "200");
        String msg = data.getProperty(key + ".msg", "ok").replace("\\", "\\\\").replace("\"", "\\\"");
        String out = "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + (code.equals("200") ? json : "null") + "}";
        send(ex, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String name) throws IOException {
        Path f = dataFile.toAbsolutePath().getParent().resolve("files").resolve(name).normalize();
        if (!Files.isRegularFile(f)) {
            f = Paths.get("stubs/stubserver/files").resolve(name); // the shipped files
        }
        if (name.contains("..") || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
