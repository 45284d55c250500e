/*
 * Stand-in for the app's servers (not the real servers). One plain JDK HTTP server answers, on one
 * local port, every prefix of the server setting: the community backend (api/), home warranty
 * (warranty/), H5 pages (h5/, shh5/), images (img/), the smart-home cloud (sh/, files on dfs/),
 * downloads (cdn/), the Wi-Fi module's pairing address (jzz/), the intercom server and its door
 * stations (GuardMobile/, Intercom), the app's RSA public key
 * (stub/rsa-public-key), a collection's state (stub/data/{name}; a POST replaces it), Aliyun OSS uploads (oss/, served again under img/) and a reset to the seed
 * data (stub/reset); the kit's LAN gateway (Gateway) starts with it. Answers come from the one seed
 * file seed.json: a table path -> rule (a canned answer, or an operation on a named collection:
 * list, get, add, edit, delete); what the app posts stays in memory, so an added item shows in the
 * next list.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Backend {
    /** The server setting the app reads (CommonLibConfig.SERVER_SETTING). */
    public static final String SETTING = "community.server";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Request fields that are transport, not data of an item. */
    private static final String[] TRANSPORT = {"head", "token", "timestamp", "sign", "sessionId", "appKey", "nonce"};

    private final HttpServer server;
    private final JsonObject seed;
    /** The collections (cars, notices, devices...), changed by what the app posts. */
    final Map<String, JsonArray> data = new LinkedHashMap<>();
    final Crypto crypto;
    /** The kit's LAN gateway, started with this server. */
    final Gateway gateway;
    /** Files the app uploaded to dfs/ (by fid), and downloads under cdn/ (by path). */
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    private int fids;
    private int seq;
    /** How many items the last list had before paging ("@pages"). */
    private int listed;
    /** The user who logged in last (an index into "user"), and the request being answered. */
    int current;
    private JsonObject request;
    /** The accounts (password, SMS code), changed by a new password until the reset. */
    private JsonArray accounts;
    /** The User-Agent of the request being answered ("name|channel|version"). */
    String agent;
    private byte[] image;

    public Backend(int port) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        reset();
        crypto = new Crypto(seed.getAsJsonObject("keys"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
        gateway = new Gateway(this, server.getAddress().getHostString());
    }

    private synchronized void reset() {
        data.clear();
        current = 0;
        accounts = seed.getAsJsonArray("accounts").deepCopy();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("data").entrySet()) {
            data.put(e.getKey(), times(e.getValue().deepCopy(), now).getAsJsonArray());
        }
        files.clear();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("downloads").entrySet()) {
            // a text, or "base64:..." the bytes of a binary file (an archive)
            String text = e.getValue().getAsString();
            files.put(e.getKey(), text.startsWith("base64:") ? java.util.Base64.getDecoder().decode(text.substring(7)) : text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final Pattern TIME = Pattern.compile("@(ago|in)(Text|East8)?:(\\d+)");

    /**
     * Times relative to now (the start, for the seed data): "@ago:N" / "@in:N" milliseconds before /
     * after it, "@agoText:N" as "yyyy-MM-dd HH:mm:ss", "@inEast8:N" the same in China time (Asia/Shanghai).
     */
    private static JsonElement times(JsonElement t, long now) {
        if (t.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) {
                e.setValue(times(e.getValue(), now));
            }
        } else if (t.isJsonArray()) {
            JsonArray a = t.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, times(a.get(i), now));
            }
        } else if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString()) {
            Matcher m = TIME.matcher(t.getAsString());
            if (m.matches()) {
                long at = now + (m.group(1).equals("ago") ? -1 : 1) * Long.parseLong(m.group(3));
                if (m.group(2) == null) {
                    return new JsonPrimitive(at);
                }
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (m.group(2).equals("East8")) {
                    f.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
                }
                return new JsonPrimitive(f.format(new java.util.Date(at)));
            }
        }
        return t;
    }

    /** The base address the setting takes, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * For tests and the README's start: one backend per JVM, on a free port, with the setting
     * pointed at it. A setting that is already there (set by an earlier start) is kept.
     */
    public static synchronized String startOnce() {
        String url = System.getProperty(SETTING);
        if (url == null) {
            try {
                url = new Backend(0).url();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(SETTING, url);
        }
        return url;
    }

    public static void main(String[] args) throws IOException {
        Backend b = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in backend on " + b.url() + " (-D" + SETTING + "=" + b.url() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/").substring(1);
            int slash = path.indexOf('/');
            String prefix = slash < 0 ? path : path.substring(0, slash);
            String rest = slash < 0 ? "" : path.substring(slash + 1);
            switch (prefix) {
                case "img":
                    // a picture the app uploaded to oss/, else a placeholder PNG
                    byte[] uploaded = files.get(path);
                    send(ex, 200, uploaded != null ? "application/octet-stream" : "image/png", uploaded != null ? uploaded : image());
                    return;
                case "oss":
                    oss(ex, rest);
                    return;
                case "stub":
                    if (rest.equals("reset")) {
                        // back to the seed data, for a test that needs the seeded state
                        reset();
                        send(ex, 200, "text/plain", "reset".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    if (rest.startsWith("data/")) {
                        // a collection as it stands (what the app has posted, e.g. stub/data/elevatorLogs);
                        // POST a JSON array: the collection from now on (a newer app version...), until stub/reset
                        JsonArray c;
                        if (ex.getRequestMethod().equals("POST")) {
                            c = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
                            synchronized (this) {
                                data.put(rest.substring(5), c);
                            }
                        }
                        synchronized (this) {
                            c = data.getOrDefault(rest.substring(5), new JsonArray()).deepCopy();
                        }
                        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(c).getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    // the app's RSA public key (which RSACoder reads)
                    send(ex, 200, "text/plain", crypto.publicKey().getBytes(StandardCharsets.UTF_8));
                    return;
                case "jzz":
                    // the Wi-Fi module's own access point (GMake pairing): it answers its MAC address
                    send(ex, 200, "application/json", "{\"mac\":\"A0B1C2D3E4F5\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                case "GuardMobile": {
                    JsonObject answer;
                    Request req = Request.read(ex, crypto);
                    synchronized (this) {
                        answer = Intercom.run(this, rest, req.params);
                    }
                    send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                case "h5":
                case "shh5":
                    page(ex, rest.isEmpty() ? prefix : rest);
                    return;
                case "dfs":
                    if (!rest.startsWith("dir/")) {
                        dfs(ex, rest);
                        return;
                    }
                    api(ex, prefix, rest);
                    return;
                case "cdn":
                    // downloads: a seeded file, a plug-in's package (made from its entry), else a few bytes standing for the file
                    byte[] file = files.get(path);
                    if (file == null) {
                        synchronized (this) {
                            file = Specials.pluginPackage(this, path);
                        }
                    }
                    send(ex, 200, "application/octet-stream", file != null ? file : ("stand-in download " + rest).getBytes(StandardCharsets.UTF_8));
                    return;
                case "api":
                case "warranty":
                    if (rest.endsWith(".html")) {
                        page(ex, rest);
                        return;
                    }
                case "sh":
                    api(ex, prefix, rest);
                    return;
                case "pelreren":
                    // a path the app writes with a leading "/", which leaves the api base: served from the api table
                    api(ex, "api", path);
                    return;
                default:
                    send(ex, 404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The smart-home file server (a SeaweedFS-like dfs): dir/assign hands out a fid (a rule in
     * seed.json), POST dfs/{fid} stores the multipart file, GET returns it, DELETE (or the kit's GET
     * with its API headers) drops it.
     */
    private void dfs(HttpExchange ex, String fid) throws IOException {
        String method = ex.getRequestMethod();
        if (method.equals("POST") || method.equals("PUT")) {
            Request req = Request.read(ex, crypto);
            files.put(fid, req.file == null ? new byte[0] : req.file);
            send(ex, 200, "application/json", ("{\"code\":200,\"msg\":\"成功\",\"name\":\"" + fid + "\",\"size\":" + files.get(fid).length + "}").getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("DELETE") || ex.getRequestHeaders().containsKey("clientType")) {
            // the kit deletes a file with a GET of its address carrying its API headers (CommonService.deleteFile)
            files.remove(fid);
            send(ex, 200, "application/json", "{\"code\":200,\"msg\":\"成功\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            byte[] file = files.get(fid);
            send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
        }
    }

    /**
     * Aliyun OSS (CommonLibConfig.OSS_ENDPOINT = setting + "oss", path style): PUT oss/{bucket}/{key}
     * stores the object, which the app then shows as IMG_SERVER + key; the answer carries its ETag
     * and CRC-64 as OSS does (the SDK compares the CRC with its own when asked to).
     */
    private void oss(HttpExchange ex, String bucketAndKey) throws IOException {
        int slash = bucketAndKey.indexOf('/');
        String key = slash < 0 ? "" : bucketAndKey.substring(slash + 1);
        if (ex.getRequestMethod().equals("PUT") && !key.isEmpty()) {
            byte[] body = ex.getRequestBody().readAllBytes();
            files.put("img/" + key, body);
            long crc = -1L;
            for (byte b : body) {
                crc ^= b & 0xFF;
                for (int i = 0; i < 8; i++) {
                    crc = (crc >>> 1) ^ (0xC96C5795D7870F42L & -(crc & 1));
                }
            }
            String md5;
            try {
                md5 = String.format("%032X", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(body)));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", "stand-in-" + files.size());
            ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(~crc));
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        send(ex, 404, "text/plain", new byte[0]);
    }

    /** A new file id and the address uploads go to (http:// + publicUrl + "/" + fid). */
    synchronized JsonObject assign() {
        JsonObject o = new JsonObject();
        o.addProperty("fid", "3," + Integer.toHexString(0x1000 + ++fids));
        o.addProperty("publicUrl", url().substring("http://".length()) + "dfs");
        o.addProperty("url", url().substring("http://".length()) + "dfs");
        o.addProperty("count", 1);
        return o;
    }

    /** H5 pages and documents: a small page named by its path. */
    private static void page(HttpExchange ex, String title) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>stand-in page</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The community backend, warranty and the smart-home cloud: a JSON envelope. */
    private void api(HttpExchange ex, String prefix, String path) throws IOException {
        Request req = Request.read(ex, crypto);
        boolean sh = prefix.equals("sh") || prefix.equals("dfs");
        JsonObject rule = rule(prefix, ex.getRequestMethod(), path, req.params);
        JsonObject answer;
        synchronized (this) {
            agent = ex.getRequestHeaders().getFirst("User-Agent");
            answer = answer(sh, path, rule, req.params);
        }
        if (answer.has("raw")) {
            send(ex, 200, "text/plain; charset=utf-8", answer.get("raw").getAsString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        // "{base}" in the seed's texts stands for this server's address
        String json = GSON.toJson(answer).replace("{base}", url());
        if (req.encrypted) {
            json = crypto.encode3des(json);
        }
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The rule of a path: "METHOD path" before "path"; a last segment that names an item
     * ("locksecret/12") matches "path/*" and comes as the request's field "id".
     */
    private JsonObject rule(String prefix, String method, String path, JsonObject p) {
        JsonObject routes = seed.getAsJsonObject("routes").getAsJsonObject(prefix.equals("dfs") ? "sh" : prefix);
        String any = path.contains("/") ? path.substring(0, path.lastIndexOf('/')) + "/*" : null;
        for (String key : new String[] {method + " " + path, path, method + " " + any, any}) {
            JsonElement r = key == null ? null : routes.get(key);
            if (r != null && r.isJsonObject()) {
                if (key.endsWith("/*")) {
                    p.addProperty("id", path.substring(path.lastIndexOf('/') + 1));
                }
                return r.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    JsonObject answer(boolean sh, String path, JsonObject rule, JsonObject p) {
        request = p;
        if (rule.has("by")) {
            // {"by": {"field": {"value": {...}}}}: the rule with other fields for that value of the request's field
            Map.Entry<String, JsonElement> by = rule.getAsJsonObject("by").entrySet().iterator().next();
            JsonElement variant = by.getValue().getAsJsonObject().get(String.valueOf(str(p, by.getKey())));
            if (variant != null) {
                rule = merge(rule.deepCopy(), variant.getAsJsonObject());
            }
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", sh ? 200 : 10000);
        env.addProperty(sh ? "msg" : "desc", "成功");
        String special = str(rule, "do");
        if (special != null) {
            JsonObject out = Specials.run(this, special, rule, p);
            if (out != null) {
                return out.has("code") || out.has("raw") ? out : merge(env, out);
            }
        }
        if (staleSession(p, sh)) {
            // the community app logs out on -10001, the smart-home kit on 29
            env.addProperty("code", sh ? 29 : -10001);
            env.addProperty(sh ? "msg" : "desc", "登录已失效，请重新登录");
            return env;
        }
        if (rule.has("also")) {
            // other collections the same request changes
            for (JsonElement also : rule.getAsJsonArray("also")) {
                operate(path, also.getAsJsonObject(), p);
            }
        }
        JsonElement out = rule.has("c") ? operate(path, rule, p) : null;
        if (rule.has("then")) {
            // a special that follows the operations (what else the change touches)
            Specials.run(this, str(rule, "then"), rule, p);
        }
        JsonElement r = rule.has("r") ? resolve(rule.get("r"), out, p) : out;
        if (r != null) {
            env.add(sh ? "data" : "result", r);
        }
        if (rule.has("code")) {
            env.add("code", rule.get("code"));
        }
        JsonElement body = rule.has("body") ? resolve(rule.get("body"), out, p) : null;
        if (body != null && body.isJsonObject()) {
            merge(env, body.getAsJsonObject());
        }
        return env;
    }

    /** A session the app sends that is not one login handed out. */
    private boolean staleSession(JsonObject p, boolean sh) {
        String s = session(p);
        if (s == null || s.isEmpty()) {
            return false;
        }
        if (sh) {
            return !s.equals(str(data.get("shUser").get(0).getAsJsonObject(), "sessionId"));
        }
        return userOf(s) == null && !s.equals(str(account(), "touristSessionId"));
    }

    private static String session(JsonObject p) {
        JsonElement head = p.get("head");
        return head != null && head.isJsonObject() ? str(head.getAsJsonObject(), "sessionId") : str(p, "sessionId");
    }

    /** The user of a session, or null. */
    JsonObject userOf(String session) {
        for (JsonElement u : data.get("user")) {
            if (String.valueOf(session).equals(str(u.getAsJsonObject(), "sessionId"))) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user of the request: the one whose session it sends, else the one who logged in last. */
    JsonObject user() {
        JsonObject u = request == null ? null : userOf(session(request));
        return u != null ? u : data.get("user").get(Math.min(current, data.get("user").size() - 1)).getAsJsonObject();
    }

    /** The account (password, SMS code) of a mobile number, or null. */
    JsonObject account(String mobile) {
        for (JsonElement a : accounts) {
            if (a.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject account() {
        return accounts.get(0).getAsJsonObject();
    }

    private static final Pattern DELETE = Pattern.compile("del|remove|unbind|clean|clear");
    private static final Pattern EDIT = Pattern.compile("update|edit|modify|change|rename|set|sort|rank|operate|switch|read");
    private static final Pattern ADD = Pattern.compile("add|save|create|insert|apply|submit|bind|upload|new");
    private static final Pattern GET = Pattern.compile("detail|info|byid|one$");

    /** The rule's operation on its collection; the operation comes from the rule or the path's last name. */
    private JsonElement operate(String path, JsonObject rule, JsonObject p) {
        JsonArray list = data.computeIfAbsent(str(rule, "c"), k -> new JsonArray());
        String op = opOf(path, rule, p);
        JsonObject q = p.deepCopy();
        if (rule.has("map")) {
            for (Map.Entry<String, JsonElement> e : rule.getAsJsonObject("map").entrySet()) {
                if (q.has(e.getKey())) {
                    q.add(e.getValue().getAsString(), q.remove(e.getKey()));
                }
            }
        }
        String id = rule.has("id") ? str(rule, "id") : "id";
        JsonElement key = q.get(id);
        switch (op) {
            case "add":
                JsonObject found = find(list, id, key);
                if (found != null) {
                    return fill(found, q);
                }
                JsonObject item = rule.has("new") ? resolve(rule.get("new"), null, p).getAsJsonObject() : new JsonObject();
                fill(item, q);
                if (rule.has("blank")) {
                    // {"field": value}: the value for a field the request leaves empty ("" where a number is read)
                    for (Map.Entry<String, JsonElement> e : rule.getAsJsonObject("blank").entrySet()) {
                        if (str(item, e.getKey()) == null || str(item, e.getKey()).isEmpty()) {
                            item.add(e.getKey(), e.getValue());
                        }
                    }
                }
                if (str(item, id) == null || str(item, id).isEmpty()) {
                    item.add(id, nextId(list, id));
                }
                if (rule.has("number") && !item.has(str(rule, "number"))) {
                    // a second id the item needs (a device added by its serial also gets a deviceId)
                    item.add(str(rule, "number"), nextId(list, str(rule, "number")));
                }
                if (rule.has("append")) {
                    // a list the app shows in the order added
                    list.add(item);
                    return item;
                }
                // the newest first, as the lists show them
                JsonArray now = new JsonArray();
                now.add(item);
                now.addAll(list);
                data.put(str(rule, "c"), now);
                return item;
            case "edit":
                JsonObject set = rule.has("set") ? resolve(rule.get("set"), null, p).getAsJsonObject() : q;
                if (rule.has("all")) {
                    for (JsonElement e : filter(list, rule, q)) {
                        fill(e.getAsJsonObject(), set);
                    }
                    return JsonNull.INSTANCE;
                }
                found = null;
                for (String k : ids(key)) {
                    JsonObject e = find(list, id, new JsonPrimitive(k));
                    if (e != null) {
                        if (rule.has("keep")) {
                            // {"list": "key"}: the entries of a list the request sends keep what the item's entry with
                            // the same key holds and they leave out (a device's attribute states, which the app doesn't send)
                            Map.Entry<String, JsonElement> keep = rule.getAsJsonObject("keep").entrySet().iterator().next();
                            String by = keep.getValue().getAsString();
                            JsonArray sent = set.has(keep.getKey()) && e.has(keep.getKey()) ? set.getAsJsonArray(keep.getKey()) : new JsonArray();
                            for (int i = 0; i < sent.size(); i++) {
                                JsonObject own = find(e.getAsJsonArray(keep.getKey()), by, sent.get(i).getAsJsonObject().get(by));
                                if (own != null) {
                                    sent.set(i, merge(own.deepCopy(), sent.get(i).getAsJsonObject()));
                                }
                            }
                        }
                        found = fill(e, set);
                        if (rule.has("inc")) {
                            // counters the request raises (an enrolment, a praise...)
                            for (Map.Entry<String, JsonElement> c : rule.getAsJsonObject("inc").entrySet()) {
                                long n = e.has(c.getKey()) ? (long) Double.parseDouble(e.get(c.getKey()).getAsString()) : 0;
                                e.addProperty(c.getKey(), n + c.getValue().getAsLong());
                            }
                        }
                    }
                }
                return found == null ? JsonNull.INSTANCE : found;
            case "delete":
                for (String k : ids(key == null ? q.get(id + "s") : key)) {
                    JsonObject gone = find(list, id, new JsonPrimitive(k));
                    if (gone != null) {
                        list.remove(gone);
                    }
                }
                return JsonNull.INSTANCE;
            case "sort":
                // the items the request lists (by id, in the rule's "key" field), in that order, first
                JsonArray sorted = new JsonArray();
                for (String k : ids(q.get(str(rule, "key")))) {
                    JsonObject e = find(list, id, new JsonPrimitive(k));
                    if (e != null && !sorted.contains(e)) {
                        sorted.add(e);
                    }
                }
                for (JsonElement e : list) {
                    if (!sorted.contains(e)) {
                        sorted.add(e);
                    }
                }
                data.put(str(rule, "c"), sorted);
                return JsonNull.INSTANCE;
            case "clear":
                for (JsonElement e : filter(list, rule, q)) {
                    list.remove(e);
                }
                return JsonNull.INSTANCE;
            case "get":
                // the item the request names (among those its "f" fields pick); else the rule's "none", else the first
                JsonArray of = rule.has("f") ? filter(list, rule, q) : list;
                found = find(of, id, key);
                if (found == null && rule.has("none")) {
                    return resolve(rule.get("none"), null, p);
                }
                return found != null ? found : of.size() > 0 ? of.get(0) : JsonNull.INSTANCE;
            case "tree":
                // each item with its children from other collections: "tree": [child, key, grandchild, key...]
                JsonArray items = filter(list, rule, q).deepCopy();
                for (JsonElement e : items) {
                    nest(e.getAsJsonObject(), rule.getAsJsonArray("tree"), 0);
                }
                return items;
            default:
                JsonArray all = after(filter(list, rule, q), id, rule.has("after") ? q.get(str(rule, "after")) : null);
                listed = all.size();
                if (rule.has("shuffle")) {
                    // a random pick each time (the home page's garbage item)
                    java.util.List<JsonElement> mixed = new java.util.ArrayList<>();
                    all.forEach(mixed::add);
                    java.util.Collections.shuffle(mixed);
                    all = new JsonArray();
                    mixed.forEach(all::add);
                }
                return page(all, rule, p);
        }
    }

    /** Adds to the item the child collection's items that share its key (and so on down). */
    private void nest(JsonObject item, JsonArray tree, int level) {
        if (level + 1 >= tree.size()) {
            return;
        }
        String child = tree.get(level).getAsString();
        String key = tree.get(level + 1).getAsString();
        JsonArray children = new JsonArray();
        for (JsonElement e : data.computeIfAbsent(child, k -> new JsonArray())) {
            if (same(String.valueOf(str(item, key)), String.valueOf(str(e.getAsJsonObject(), key)))) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                nest(c, tree, level + 2);
                children.add(c);
            }
        }
        item.add(child, children);
    }

    private static String opOf(String path, JsonObject rule, JsonObject p) {
        JsonElement op = rule.get("op");
        if (op != null && op.isJsonObject()) {
            // {"param": {"value": "op"}}: the operation named by a field of the request
            Map.Entry<String, JsonElement> by = op.getAsJsonObject().entrySet().iterator().next();
            String v = str(p, by.getKey());
            JsonElement o = v == null ? null : by.getValue().getAsJsonObject().get(v);
            return o == null ? "list" : o.getAsString();
        }
        if (op != null) {
            return op.getAsString();
        }
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        return DELETE.matcher(name).find() ? "delete" : GET.matcher(name).find() ? "get"
                : EDIT.matcher(name).find() ? "edit" : ADD.matcher(name).find() ? "add" : "list";
    }

    /**
     * Items whose fields named in the rule's "f" equal the request's (when it sends them; -1 is any),
     * whose fields have the values of the rule's "where" ("!value": not that value; a list: any of
     * them), that hold the request's text in the rule's "like" fields, that pass its "cmp"
     * comparisons, and that the request's user has an entry for in the rule's "mine" collection.
     */
    private JsonArray filter(JsonArray list, JsonObject rule, JsonObject q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            boolean keep = true;
            if (rule.has("f")) {
                for (JsonElement f : rule.getAsJsonArray("f")) {
                    String want = str(q, f.getAsString());
                    String have = str(e.getAsJsonObject(), f.getAsString());
                    keep &= want == null || want.isEmpty() || want.equals("-1") || same(want, String.valueOf(have));
                }
            }
            if (rule.has("where")) {
                for (Map.Entry<String, JsonElement> w : rule.getAsJsonObject("where").entrySet()) {
                    String have = String.valueOf(str(e.getAsJsonObject(), w.getKey()));
                    if (w.getValue().isJsonArray()) {
                        // ["a", "b"]: any of these values
                        boolean any = false;
                        for (JsonElement v : w.getValue().getAsJsonArray()) {
                            any |= same(v.getAsString(), have);
                        }
                        keep &= any;
                        continue;
                    }
                    // "!value": any other value
                    String want = w.getValue().getAsString();
                    boolean not = want.startsWith("!");
                    keep &= not != same(not ? want.substring(1) : want, have);
                }
            }
            if (rule.has("like")) {
                // the request's text anywhere in the field (a search)
                for (JsonElement f : rule.getAsJsonArray("like")) {
                    String want = str(q, f.getAsString());
                    keep &= want == null || want.isEmpty() || String.valueOf(str(e.getAsJsonObject(), f.getAsString())).contains(want);
                }
            }
            if (rule.has("cmp")) {
                // [field, "<" | ">=" | "<=", request field]: numbers compared when the request sends one (not 0)
                for (JsonElement c : rule.getAsJsonArray("cmp")) {
                    JsonArray t = c.getAsJsonArray();
                    String want = str(q, t.get(2).getAsString());
                    String have = str(e.getAsJsonObject(), t.get(0).getAsString());
                    if (want != null && !want.isEmpty() && !same(want, "0") && !want.equals("-1") && have != null) {
                        int d = Double.compare(Double.parseDouble(have), Double.parseDouble(want));
                        String op = t.get(1).getAsString();
                        keep &= op.equals("<") ? d < 0 : op.equals(">=") ? d >= 0 : d <= 0;
                    }
                }
            }
            if (rule.has("mine")) {
                // [collection, field]: an entry of the request's user there has the item's field (my enrolments...)
                JsonArray mine = rule.getAsJsonArray("mine");
                String field = mine.get(1).getAsString();
                boolean found = false;
                for (JsonElement m : data.computeIfAbsent(mine.get(0).getAsString(), k -> new JsonArray())) {
                    found |= same(String.valueOf(str(m.getAsJsonObject(), field)), String.valueOf(str(e.getAsJsonObject(), field)))
                            && same(String.valueOf(str(m.getAsJsonObject(), "userId")), String.valueOf(str(user(), "userId")));
                }
                keep &= found;
            }
            if (keep) {
                out.add(e);
            }
        }
        return out;
    }

    /** The items after the one the request names (a list that pages by its last item's id). */
    private static JsonArray after(JsonArray list, String id, JsonElement last) {
        JsonObject from = find(list, id, last);
        if (from == null) {
            return list;
        }
        JsonArray out = new JsonArray();
        boolean past = false;
        for (JsonElement e : list) {
            if (past) {
                out.add(e);
            }
            past |= e == from;
        }
        return out;
    }

    /** Pages from 1 (or from the rule's "base"); a page past the end is empty. */
    private static JsonArray page(JsonArray list, JsonObject rule, JsonObject p) {
        String no = first(p, "pageNo", "pageNum", "page", "currentPage", "currPage", "pageIndex", "pageNumber", "current");
        int base = rule.has("base") ? rule.get("base").getAsInt() : 1;
        int n = no == null ? base : (int) Double.parseDouble(no);
        String size = first(p, "pageSize", "size", "rows", "limit");
        int s = size == null ? Integer.MAX_VALUE : (int) Double.parseDouble(size);
        JsonArray out = new JsonArray();
        long from = (long) (n - base) * s;
        for (int i = 0; i < list.size(); i++) {
            if (i >= from && i < from + s) {
                out.add(list.get(i));
            }
        }
        return out;
    }

    private static String first(JsonObject p, String... names) {
        for (String n : names) {
            String v = str(p, n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray list, String id, JsonElement key) {
        if (key == null || key.isJsonNull() || !key.isJsonPrimitive()) {
            return null;
        }
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(id);
            if (v != null && v.isJsonPrimitive() && same(v.getAsString(), key.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** "5" and "5.0" are the same id (Gson reads numbers of a map as doubles). */
    static boolean same(String a, String b) {
        return a.equals(b) || a.replaceAll("\\.0$", "").equals(b.replaceAll("\\.0$", ""));
    }

    private static Iterable<String> ids(JsonElement key) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (key != null && key.isJsonArray()) {
            for (JsonElement e : key.getAsJsonArray()) {
                out.add(e.isJsonObject() ? String.valueOf(str(e.getAsJsonObject(), "id")) : e.getAsString());
            }
        } else if (key != null && !key.isJsonNull()) {
            for (String s : key.getAsString().split(",")) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** The next number after the collection's ids, as a number or a string like them. */
    private static JsonElement nextId(JsonArray list, String id) {
        long max = 1000;
        boolean strings = false;
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(id);
            if (v != null && v.isJsonPrimitive()) {
                strings |= !v.getAsJsonPrimitive().isNumber();
                try {
                    max = Math.max(max, (long) Double.parseDouble(v.getAsString()));
                } catch (NumberFormatException name) {
                    max = Math.max(max, 1000 + list.size());
                }
            }
        }
        return strings ? new JsonPrimitive(String.valueOf(max + 1)) : new JsonPrimitive(max + 1);
    }

    /** The posted fields into the item (transport fields left out). */
    private static JsonObject fill(JsonObject item, JsonObject q) {
        for (Map.Entry<String, JsonElement> e : q.entrySet()) {
            if (!java.util.Arrays.asList(TRANSPORT).contains(e.getKey())) {
                item.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return item;
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
        return into;
    }

    /**
     * A template: "@" is the operation's output ("@.field" a field of it, "#" how many items it has), "@me" the request's user
     * ("@me.field"), "@name" a collection,
     * "@name.N" its N-th item ("@name.N.field" a field of it), "@name?field=value" its items with
     * that value ("=$field": the request's; ".first" after it: the first or null, ".first.field" a field of it), "#name" its size, "$field" a field of the request ("{$field}" inside a text, and
     * "{@.field}" the output's),
     * "@now" the time ("@in:N"... as for the seed data), "{seq}" a counted number, "@pages" the page
     * count of the list just made; everything else is
     * taken as written.
     */
    JsonElement resolve(JsonElement t, JsonElement out, JsonObject p) {
        if (t.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) {
                o.add(e.getKey(), resolve(e.getValue(), out, p));
            }
            return o;
        }
        if (t.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) {
                a.add(resolve(e, out, p));
            }
            return a;
        }
        if (!t.isJsonPrimitive() || !t.getAsJsonPrimitive().isString()) {
            return t;
        }
        String s = t.getAsString();
        if (s.equals("@")) {
            return out == null ? JsonNull.INSTANCE : out;
        }
        if (s.equals("#")) {
            // how many items the operation gave (a count of the listed items)
            return new JsonPrimitive(out != null && out.isJsonArray() ? out.getAsJsonArray().size() : 0);
        }
        if (TIME.matcher(s).matches()) {
            return times(t, System.currentTimeMillis());
        }
        if (s.contains("{seq}")) {
            // a number counted up per use, for order numbers
            return new JsonPrimitive(s.replace("{seq}", String.valueOf(++seq)));
        }
        if (s.contains("{$") || s.contains("{@.")) {
            // "{$field}" in a text: the request's field; "{@.field}": the output's
            Matcher f = Pattern.compile("\\{(\\$|@\\.)(\\w+)}").matcher(s);
            StringBuffer b = new StringBuffer();
            while (f.find()) {
                JsonObject from = f.group(1).equals("$") ? p : out != null && out.isJsonObject() ? out.getAsJsonObject() : null;
                f.appendReplacement(b, Matcher.quoteReplacement(String.valueOf(str(from, f.group(2)))));
            }
            return new JsonPrimitive(f.appendTail(b).toString());
        }
        if (s.equals("@me") || s.startsWith("@me.")) {
            JsonObject me = user();
            return s.equals("@me") ? me : me.has(s.substring(4)) ? me.get(s.substring(4)) : JsonNull.INSTANCE;
        }
        if (s.startsWith("@.")) {
            JsonElement v = out != null && out.isJsonObject() ? out.getAsJsonObject().get(s.substring(2)) : null;
            return v == null ? JsonNull.INSTANCE : v;
        }
        if (s.equals("@pages")) {
            String size = first(p, "pageSize", "size", "rows", "limit");
            int per = size == null ? Math.max(listed, 1) : (int) Double.parseDouble(size);
            return new JsonPrimitive(Math.max(1, (listed + per - 1) / per));
        }
        if (s.equals("@now")) {
            return new JsonPrimitive(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        }
        Matcher w = Pattern.compile("@(\\w+)\\?(\\w+)=(\\$?\\w+)(\\.first)?(?:\\.(\\w+))?").matcher(s);
        if (w.matches() && data.containsKey(w.group(1))) {
            JsonObject where = new JsonObject();
            where.addProperty(w.group(2), w.group(3).startsWith("$") ? str(p, w.group(3).substring(1)) : w.group(3));
            JsonObject f = new JsonObject();
            f.add("f", new JsonArray());
            f.getAsJsonArray("f").add(w.group(2));
            JsonArray items = filter(data.get(w.group(1)), f, where);
            // ".first": the one item, or null (".first.field": a field of it)
            JsonElement one = items.size() > 0 ? items.get(0) : JsonNull.INSTANCE;
            if (w.group(5) != null) {
                one = one.isJsonObject() && one.getAsJsonObject().has(w.group(5)) ? one.getAsJsonObject().get(w.group(5)) : JsonNull.INSTANCE;
            }
            return w.group(4) == null ? items : one;
        }
        Matcher m = Pattern.compile("([@#$])(\\w+)(?:\\.(\\d+))?(?:\\.(\\w+))?").matcher(s);
        if (!m.matches()) {
            return t;
        }
        if (m.group(1).equals("$")) {
            JsonElement v = p.get(m.group(2));
            return v == null ? JsonNull.INSTANCE : v;
        }
        JsonArray list = data.get(m.group(2));
        if (list == null) {
            return t;
        }
        if (m.group(1).equals("#")) {
            return new JsonPrimitive(list.size());
        }
        if (m.group(3) != null) {
            int i = Integer.parseInt(m.group(3));
            JsonElement item = i < list.size() ? list.get(i) : JsonNull.INSTANCE;
            return m.group(4) == null || !item.isJsonObject() ? item : item.getAsJsonObject().has(m.group(4)) ? item.getAsJsonObject().get(m.group(4)) : JsonNull.INSTANCE;
        }
        return list;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private synchronized byte[] image() throws IOException {
        if (image == null) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xB0BEC5));
            g.fillRect(0, 0, 96, 96);
            g.setColor(new Color(0x546E7A));
            g.fillOval(28, 28, 40, 40);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            image = png.toByteArray();
        }
        return image;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** What the app sent: query, form, JSON or 3DES-encrypted JSON body, multipart text parts. */
    static final class Request {
        final JsonObject params = new JsonObject();
        boolean encrypted;
        /** The bytes of an uploaded file part. */
        byte[] file;

        static Request read(HttpExchange ex, Crypto crypto) throws IOException {
            Request r = new Request();
            r.form(ex.getRequestURI().getRawQuery());
            byte[] bytes = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(bytes, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                r.multipart(new String(bytes, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
            } else if (body.startsWith("{")) {
                merge(r.params, JsonParser.parseString(body).getAsJsonObject());
            } else if (type.contains("x-www-form-urlencoded")) {
                r.form(body);
            } else if (!body.isEmpty()) {
                // an encrypted call without params ("null") has no fields
                JsonElement plain = JsonParser.parseString(crypto.decode3des(body));
                if (plain.isJsonObject()) {
                    merge(r.params, plain.getAsJsonObject());
                }
                r.encrypted = true;
            }
            return r;
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                params.add(k, v.startsWith("{") || v.startsWith("[") ? parseOr(v) : new JsonPrimitive(v));
            }
        }

        private static JsonElement parseOr(String v) {
            try {
                return JsonParser.parseString(v);
            } catch (RuntimeException notJson) {
                return new JsonPrimitive(v);
            }
        }

        /** Text parts become fields; a file part is kept, its name as the field "file". */
        private void multipart(String body, String boundary) {
            for (String part : body.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find()) {
                    continue;
                }
                byte[] value = part.substring(split + 4).replaceAll("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1);
                Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (filename.find()) {
                    file = value;
                    params.addProperty("file", filename.group(1));
                } else {
                    params.addProperty(name.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
        }
    }
}
