// Stand-in for the app's IM server, for local runs and tests: an MQTT peer on the local broker
// (mosquitto) doing the server's side of the chat protocol for the accounts of StubServer: friend
// lists, friend requests and the blacklist, user info and search, storing and delivering messages
// between two users, history and user settings (read marks). All in memory. Loopback only.
package com.tallatra.skycastle.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.tallatra.skycastle.stubserver.StubServer.map;

/**
 * Topic layout (the app's ImServiceImpl): a client publishes requests to c/&lt;imUserId&gt;/&lt;TOPIC&gt;
 * and reads answers from s/&lt;imUserId&gt;/&lt;TOPIC&gt;; imUserId is the userCode. UTF-8 JSON, QoS 1.
 * The pull hints FN, FRN and MN are published retained, so a client that connects later still gets
 * them and pulls what waits for it (FPNP, FRP, MP); they carry no state, so a stale one only costs
 * a pull. Requests from userCodes the HTTP server does not know are ignored. State is guarded by
 * the StubServer's lock, the one its HTTP API takes.
 */
public final class ImServer implements MqttCallbackExtended {

    private static final int MESSAGE_SCOPE = 7, PULL_LIMIT = 100, HISTORY_LIMIT = 100;
    static final String NOT_FRIENDS = "ERROR_CODE_NOT_FRIENDS_MESSAGE", IN_BLACK_LIST = "ERROR_CODE_IN_BLACK_LIST",
            TARGET_IN_BLACK_LIST = "ERROR_CODE_TARGET_IN_BLACK_LIST", NO_USER = "ERROR_CODE_USER_NOT_EXIST",
            ALREADY_FRIENDS = "ERROR_CODE_ALREADY_FRIENDS", NO_REQUEST = "ERROR_CODE_FRIEND_REQUEST_NOT_EXIST",
            BAD_PARAM = "ERROR_CODE_INVALID_PARAMETER", NO_GROUP = "ERROR_CODE_GROUP_NOT_EXIST";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final StubServer hs;
    private final MqttAsyncClient client;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stub-im-server");
        t.setDaemon(true);
        return t;
    });

    // State, guarded by hs.
    private final List<Msg> messages = new ArrayList<>();
    private final Map<String, Long> delivered = new HashMap<>(); // user -> last message id pulled by MP
    private final Map<String, Long> changed = new HashMap<>(); // owner|peer -> time the relation last changed
    private final Map<String, Set<String>> blacked = new HashMap<>(); // owner -> users owner blacklisted
    private final Map<String, Request> requests = new LinkedHashMap<>(); // from|to -> friend request
    private final Map<String, Map<String, Setting>> settings = new HashMap<>(); // user -> scope|key -> value
    private long nextId = System.currentTimeMillis() * 1000, lastTime;

    private record Msg(long id, String from, String to, JsonObject content, long time) {
    }

    private static final class Request {
        String from, to, reason;
        int status; // 0 waiting, 1 accepted, 2 rejected
        long updateDt;
        boolean fromRead, toRead;
    }

    private record Setting(String key, int scope, String value, long updateDt) {
    }

    private ImServer(StubServer hs, String uri) throws MqttException {
        this.hs = hs;
        client = new MqttAsyncClient(uri, "stub-im-server-" + Long.toHexString(System.nanoTime()), new MemoryPersistence());
        client.setCallback(this);
    }

    /** Connects to the broker at uri (tcp://host:port) and serves; throws if no broker answers. */
    static ImServer start(StubServer hs, String uri) {
        ImServer im = null;
        try {
            im = new ImServer(hs, uri);
            MqttConnectOptions o = new MqttConnectOptions();
            o.setCleanSession(true);
            o.setAutomaticReconnect(true);
            o.setConnectionTimeout(5);
            o.setKeepAliveInterval(20);
            o.setMaxInflight(1000);
            im.client.connect(o).waitForCompletion(6000);
            im.client.subscribe("c/+/+", 1).waitForCompletion(5000);
            im.announce();
            log("serving on " + uri);
            return im;
        } catch (MqttException e) {
            if (im != null) im.stop();
            throw new UncheckedIOException(new IOException("no MQTT broker at " + uri + ": " + e.getMessage(), e));
        }
    }

    public void stop() {
        worker.shutdownNow();
        try {
            if (client.isConnected()) client.disconnect(500).waitForCompletion(2000);
            client.close(true);
        } catch (MqttException e) {
            log("stop: " + e.getMessage());
        }
    }

    /** The read mark (UP, scope 7) userCode set for its chat with peer: a time in ms as text, or null. */
    public String readMark(String userCode, String peer) {
        synchronized (hs) {
            Setting s = settings.getOrDefault(userCode, Map.of()).get(MESSAGE_SCOPE + "|" + peer);
            return s == null ? null : s.value();
        }
    }

    /** The contents of the stored messages between two users, oldest first. */
    public List<String> contents(String a, String b) {
        synchronized (hs) {
            List<String> list = new ArrayList<>();
            for (Msg m : messages) if (between(m, a, b)) list.add(str(m.content(), "content"));
            return list;
        }
    }

    /** StubServer.addFriend: both friend lists changed. */
    void friendsChanged(String a, String b) {
        synchronized (hs) {
            long t = now();
            changed.put(a + "|" + b, t);
            changed.put(b + "|" + a, t);
            hint(a, "FN");
            hint(b, "FN");
        }
    }

    // --------------------------------------------------------------------------------- MQTT side

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        if (!reconnect) return;
        // A clean session lost the subscription and the broker may have lost the retained hints.
        worker.execute(() -> {
            try {
                client.subscribe("c/+/+", 1);
                announce();
                log("reconnected to " + serverURI);
            } catch (MqttException e) {
                log("resubscribe: " + e.getMessage());
            }
        });
    }

    @Override
    public void connectionLost(Throwable cause) {
        log("connection lost: " + cause);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        byte[] body = message.getPayload();
        worker.execute(() -> {
            try {
                handle(topic, body);
            } catch (RuntimeException e) {
                log("error on " + topic + ": " + e);
            }
        });
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    private void send(String user, String topic, Object payload, boolean retained) {
        try {
            client.publish("s/" + user + "/" + topic, gson.toJson(payload).getBytes(StandardCharsets.UTF_8), 1, retained);
        } catch (MqttException e) {
            log("publish s/" + user + "/" + topic + ": " + e.getMessage());
        }
    }

    private void send(String user, String topic, Object payload) {
        send(user, topic, payload, false);
    }

    /** The answer to a request that changes state: code "" and responseCode 0 on success. */
    private void ack(String user, String topic, String error, Object... extra) {
        Map<String, Object> m = map("code", error == null ? "" : error, "responseCode", error == null ? 0 : 1);
        m.putAll(map(extra));
        send(user, topic, m);
    }

    /** A retained pull hint: FN (pull FPNP), FRN (pull FRP). */
    private void hint(String user, String topic) {
        send(user, topic, map("updateDt", String.valueOf(lastTime)), true);
    }

    /** The retained MN for user: head is the first message not yet pulled, the client pulls from head-1. */
    private void hintMessages(String user) {
        long after = delivered.getOrDefault(user, 0L);
        for (Msg m : messages) {
            if (m.to().equals(user) && m.id() > after) {
                send(user, "MN", map("type", 0, "head", String.valueOf(m.id())), true);
                return;
            }
        }
    }

    /** Re-publishes every pull hint, after (re)connecting. */
    private void announce() {
        synchronized (hs) {
            for (StubServer.Account a : hs.accountList()) {
                String u = a.userCode;
                if (!hs.friendsOf(u).isEmpty() || changed.keySet().stream().anyMatch(k -> k.startsWith(u + "|"))) hint(u, "FN");
                if (requests.values().stream().anyMatch(r -> r.from.equals(u) || r.to.equals(u))) hint(u, "FRN");
                hintMessages(u);
            }
        }
    }

    // ------------------------------------------------------------------------------------ requests

    private void handle(String topic, byte[] body) {
        String[] t = topic.split("/");
        if (t.length != 3) return;
        String me = t[1], name = t[2];
        JsonObject p;
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            p = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            log("not JSON on " + topic);
            return;
        }
        synchronized (hs) {
            if (hs.account(me) == null) {
                log("ignored " + topic + ": unknown user");
                return;
            }
            log(topic);
            switch (name) {
                case "FPNP" -> send(me, "FP", map("entry", friendEntries(me, version(p))));
                case "FRP" -> send(me, "FRP", map("entry", requestEntries(me, version(p))));
                case "UPUI" -> userInfo(me, p);
                case "US" -> search(me, p);
                case "FAR" -> apply(me, p);
                case "FHR" -> answerRequest(me, p);
                case "FRUS" -> readRequests(me, version(p));
                case "FDL" -> deleteFriend(me, str(p, "id"));
                case "BLU" -> blacklist(me, p);
                case "MS" -> sendMessage(me, p);
                case "MP" -> pull(me, p);
                case "LRM" -> history(me, p);
                case "UP" -> putSetting(me, p);
                case "UG", "UC" -> send(me, name, map("entry", settingEntries(me, version(p))));
                default -> log("no handler for " + name);
            }
        }
    }

    /** FP entries: state 0 friend, 1 deleted, 2 blacklisted, 3 account closed; only changes after version. */
    private List<Object> friendEntries(String me, long version) {
        Set<String> friends = hs.friendsOf(me), black = blacked.getOrDefault(me, Set.of());
        Set<String> peers = new TreeSet<>(friends);
        for (String k : changed.keySet()) if (k.startsWith(me + "|")) peers.add(k.substring(me.length() + 1));
        List<Object> list = new ArrayList<>();
        for (String peer : peers) {
            long time = changed.getOrDefault(me + "|" + peer, 0L);
            if (version > 0 && time <= version) continue;
            int state = black.contains(peer) ? 2 : !friends.contains(peer) ? 1 : hs.account(peer) == null ? 3 : 0;
            list.add(map("uid", peer, "state", state, "updateDt", String.valueOf(time), "blacked", black.contains(peer) ? 1 : 0));
        }
        return list;
    }

    private List<Object> requestEntries(String me, long version) {
        List<Object> list = new ArrayList<>();
        for (Request r : requests.values()) {
            if ((r.from.equals(me) || r.to.equals(me)) && (version <= 0 || r.updateDt > version)) {
                list.add(map("fromUid", r.from, "toUid", r.to, "reason", r.reason, "status", r.status,
                        "updateDt", String.valueOf(r.updateDt), "fromReadStatus", r.fromRead, "toReadStatus", r.toRead));
            }
        }
        return list;
    }

    private void userInfo(String me, JsonObject p) {
        List<Object> result = new ArrayList<>();
        if (p.has("request") && p.get("request").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("request")) {
                String uid = e.isJsonObject() ? str(e.getAsJsonObject(), "uid") : null;
                StubServer.Account a = uid == null ? null : hs.account(uid);
                if (a == null) {
                    // Unknown or closed account: deleted.
                    result.add(map("code", 1, "user", map("uid", uid, "deleted", 1)));
                } else {
                    result.add(map("code", 0, "user", map("uid", a.userCode, "name", a.username != null ? a.username : a.userCode,
                            "displayName", a.nick, "portrait", portrait(a), "mobile", null, "email", null,
                            "address", null, "company", null, "social", null, "extra", null,
                            "updateDt", String.valueOf(a.created), "gender", a.gender == null ? "" : a.gender,
                            "type", 0, "deleted", 0)));
                }
            }
        }
        send(me, "UPUI", map("result", result));
    }

    /** US: users whose userCode or username is the keyword, or whose nick contains it. */
    private void search(String me, JsonObject p) {
        String k = str(p, "keyword");
        List<Object> entry = new ArrayList<>();
        if (k != null && !k.isBlank()) {
            String key = k.trim().toLowerCase(Locale.ROOT);
            for (StubServer.Account a : hs.accountList()) {
                if (a.userCode.equals(me) || entry.size() >= 20) continue;
                if (a.userCode.equals(key) || key.equalsIgnoreCase(a.username)
                        || (a.nick != null && a.nick.toLowerCase(Locale.ROOT).contains(key))) {
                    entry.add(map("uid", a.userCode, "name", a.username != null ? a.username : a.userCode,
                            "displayName", a.nick, "portrait", portrait(a), "mobile", null, "email", null,
                            "address", null, "company", null, "extra", null, "updateDt", String.valueOf(a.created),
                            "gender", gender(a.gender), "social", null));
                }
            }
        }
        send(me, "US", map("entry", entry));
    }

    /** FAR {targetUid, reason}: a friend request from me. */
    private void apply(String me, JsonObject p) {
        String to = str(p, "targetUid");
        String error = to == null || to.equals(me) || hs.account(to) == null ? NO_USER
                : hs.friendsOf(me).contains(to) ? ALREADY_FRIENDS
                : blacked.getOrDefault(to, Set.of()).contains(me) ? IN_BLACK_LIST : null;
        if (error == null) {
            Request r = requests.computeIfAbsent(me + "|" + to, k -> new Request());
            r.from = me;
            r.to = to;
            r.reason = str(p, "reason");
            r.status = 0;
            r.updateDt = now();
            r.fromRead = true;
            r.toRead = false;
        }
        ack(me, "FAR", error, "targetUid", to);
        if (error == null) {
            hint(me, "FRN");
            hint(to, "FRN");
        }
    }

    /** FHR {targetUid, status}: me accepts (1) or rejects (2) the request targetUid sent me. */
    private void answerRequest(String me, JsonObject p) {
        String from = str(p, "targetUid");
        int status = num(p, "status");
        Request r = requests.get(from + "|" + me);
        String error = r == null || r.status != 0 ? NO_REQUEST : status != 1 && status != 2 ? BAD_PARAM
                : status == 1 && hs.account(from) == null ? NO_USER : null;
        if (error != null) {
            ack(me, "FHR", error, "targetUid", from);
            return;
        }
        r.status = status;
        r.updateDt = now();
        r.toRead = true;
        if (status == 1) {
            // My own waiting request to them is settled too.
            Request mine = requests.get(me + "|" + from);
            if (mine != null && mine.status == 0) {
                mine.status = 1;
                mine.updateDt = r.updateDt;
            }
            hs.addFriend(from, me);
        }
        hint(me, "FRN");
        hint(from, "FRN");
        ack(me, "FHR", null, "fromUid", from, "toUid", me, "status", status);
        ack(from, "FHR", null, "fromUid", from, "toUid", me, "status", status);
    }

    /** FRUS {version}: me has seen the requests sent to it up to version (all when 0). */
    private void readRequests(String me, long version) {
        for (Request r : requests.values()) {
            if (r.to.equals(me) && (version <= 0 || r.updateDt <= version)) r.toRead = true;
        }
        ack(me, "FRUS", null);
    }

    /** FDL {id}: me ends the friendship with id, for both. */
    private void deleteFriend(String me, String peer) {
        if (peer == null || !hs.friendsOf(me).contains(peer)) {
            ack(me, "FDL", NOT_FRIENDS, "id", peer);
            return;
        }
        hs.removeFriend(me, peer);
        long t = now();
        changed.put(me + "|" + peer, t);
        changed.put(peer + "|" + me, t);
        ack(me, "FDL", null, "id", peer);
        hint(me, "FN");
        hint(peer, "FN");
    }

    /** BLU {uid, status}: status 1 puts uid on me's blacklist, 0 takes it off. */
    private void blacklist(String me, JsonObject p) {
        String peer = str(p, "uid");
        int status = num(p, "status");
        if (peer == null || peer.equals(me) || hs.account(peer) == null || (status != 0 && status != 1)) {
            ack(me, "BLU", status != 0 && status != 1 ? BAD_PARAM : NO_USER, "uid", peer);
            return;
        }
        Set<String> black = blacked.computeIfAbsent(me, k -> new HashSet<>());
        if (status == 1) black.add(peer);
        else black.remove(peer);
        changed.put(me + "|" + peer, now());
        ack(me, "BLU", null, "uid", peer, "status", String.valueOf(status));
        hint(me, "FN");
    }

    /**
     * MS {conversation{type, target, line}, fromUser, content{type, content, searchableContent,
     * persistFlag}}: a private message from me. Stored and acked with its server id, then the
     * receiver gets MN; refused (ack code, nothing stored) unless the two are friends and neither
     * blacklisted the other.
     */
    private void sendMessage(String me, JsonObject p) {
        JsonObject conv = obj(p, "conversation"), content = obj(p, "content");
        String to = conv == null ? null : str(conv, "target");
        int type = conv == null ? 0 : num(conv, "type");
        String error = content == null || to == null ? BAD_PARAM : type != 0 ? NO_GROUP
                : blacked.getOrDefault(to, Set.of()).contains(me) ? IN_BLACK_LIST
                : blacked.getOrDefault(me, Set.of()).contains(to) ? TARGET_IN_BLACK_LIST
                : !hs.friendsOf(me).contains(to) || hs.account(to) == null ? NOT_FRIENDS : null;
        JsonObject c = new JsonObject();
        if (content != null) {
            c.addProperty("type", num(content, "type"));
            c.addProperty("content", str(content, "content"));
            c.addProperty("searchableContent", str(content, "searchableContent"));
            c.addProperty("persistFlag", num(content, "persistFlag"));
            c.addProperty("data", str(content, "data"));
        }
        Msg m = new Msg(nextId++, me, to, c, now());
        if (error == null) messages.add(m);
        send(me, "MS", map("code", error == null ? "" : error, "labels", List.of(), "responseCode", error == null ? 0 : 1,
                "msg", gson.toJson(entity(m, type))));
        if (error == null) hintMessages(to);
    }

    /** MP {id, type}: the messages to me after id that it has not pulled yet. */
    private void pull(String me, JsonObject p) {
        long after = Math.max(lnum(p, "id"), delivered.getOrDefault(me, 0L)), head = 0, current = after;
        List<Object> list = new ArrayList<>();
        boolean more = false;
        for (Msg m : messages) {
            if (!m.to().equals(me)) continue;
            head = m.id();
            if (m.id() <= after) continue;
            if (list.size() >= PULL_LIMIT) {
                more = true;
                continue;
            }
            list.add(entity(m, 0));
            current = m.id();
        }
        delivered.put(me, Math.max(current, delivered.getOrDefault(me, 0L)));
        send(me, "MP", map("current", String.valueOf(current), "head", String.valueOf(head), "message", list));
        if (more) hintMessages(me);
    }

    /** LRM {conversation{target}, beforeUid, count}: the newest count messages between me and target before beforeUid (0: the newest). */
    private void history(String me, JsonObject p) {
        JsonObject conv = obj(p, "conversation");
        String peer = conv == null ? null : str(conv, "target");
        long before = lnum(p, "beforeUid");
        int count = Math.min(num(p, "count") <= 0 ? 50 : num(p, "count"), HISTORY_LIMIT);
        List<Msg> found = new ArrayList<>();
        for (Msg m : messages) if (peer != null && between(m, me, peer) && (before <= 0 || m.id() < before)) found.add(m);
        List<Object> list = new ArrayList<>();
        for (Msg m : found.subList(Math.max(0, found.size() - count), found.size())) list.add(entity(m, 0));
        String first = found.isEmpty() ? "0" : String.valueOf(found.get(Math.max(0, found.size() - count)).id());
        String last = found.isEmpty() ? "0" : String.valueOf(found.get(found.size() - 1).id());
        send(me, "LRM", map("current", first, "head", last, "message", list));
    }

    /** UP {key, scope, value}: a user setting; scope 7 with key = peer is the read mark of that chat. */
    private void putSetting(String me, JsonObject p) {
        String key = str(p, "key");
        if (key == null) {
            ack(me, "UP", BAD_PARAM);
            return;
        }
        int scope = num(p, "scope");
        settings.computeIfAbsent(me, k -> new LinkedHashMap<>())
                .put(scope + "|" + key, new Setting(key, scope, str(p, "value"), now()));
        ack(me, "UP", null, "key", key, "scope", scope);
    }

    private List<Object> settingEntries(String me, long version) {
        List<Object> list = new ArrayList<>();
        for (Setting s : settings.getOrDefault(me, Map.of()).values()) {
            if (version <= 0 || s.updateDt() > version) {
                list.add(map("key", s.key(), "scope", s.scope(), "updateDt", String.valueOf(s.updateDt()), "value", s.value()));
            }
        }
        return list;
    }

    // ------------------------------------------------------------------------------------- helpers

    /** A message as the app reads it (ImMessage.MessageEntity): the target is the receiver. */
    private static Map<String, Object> entity(Msg m, int type) {
        return map("messageId", String.valueOf(m.id()), "fromUser", m.from(), "content", m.content(),
                "conversation", map("type", type, "target", m.to(), "line", 0), "serverTimestamp", String.valueOf(m.time()));
    }

    private static boolean between(Msg m, String a, String b) {
        return m.from().equals(a) && m.to().equals(b) || m.from().equals(b) && m.to().equals(a);
    }

    private String portrait(StubServer.Account a) {
        return gson.toJson(map("nickDress", null, "headUrlDress", null, "headUrl", a.headUrl, "headBackground", null));
    }

    private static int gender(String g) {
        if (g == null) return 0;
        if (g.matches("\\d{1,2}")) return Integer.parseInt(g);
        return g.equalsIgnoreCase("m") ? 1 : g.equalsIgnoreCase("f") ? 2 : 0;
    }

    /** A strictly increasing time in ms, for the update times that versions compare. */
    private long now() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        return lastTime;
    }

    private static long version(JsonObject p) {
        return lnum(p, "version");
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static long lnum(JsonObject o, String k) {
        try {
            String s = str(o, k);
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int num(JsonObject o, String k) {
        return (int) lnum(o, k);
    }

    private static void log(String line) {
        System.out.println("[stub-im-server] " + line);
    }
}
