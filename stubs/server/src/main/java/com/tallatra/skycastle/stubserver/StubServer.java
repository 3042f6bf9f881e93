// Stand-in for the app's server, for local runs and tests: the REST API of SkyCastleService, the host
// list and app info, image upload, the APK download, the web pages and the tracking uploads, all in
// memory; with a broker reachable, also the IM server (ImServer). Loopback only.
package com.tallatra.skycastle.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The app's HTTP server for local runs. Every API answer is the envelope {code, message, data};
 * {@link #SUCCESS} is the success code. The session token travels as the param "token" (query or
 * form body). Settings come from {@link #set} or system properties "stubserver.KEY".
 */
public final class StubServer {

    public static final int SUCCESS = 1;
    static final int BAD_PARAM = 10001, NO_ACCOUNT = 11001, BAD_PASSWORD = 11002, BANNED = 11003,
            BAD_CODE = 11004, NAME_TAKEN = 11006, TOURIST_BOUND = 11007, PASSWORDS_DIFFER = 11008,
            THIRD_TAKEN = 11009, LAST_LOGIN_WAY = 11010, BAD_CHECK_ID = 11011, NOT_OWN_EMAIL = 11012,
            THIRD_NOT_BOUND = 11013, EMAIL_TAKEN = 11027, KICK_OUT = 25013,
            REPEATED_SUBMIT = 96000, ORDER_NOT_FOUND = 96001, ORDER_INFO_ERROR = 96002,
            ORDER_STATUS_ERROR = 96003, PRODUCT_ID_BLANK = 96005, VERIFY_PARAM_ERROR = 96011;
    /** Order states; the app waits for {@link #ORDER_DONE}. */
    public static final int ORDER_CREATED = 1, ORDER_VERIFIED = 2, ORDER_DONE = 6, ORDER_CANCELLED = 7,
            ORDER_ERROR = 8;
    private static final long CODE_TTL = 10 * 60_000L, ONLINE_WINDOW = 3 * 60_000L;
    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, String> settings = new ConcurrentHashMap<>();
    private final Map<String, Api> routes = new HashMap<>();

    // State, guarded by "this".
    private final Map<String, Account> byCode = new LinkedHashMap<>(), byEmail = new HashMap<>(),
            byUsername = new HashMap<>(), byDevice = new HashMap<>(), byThird = new HashMap<>(),
            sessions = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>(); // purpose|email -> {code, expiry}
    private final Map<String, String[]> checkIds = new HashMap<>(); // checkId -> {userCode, expiry}
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<String, Order> ordersByTxn = new HashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final Map<String, String> codesByEmail = new ConcurrentHashMap<>();
    private final Map<String, String> pendingUploads = new ConcurrentHashMap<>(); // name -> signature
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final List<TrackUpload> trackUploads = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> trackSyncEvents = Collections.synchronizedList(new ArrayList<>());
    private final java.util.concurrent.atomic.AtomicInteger trackRefused = new java.util.concurrent.atomic.AtomicInteger();
    private long nextUserCode = 10000001L, nextOrderCode = 880000000001L;
    private volatile ImServer im;

    static final class Account {
        String userCode, openId, email, username, password, deviceId, nick, gender, birth, introduction,
                province, city, headUrl, cover, imToken, imClientId, pushToken;
        long id, created, lastSeen;
        boolean tourist, banned, popShown;
        final Map<String, String[]> thirds = new LinkedHashMap<>(); // type -> {openId, nick}
    }

    static final class Order {
        long code;
        String userCode, productId, currency, amount, transactionNo, voucher;
        int status;
    }

    /** One async tracking file: its query params and its decoded records (field number to value). */
    public record TrackUpload(String fileName, int size, Map<String, String> params,
                              List<Map<Integer, Object>> records) {
    }

    private static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message, null, false, false);
            this.code = code;
        }
    }

    private interface Api {
        Object call(Req r) throws ApiError;
    }

    /** A request's merged params (query, then form or JSON body) and its session. */
    private final class Req {
        final Map<String, String> p;
        final String token;
        final Account session;

        Req(Map<String, String> p) {
            this.p = p;
            this.token = p.get("token");
            Account a = token == null ? null : sessions.get(token);
            this.session = a != null && byCode.get(a.userCode) == a ? a : null;
        }

        String opt(String k) {
            String v = p.get(k);
            return v == null || v.isBlank() ? null : v.trim();
        }

        String req(String k) throws ApiError {
            String v = opt(k);
            if (v == null) throw new ApiError(BAD_PARAM, "missing parameter " + k);
            return v;
        }

        String email() throws ApiError {
            String e = req("email").toLowerCase(Locale.ROOT);
            if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(BAD_PARAM, "invalid e-mail");
            return e;
        }

        Account user() throws ApiError {
            if (session == null) throw new ApiError(KICK_OUT, "login expired, please log in again");
            if (session.banned) throw new ApiError(BANNED, "this account has been banned");
            return session;
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        defineRoutes();
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            log("listening on " + s.baseUrl());
            try {
                s.startIm();
            } catch (UncheckedIOException e) {
                log("IM server not started: " + e.getCause().getMessage());
            }
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
            s.stop();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://HOST:PORT/": the appHost and webHost the host list hands out. */
    public String baseUrl() {
        return "http://" + setting("publicHost", "127.0.0.1") + ":" + port() + "/";
    }

    public void stop() {
        stopIm();
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * (Re)starts the IM server on the broker at tcp://mqttHost:mqttPort (default 127.0.0.1:1883);
     * start() calls it once. Throws UncheckedIOException when no broker answers there.
     */
    public synchronized ImServer startIm() {
        stopIm();
        im = ImServer.start(this, "tcp://" + setting("mqttHost", "127.0.0.1") + ":" + setting("mqttPort", "1883"));
        return im;
    }

    public synchronized void stopIm() {
        if (im != null) im.stop();
        im = null;
    }

    /** The running IM server, or null. */
    public ImServer im() {
        return im;
    }

    /**
     * Settings: publicHost, mqttHost, mqttPort, appVersion (currentVersion), minVersion,
     * updateContent, maintain, prdFlag, trackStatus (HTTP status of the tracking endpoints, 200).
     */
    public StubServer set(String key, String value) {
        settings.put(key, value);
        return this;
    }

    private String setting(String key, String def) {
        String v = settings.get(key);
        return v != null ? v : System.getProperty("stubserver." + key, def);
    }

    /** The last verification code this server sent to an e-mail, or null. */
    public String codeFor(String email) {
        return codesByEmail.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** The last verification code any server in this JVM sent to an e-mail, or null. */
    public static String lastCodeFor(String email) {
        return LAST_CODES.get(email.trim().toLowerCase(Locale.ROOT));
    }

    public List<TrackUpload> trackUploads() {
        synchronized (trackUploads) {
            return new ArrayList<>(trackUploads);
        }
    }

    /** All records of all async tracking files, in arrival order. */
    public List<Map<Integer, Object>> trackRecords() {
        List<Map<Integer, Object>> all = new ArrayList<>();
        for (TrackUpload u : trackUploads()) all.addAll(u.records());
        return all;
    }

    /** The form params of each sync tracking post. */
    public List<Map<String, String>> trackSyncEvents() {
        synchronized (trackSyncEvents) {
            return new ArrayList<>(trackSyncEvents);
        }
    }

    /** How many tracking requests were answered with the error status of setting "trackStatus". */
    public int trackRefused() {
        return trackRefused.get();
    }

    /** Bans or unbans the account with this e-mail, username or userCode. */
    public synchronized boolean ban(String account, boolean banned) {
        Account a = find(account);
        if (a != null) a.banned = banned;
        return a != null;
    }

    /** Ends every session of the account (its next call gets 25013). */
    public synchronized boolean kickOut(String account) {
        Account a = find(account);
        if (a != null) sessions.values().removeIf(s -> s == a);
        return a != null;
    }

    /** Makes two users (userCode = imUserId) friends, for the buddy lists. */
    public synchronized void addFriend(String userCodeA, String userCodeB) {
        friends.computeIfAbsent(userCodeA, k -> new HashSet<>()).add(userCodeB);
        friends.computeIfAbsent(userCodeB, k -> new HashSet<>()).add(userCodeA);
        if (im != null) im.friendsChanged(userCodeA, userCodeB);
    }

    // For ImServer, which holds this server's lock while it works.
    synchronized void removeFriend(String userCodeA, String userCodeB) {
        friends.getOrDefault(userCodeA, new HashSet<>()).remove(userCodeB);
        friends.getOrDefault(userCodeB, new HashSet<>()).remove(userCodeA);
    }

    synchronized Set<String> friendsOf(String userCode) {
        return new HashSet<>(friends.getOrDefault(userCode, Set.of()));
    }

    synchronized Account account(String userCode) {
        return userCode == null ? null : byCode.get(userCode);
    }

    synchronized List<Account> accountList() {
        return new ArrayList<>(byCode.values());
    }

    /** Each order so far, in creation order, as "productId:status" (status 6 = done). */
    public synchronized List<String> orders() {
        List<String> list = new ArrayList<>();
        for (Order o : orders.values()) list.add(o.productId + ":" + o.status);
        return list;
    }

    public synchronized String pushTokenOf(String account) {
        Account a = find(account);
        return a == null ? null : a.pushToken;
    }

    private Account find(String key) {
        String k = key.trim().toLowerCase(Locale.ROOT);
        Account a = byEmail.get(k);
        if (a == null) a = byUsername.get(k);
        return a != null ? a : byCode.get(key.trim());
    }

    // ------------------------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange x) throws IOException {
        try (x) {
            String method = x.getRequestMethod().toUpperCase(Locale.ROOT);
            java.net.URI uri = x.getRequestURI();
            // A request line "//a/b" parses as authority "a": keep it as part of the path.
            String rawPath = uri.getScheme() == null && uri.getRawAuthority() != null
                    ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            String path = normalize(URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8));
            byte[] body = readAll(x.getRequestBody());
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(uri.getRawQuery(), params);
            if (method.equals("GET") || method.equals("HEAD")) {
                serveGet(x, path, rawPath, method.equals("HEAD"));
            } else if (method.equals("PUT") && path.startsWith("upload/")) {
                String name = path.substring(7);
                String sig = pendingUploads.get(name);
                if (sig == null || !sig.equals(params.get("signature"))) {
                    send(x, 403, "text/plain", "bad or used upload URL".getBytes(StandardCharsets.UTF_8), false);
                } else {
                    pendingUploads.remove(name);
                    images.put(name, body);
                    log("image uploaded: " + name + " (" + body.length + " bytes)");
                    send(x, 200, "text/plain", new byte[0], false);
                }
            } else if (method.equals("POST")) {
                String type = x.getRequestHeaders().getFirst("Content-Type");
                String ct = type == null ? "" : type.toLowerCase(Locale.ROOT);
                if (ct.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                } else if (ct.startsWith("application/json") && body.length > 0) {
                    parseJson(body, params);
                }
                boolean track = path.equals("data/pub/app/bigdata/v1/async/batch/log") || path.equals("webop/cms/log");
                int trackStatus = Integer.parseInt(setting("trackStatus", "200"));
                if (track && trackStatus != 200) {
                    trackRefused.incrementAndGet();
                    send(x, trackStatus, "text/plain", "tracking refused".getBytes(StandardCharsets.UTF_8), false);
                } else if (path.equals("data/pub/app/bigdata/v1/async/batch/log")) {
                    trackAsync(x, params, body, type);
                } else if (path.equals("webop/cms/log")) {
                    trackSync(x, params);
                } else {
                    api(x, path, params);
                }
            } else {
                send(x, 405, "text/plain", new byte[0], false);
            }
        } catch (RuntimeException e) {
            log("error: " + e);
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), false);
        }
    }

    private static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static void parseJson(byte[] body, Map<String, String> into) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) return;
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (!v.isJsonNull()) into.put(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (RuntimeException ignored) {
            // not JSON: params stay as they are
        }
    }

    private static void send(HttpExchange x, int status, String type, byte[] body, boolean head) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        if (head) {
            x.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            x.sendResponseHeaders(status, -1);
            return;
        }
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private void sendJson(HttpExchange x, Object value) throws IOException {
        send(x, 200, "application/json; charset=utf-8", gson.toJson(value).getBytes(StandardCharsets.UTF_8), false);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte v : b) s.append(String.format("%02x", v));
        return s.toString();
    }

    // ------------------------------------------------------------------------ GET: files and pages

    private void serveGet(HttpExchange x, String path, String rawPath, boolean head) throws IOException {
        if (path.startsWith("img/") || path.startsWith("cdn-cgi/image/")) {
            // The thumbnail URL is /cdn-cgi/image/OPTIONS/<full image URL>: the original is served.
            int at = rawPath.lastIndexOf("/img/");
            byte[] img = at < 0 ? null : images.get(rawPath.substring(at + 5));
            if (img == null) {
                send(x, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8), head);
            } else {
                send(x, 200, imageType(rawPath), img, head);
            }
        } else if (path.matches("download/skycastle-[0-9][0-9.]*\\.apk")) {
            send(x, 200, "application/vnd.android.package-archive", apk(path.substring(19, path.length() - 4)), head);
        } else if (path.equals("app/notice.html")) {
            send(x, 200, "text/html; charset=utf-8", page("Notice",
                    "<p>Welcome to MiniParty. This is the notice board of the local server.</p>"
                            + "<p>Server version " + setting("appVersion", "1.2.0") + ".</p>"), head);
        } else if (path.equals("h/MiniParty_Cancellation.html")) {
            send(x, 200, "text/html; charset=utf-8", page("Account cancellation",
                    "<p>Deleting your account removes your profile, your bindings (e-mail, username,"
                            + " third-party accounts) and your sessions. It cannot be undone.</p>"
                            + "<p>Unspent items and purchases are lost.</p>"), head);
        } else {
            send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), head);
        }
    }

    private static String imageType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\""
                + " content=\"width=device-width,initial-scale=1\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A small generated package for the update download. */
    private static byte[] apk(String version) throws IOException {
        // The download is a zip holding one text file, not an installable Android package,
        // whatever version the path names.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("stand-in update package, version " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    // -------------------------------------------------------------------------------------- tracking

    private void trackSync(HttpExchange x, Map<String, String> params) throws IOException {
        touch(params.get("token"));
        trackSyncEvents.add(Collections.unmodifiableMap(new LinkedHashMap<>(params)));
        log("track sync event " + params.get("type"));
        sendJson(x, params.containsKey("type") ? map("code", 1, "message", "success")
                : map("code", BAD_PARAM, "message", "missing parameter type"));
    }

    private void trackAsync(HttpExchange x, Map<String, String> params, byte[] body, String type) throws IOException {
        touch(params.get("token"));
        byte[] file = TrackParser.multipartPart(body, type, "file");
        String size = params.get("fileSize");
        List<Map<Integer, Object>> records = file == null ? null : TrackParser.records(file);
        Map<String, Object> answer;
        if (file == null) {
            answer = map("code", BAD_PARAM, "message", "missing part file");
        } else if (size != null && !size.equals(String.valueOf(file.length))) {
            answer = map("code", BAD_PARAM, "message", "fileSize " + size + " but " + file.length + " bytes came");
        } else if (records == null) {
            answer = map("code", BAD_PARAM, "message", "file holds no length-prefixed protobuf records");
        } else {
            trackUploads.add(new TrackUpload(params.get("fileName"), file.length,
                    Collections.unmodifiableMap(new LinkedHashMap<>(params)), Collections.unmodifiableList(records)));
            log("track file " + params.get("fileName") + ": " + records.size() + " records");
            answer = map("code", 1, "message", "success");
        }
        sendJson(x, answer);
    }

    private synchronized void touch(String token) {
        Account a = token == null ? null : sessions.get(token);
        if (a != null) a.lastSeen = System.currentTimeMillis();
    }

    // ------------------------------------------------------------------------------------------ API

    private void api(HttpExchange x, String path, Map<String, String> params) throws IOException {
        Api api = routes.get(path);
        if (api == null) {
            log("POST /" + path + " -> 404");
            send(x, 404, "application/json; charset=utf-8",
                    gson.toJson(map("code", 404, "message", "no such endpoint", "data", null)).getBytes(StandardCharsets.UTF_8), false);
            return;
        }
        Map<String, Object> envelope;
        synchronized (this) {
            Req r = new Req(params);
            if (r.session != null) r.session.lastSeen = System.currentTimeMillis();
            try {
                envelope = map("code", SUCCESS, "message", "success", "data", api.call(r));
            } catch (ApiError e) {
                envelope = map("code", e.code, "message", e.getMessage(), "data", null);
            }
        }
        log("POST /" + path + " -> " + envelope.get("code"));
        sendJson(x, envelope);
    }

    private void on(String path, Api api) {
        routes.put(path, api);
    }

    private void defineRoutes() {
        // Host list and app info
        on("system/pub/system/version/host", r -> {
            String base = baseUrl();
            return map("name", "local stub server", "appHost", base,
                    "imMqttAddress", "tcp://" + setting("mqttHost", setting("publicHost", "127.0.0.1")),
                    "imMqttPost", setting("mqttPort", "1883"),
                    "buriedPointAddress", base.substring(0, base.length() - 1), "webHost", base,
                    "ifMaintain", Boolean.parseBoolean(setting("maintain", "false")),
                    "prdFlag", Boolean.parseBoolean(setting("prdFlag", "true")));
        });
        on("system/pub/app/v1/version/appinfo", r -> {
            if (!"android".equals(r.opt("type"))) throw new ApiError(BAD_PARAM, "unknown platform type");
            String v = setting("appVersion", "1.2.0");
            return map("currentVersion", v, "miniVersion", setting("minVersion", "1.2.0"),
                    "url", baseUrl() + "download/skycastle-" + v + ".apk",
                    "content", setting("updateContent", "Version " + v));
        });

        // Verification codes
        on("acc/pub/v1/send-sms/reg/email", r -> {
            String e = r.email();
            if (byEmail.containsKey(e)) throw new ApiError(EMAIL_TAKEN, "this e-mail is already registered");
            return sendCode("reg", e);
        });
        on("acc/v1/send-sms/bind/email", r -> {
            r.user();
            return sendCode("bind", r.email());
        });
        on("acc/v1/send-sms/unbind/email", r -> {
            Account a = r.user();
            String e = r.email();
            if (!e.equals(a.email)) throw new ApiError(NOT_OWN_EMAIL, "this is not the e-mail of the account");
            return sendCode("unbind", e);
        });
        on("acc/pub/v1/send-sms/password/email", r -> {
            String e = r.email();
            if (!byEmail.containsKey(e)) throw new ApiError(NO_ACCOUNT, "no account with this e-mail");
            return sendCode("reset", e);
        });
        on("acc/v1/verify/email", r -> {
            Account a = r.user();
            String e = r.email();
            if (!e.equals(a.email)) throw new ApiError(NOT_OWN_EMAIL, "this is not the e-mail of the account");
            useCode("unbind", e, r.req("code"));
            String checkId = hex(12);
            checkIds.put(checkId, new String[]{a.userCode, String.valueOf(System.currentTimeMillis() + CODE_TTL)});
            return map("checkId", checkId);
        });

        // Registration, binding and login
        on("acc/pub/v1/reg/email", r -> {
            String e = r.email(), code = r.req("code"), password = r.req("password");
            if (byEmail.containsKey(e)) throw new ApiError(EMAIL_TAKEN, "this e-mail is already registered");
            useCode("reg", e, code);
            Account a = touristOrNew(r, e.substring(0, e.indexOf('@')));
            a.email = e;
            a.password = password;
            byEmail.put(e, a);
            return login(a, a == r.session ? r.token : null, false);
        });
        on("acc/pub/app/v1/reg/username", r -> {
            String name = r.req("username"), password = r.req("password"), again = r.opt("rePassword");
            if (again != null && !again.equals(password)) throw new ApiError(PASSWORDS_DIFFER, "the passwords differ");
            if (byUsername.containsKey(name.toLowerCase(Locale.ROOT))) throw new ApiError(NAME_TAKEN, "this username is taken");
            Account a = touristOrNew(r, name);
            setUsername(a, name);
            a.password = password;
            return login(a, a == r.session ? r.token : null, false);
        });
        on("acc/app/v1/bind/username", r -> {
            Account a = r.user();
            String name = r.req("username"), password = r.opt("password");
            Account other = byUsername.get(name.toLowerCase(Locale.ROOT));
            if (other != null && other != a) throw new ApiError(NAME_TAKEN, "this username is taken");
            setUsername(a, name);
            if (password != null) a.password = password;
            a.tourist = false;
            return map();
        });
        on("acc/v1/bind/email", r -> {
            Account a = r.user();
            String e = r.email(), code = r.req("code"), password = r.opt("password");
            Account other = byEmail.get(e);
            if (other != null && other != a) throw new ApiError(EMAIL_TAKEN, "this e-mail is bound to another account");
            useCode("bind", e, code);
            setEmail(a, e);
            if (password != null) a.password = password;
            return map();
        });
        on("acc/v1/modify/email", r -> {
            Account a = r.user();
            String e = r.email(), code = r.req("code"), checkId = r.req("checkId");
            String[] check = checkIds.get(checkId);
            if (check == null || !check[0].equals(a.userCode) || Long.parseLong(check[1]) < System.currentTimeMillis()) {
                throw new ApiError(BAD_CHECK_ID, "verify the current e-mail again");
            }
            Account other = byEmail.get(e);
            if (other != null && other != a) throw new ApiError(EMAIL_TAKEN, "this e-mail is bound to another account");
            useCode("bind", e, code);
            checkIds.remove(checkId);
            setEmail(a, e);
            return map();
        });
        on("acc/pub/v1/login/password/email", r -> {
            String name = r.req("accountName").toLowerCase(Locale.ROOT), password = r.req("password");
            Account a = byEmail.get(name);
            if (a == null) a = byUsername.get(name);
            if (a == null) throw new ApiError(NO_ACCOUNT, "account does not exist");
            if (a.password == null || !a.password.equals(password)) throw new ApiError(BAD_PASSWORD, "wrong password");
            return login(a, null, false);
        });
        on("acc/v1/login/token", r -> {
            String self = r.opt("selfUserCode");
            if (r.session == null || (self != null && !self.equals(r.session.userCode))) {
                throw new ApiError(KICK_OUT, "login expired, please log in again");
            }
            return login(r.session, r.token, false);
        });
        on("acc/pub/v1/check/allowTouristLogin", r -> {
            Account a = byDevice.get(r.req("deviceId"));
            if (a != null && !a.tourist) throw new ApiError(TOURIST_BOUND, "the guest account of this device is bound");
            return null;
        });
        on("acc/pub/v1/login/tourist", r -> {
            String device = r.req("deviceId");
            Account a = byDevice.get(device);
            if (a != null && !a.tourist) throw new ApiError(TOURIST_BOUND, "the guest account of this device is bound");
            boolean created = a == null;
            if (created) {
                a = newAccount();
                a.tourist = true;
                a.deviceId = device;
                a.nick = "Guest" + a.userCode.substring(a.userCode.length() - 4);
                byDevice.put(device, a);
            }
            return login(a, null, created);
        });
        on("acc/pub/v1/third/login", r -> {
            String type = r.req("type"), openId = r.req("openId");
            Account a = byThird.get(type + ":" + openId);
            boolean created = a == null;
            if (created) {
                a = newAccount();
                String nick = r.opt("nick");
                a.nick = nick != null ? nick : type + a.userCode.substring(a.userCode.length() - 4);
                a.gender = r.opt("gender");
                a.birth = r.opt("birth");
                a.province = r.opt("province");
                a.city = r.opt("city");
                a.thirds.put(type, new String[]{openId, nick});
                byThird.put(type + ":" + openId, a);
            }
            return login(a, null, created);
        });
        on("acc/pub/app/v1/check/thirdIsAvailable", r -> {
            if (byThird.containsKey(r.req("type") + ":" + r.req("openId"))) {
                throw new ApiError(THIRD_TAKEN, "this account is already registered or bound");
            }
            return null;
        });
        on("acc/v1/third/bind", r -> {
            Account a = r.user();
            String type = r.req("type"), openId = r.req("openId"), key = type + ":" + openId;
            Account other = byThird.get(key);
            if (other != null && other != a) throw new ApiError(THIRD_TAKEN, "this account is already registered or bound");
            String[] old = a.thirds.put(type, new String[]{openId, r.opt("nick")});
            if (old != null) byThird.remove(type + ":" + old[0]);
            byThird.put(key, a);
            a.tourist = false;
            return login(a, r.token, false);
        });
        on("acc/v1/third/unbind", r -> {
            Account a = r.user();
            String type = r.req("type");
            if (!a.thirds.containsKey(type)) throw new ApiError(THIRD_NOT_BOUND, "this account type is not bound");
            if (a.email == null && a.username == null && a.thirds.size() == 1) {
                throw new ApiError(LAST_LOGIN_WAY, "bind an e-mail or username before unbinding the last sign-in");
            }
            byThird.remove(type + ":" + a.thirds.remove(type)[0]);
            return null;
        });
        on("acc/v1/profile/get/third", r -> {
            Account a = r.user();
            return map("weixiName", thirdName(a, "wechat"), "weiboName", thirdName(a, "sina"),
                    "qqName", thirdName(a, "qq"), "facebookName", thirdName(a, "facebook"),
                    "googleName", thirdName(a, "google"), "googlePlayName", thirdName(a, "googlePlay"));
        });
        on("acc/v1/isBound", r -> {
            boolean bound = !r.user().tourist;
            return map("isBound", bound);
        });
        on("acc/v1/logout", r -> {
            r.user();
            sessions.remove(r.token);
            return null;
        });
        on("acc/app/v1/close", r -> {
            Account a = r.user();
            log("account " + a.userCode + " deleted, reason: " + r.opt("reason") + " / " + r.opt("reasonDetail"));
            byCode.remove(a.userCode);
            byEmail.values().remove(a);
            byUsername.values().remove(a);
            byDevice.values().remove(a);
            byThird.values().removeIf(v -> v == a);
            sessions.values().removeIf(v -> v == a);
            return null;
        });

        // Profile and password
        on("acc/v1/profile/get", r -> {
            Account a = r.user();
            return map("profile", map("id", a.id, "userCode", a.userCode, "nick", a.nick, "gender", a.gender,
                    "birth", a.birth, "introduction", a.introduction, "province", a.province, "city", a.city,
                    "cover", a.cover, "headUrl", a.headUrl, "deviceId", a.deviceId, "scoreTotal", 0.0,
                    "nickDress", null, "headUrlDress", null, "introductionStatus", "0",
                    "email", a.email, "account", a.username), "hasPassword", a.password != null);
        });
        on("acc/v1/profile/set", r -> {
            Account a = r.user();
            if (r.p.containsKey("nick")) a.nick = r.opt("nick");
            if (r.p.containsKey("gender")) a.gender = r.opt("gender");
            if (r.p.containsKey("birth")) a.birth = r.opt("birth");
            if (r.p.containsKey("introduction")) a.introduction = r.opt("introduction");
            if (r.p.containsKey("province")) a.province = r.opt("province");
            if (r.p.containsKey("city")) a.city = r.opt("city");
            return map();
        });
        on("acc/v1/password/check", r -> {
            Account a = r.user();
            if (a.password == null || !a.password.equals(r.opt("old"))) throw new ApiError(BAD_PASSWORD, "wrong password");
            return map();
        });
        on("acc/v1/password/modify", r -> {
            Account a = r.user();
            String old = r.opt("old"), password = r.req("password");
            if (a.password != null && !a.password.equals(old)) throw new ApiError(BAD_PASSWORD, "wrong password");
            a.password = password;
            // Other sessions end; the calling one and the new token stay valid.
            sessions.entrySet().removeIf(s -> s.getValue() == a && !s.getKey().equals(r.token));
            String token = hex(16);
            sessions.put(token, a);
            return map("token", token);
        });
        on("acc/pub/v1/password/reset/email", r -> {
            String e = r.email(), code = r.req("code"), password = r.req("password");
            Account a = byEmail.get(e);
            if (a == null) throw new ApiError(NO_ACCOUNT, "no account with this e-mail");
            useCode("reset", e, code);
            a.password = password;
            sessions.values().removeIf(v -> v == a);
            return null;
        });
        on("notify/app/v1/userDevice/binding", r -> {
            r.user().pushToken = r.req("pushToken");
            return null;
        });

        // Chat images and IM user state
        on("system/app/file/preUrl", r -> {
            r.user();
            String ext = r.req("extention").toLowerCase(Locale.ROOT).replaceFirst("^\\.", "");
            if (!ext.matches("[a-z0-9]{1,8}")) throw new ApiError(BAD_PARAM, "invalid file extension");
            String name = hex(12) + "." + ext, signature = hex(16);
            pendingUploads.put(name, signature);
            return map("uploadUrl", baseUrl() + "upload/" + name + "?signature=" + signature,
                    "imgUrl", baseUrl() + "img/" + name);
        });
        on("im/app/v1/user/checkUserOnlineStatus", r -> {
            r.user();
            List<Object> states = new ArrayList<>();
            for (Account a : accounts(r.req("userIds"))) {
                states.add(map("flag", 0, "status", online(a) ? 1 : 0, "nick", a.nick, "userId", a.userCode));
            }
            return states;
        });
        on("im/app/v1/user/findUserOnlineFriend", r -> {
            Account me = r.user();
            String code = r.opt("userCode") != null ? r.opt("userCode") : me.userCode;
            List<Object> buddies = new ArrayList<>();
            for (String f : friends.getOrDefault(code, Set.of())) {
                Account a = byCode.get(f);
                if (a != null && online(a)) buddies.add(buddy(a));
            }
            return buddies;
        });
        on("im/app/v1/user/findDisConnectUserInfoList", r -> {
            r.user();
            List<Object> buddies = new ArrayList<>();
            for (Account a : accounts(r.req("userIds"))) if (!online(a)) buddies.add(buddy(a));
            return buddies;
        });
        on("game/app/v2/lastTogether", r -> {
            r.user();
            // No game server runs here, so nobody has played together.
            return map("lastTogetherList", List.of());
        });

        // Store review pop-up
        on("webop/app/v1/score/getPop", r -> !r.user().popShown);
        on("webop/app/v1/score/updatePopStatus", r -> {
            r.user().popShown = true;
            return null;
        });

        // Orders
        on("recharge/app/v1/order/create", r -> {
            Account a = r.user();
            String productId = r.opt("productId");
            if (productId == null) throw new ApiError(PRODUCT_ID_BLANK, "product id is blank");
            Order o = newOrder(a, productId);
            o.currency = r.opt("currencyType");
            o.amount = r.opt("amount");
            return orderInfo(o);
        });
        on("recharge/app/v1/google/verify", r -> {
            Account a = r.user();
            String txn = r.opt("transactionNo"), voucher = r.opt("voucher"), productId = r.opt("productId");
            if (txn == null || voucher == null || productId == null) {
                throw new ApiError(VERIFY_PARAM_ERROR, "transaction, voucher and product are required");
            }
            if (ordersByTxn.containsKey(txn)) throw new ApiError(REPEATED_SUBMIT, "this purchase was already submitted");
            Order o;
            if (r.opt("orderCode") == null) {
                // A purchase found again after a restart: take the user's open order of that product.
                o = orders.values().stream().filter(v -> v.userCode.equals(a.userCode) && v.status == ORDER_CREATED
                        && v.productId.equals(productId)).reduce((x, y) -> y).orElse(null);
                if (o == null) o = newOrder(a, productId);
                if (o.currency == null) o.currency = r.opt("currencyType");
                if (o.amount == null) o.amount = r.opt("amount");
            } else {
                o = order(r, a);
                if (!o.productId.equals(productId)) throw new ApiError(ORDER_INFO_ERROR, "the product differs from the order");
                if (o.status != ORDER_CREATED) throw new ApiError(ORDER_STATUS_ERROR, "the order is not open");
            }
            // The voucher is stored as given and is never checked with Google Play, so any
            // transaction, voucher and product that are not blank pass here. A real server
            // validates the purchase with Google before treating it as verified.
            o.transactionNo = txn;
            o.voucher = voucher;
            o.status = ORDER_VERIFIED;
            ordersByTxn.put(txn, o);
            return null;
        });
        on("recharge/app/v1/google/submit", r -> {
            Account a = r.user();
            String txn = r.opt("transactionNo");
            if (txn == null) throw new ApiError(VERIFY_PARAM_ERROR, "transaction is required");
            Order o = ordersByTxn.get(txn);
            if (o == null || !o.userCode.equals(a.userCode)) throw new ApiError(ORDER_NOT_FOUND, "no order for this purchase");
            if (o.status == ORDER_VERIFIED) {
                o.status = ORDER_DONE;
                log("order " + o.code + " done: " + o.productId + " for " + o.userCode);
            } else if (o.status != ORDER_DONE) {
                throw new ApiError(ORDER_STATUS_ERROR, "the order is not verified");
            }
            return orderInfo(o);
        });
        on("recharge/app/v1/order/getOrderStatus", r -> orderInfo(order(r, r.user())));
        on("recharge/app/v1/order/cancel", r -> {
            Order o = order(r, r.user());
            if (o.status != ORDER_CREATED && o.status != ORDER_CANCELLED) {
                throw new ApiError(ORDER_STATUS_ERROR, "the order can no longer be cancelled");
            }
            o.status = ORDER_CANCELLED;
            return null;
        });
        on("recharge/app/v1/order/rechargeError", r -> {
            Order o = order(r, r.user());
            if (o.status == ORDER_DONE) throw new ApiError(ORDER_STATUS_ERROR, "the order is already done");
            o.status = ORDER_ERROR;
            return null;
        });
    }

    // ------------------------------------------------------------------------------ account helpers

    private Map<String, Object> sendCode(String purpose, String email) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + "|" + email, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL)});
        codesByEmail.put(email, code);
        LAST_CODES.put(email, code);
        // Unlike a real server, which e-mails the code, this stub sends no e-mail even though the
        // answer says one was sent. The code is only logged and stored here, so a test reads it
        // back through codeFor or lastCodeFor.
        log("verification code for " + email + " (" + purpose + "): " + code);
        return map("sms", "a code was sent to " + email);
    }

    private void useCode(String purpose, String email, String code) throws ApiError {
        String[] c = codes.get(purpose + "|" + email);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis() || !c[0].equals(code.trim())) {
            throw new ApiError(BAD_CODE, "wrong or expired verification code");
        }
        codes.remove(purpose + "|" + email);
    }

    private Account newAccount() {
        Account a = new Account();
        a.id = nextUserCode++;
        a.userCode = String.valueOf(a.id);
        a.openId = hex(16);
        a.created = System.currentTimeMillis();
        byCode.put(a.userCode, a);
        return a;
    }

    /** A logged-in guest turns into the account being registered; anyone else gets a new one. */
    private Account touristOrNew(Req r, String nick) {
        Account a = r.session != null && r.session.tourist && !r.session.banned ? r.session : newAccount();
        if (a.nick == null || a.tourist) a.nick = nick;
        a.tourist = false;
        return a;
    }

    private void setUsername(Account a, String name) {
        if (a.username != null) byUsername.remove(a.username.toLowerCase(Locale.ROOT));
        a.username = name;
        byUsername.put(name.toLowerCase(Locale.ROOT), a);
    }

    private void setEmail(Account a, String email) {
        if (a.email != null) byEmail.remove(a.email);
        a.email = email;
        byEmail.put(email, a);
        a.tourist = false;
    }

    private static String thirdName(Account a, String type) {
        String[] t = a.thirds.get(type);
        return t == null ? null : t[1] != null ? t[1] : t[0];
    }

    /** The LoginUser answer, with a session token (kept or new) and new IM credentials. */
    private Map<String, Object> login(Account a, String keepToken, boolean created) throws ApiError {
        if (a.banned) throw new ApiError(BANNED, "this account has been banned");
        String token = keepToken != null ? keepToken : hex(16);
        sessions.put(token, a);
        a.imToken = hex(16);
        a.imClientId = "android_" + a.userCode + "_" + hex(4);
        a.lastSeen = System.currentTimeMillis();
        boolean bindEmail = a.email != null;
        return map("nick", a.nick, "accountId", a.userCode, "account", a.username, "headUrl", a.headUrl,
                "token", token, "gender", a.gender, "userCode", a.userCode, "openId", a.openId, "email", a.email,
                "isBindMobile", false, "bindMobile", false, "isBindEmail", bindEmail, "bindEmail", bindEmail,
                "tourist", a.tourist, "forumId", null, "id", a.id, "province", a.province, "city", a.city,
                "birth", a.birth, "deviceId", a.deviceId, "introduction", a.introduction, "cover", a.cover,
                "score", 0.0, "scoreTotal", 0.0, "nickDress", null, "headUrlDress", null,
                "imAppClientId", a.imClientId, "imToken", a.imToken, "imUserId", a.userCode,
                "coverFlag", false, "isNew", created, "new", created,
                "registerDays", (System.currentTimeMillis() - a.created) / 86_400_000L);
    }

    private List<Account> accounts(String ids) {
        List<Account> list = new ArrayList<>();
        for (String id : ids.split("[,;\\s]+")) {
            Account a = byCode.get(id.trim());
            if (a != null && !list.contains(a)) list.add(a);
        }
        return list;
    }

    private boolean online(Account a) {
        return System.currentTimeMillis() - a.lastSeen < ONLINE_WINDOW && sessions.containsValue(a);
    }

    private Map<String, Object> buddy(Account a) {
        String seen = String.valueOf(a.lastSeen);
        return map("clientId", a.imClientId, "dt", seen, "flag", 0, "introduction", a.introduction,
                "lastSeen", seen, "mapId", null, "mapName", null, "nick", a.nick,
                "gender", a.gender == null ? "" : a.gender, "headBackground", null, "thumb270x153", null,
                "status", online(a) ? 1 : 0, "openId", a.openId, "userId", a.userCode, "headUrl", a.headUrl);
    }

    // -------------------------------------------------------------------------------- order helpers

    private Order newOrder(Account a, String productId) {
        Order o = new Order();
        o.code = nextOrderCode++;
        o.userCode = a.userCode;
        o.productId = productId;
        o.status = ORDER_CREATED;
        orders.put(o.code, o);
        return o;
    }

    private Order order(Req r, Account a) throws ApiError {
        String code = r.opt("orderCode");
        if (code == null) throw new ApiError(96007, "order code is blank");
        Order o;
        try {
            o = orders.get(Long.parseLong(code));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null || !o.userCode.equals(a.userCode)) throw new ApiError(ORDER_NOT_FOUND, "order not found");
        return o;
    }

    private static Map<String, Object> orderInfo(Order o) {
        return map("orderCode", o.code, "status", o.status);
    }
}
