/*
 * Serves a JSON HTTP API on the loopback address from data read out of a seed file, which the
 * constructor loads into in-memory lists, giving each user a random UserToken before building the
 * AccountApi, CardApi and ContentApi objects with this instance and then starting the server. Each
 * request is turned into a Req, which holds the path without outer slashes, the query, and a form,
 * multipart or JSON body. dispatch then looks for an exact "METHOD path" route and falls back to
 * templates whose {…} segments fill Req.args. Next it resolves a "bearer" Authorization header
 * through byAccess to an unexpired session user, answering 401 when a route needs one and none is
 * found. JSON, state and number-format errors become 400, other exceptions become 500, and a null
 * body is sent with no content. newSession stores one Session under both its access and refresh
 * tokens, so expireSessions and dropSessions act on the objects that both maps share.
 */
package it.mivonix.iperbimbo.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend (IperBimboApis) and for the Google place web service PlaceApi
 * calls, on localhost. Content comes from stubs/server/seed.json; accounts, devices, sessions,
 * cards and participations live in memory, fresh for every instance.
 * <pre>StubServer s = StubServer.start(0); s.baseUrl(); s.stop();</pre>
 */
public class StubServer {

    interface Handler { Res handle(Req r) throws Exception; }

    record Route(boolean auth, Handler h) { }

    record Res(int code, String body, String type) {
        Res withCode(int c) { return new Res(c, body, type); }
    }

    static final class Req {
        String method, path, auth, fileName;
        byte[] file;
        JsonElement json;
        JsonObject user;
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        final List<String> args = new ArrayList<>();

        String p(String key) { return form.containsKey(key) ? form.get(key) : query.get(key); }
    }

    static final class Session {
        JsonObject user;
        String access, refresh, deviceToken;
        long expires;
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject seed, cfg;
    final List<JsonObject> users, fidelity, otherCards, stores, contests, participations = new ArrayList<>();
    final Map<String, String[]> devices = new HashMap<>();
    final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    final Map<String, String> pins = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    String lastPin;
    private final HttpServer http;

    StubServer(int port, Path seedFile) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        cfg = seed.getAsJsonObject("Config");
        users = objs("Utenti");
        fidelity = objs("CarteFidelity");
        otherCards = objs("AltreCarte");
        stores = objs("PuntiVendita");
        contests = objs("Concorsi");
        for (JsonObject u : users) u.addProperty("UserToken", token());
        new AccountApi(this);
        new CardApi(this);
        new ContentApi(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts on port (0 = a free one) with the seed file found from the working directory. */
    public static StubServer start(int port) throws IOException {
        return start(port, findSeed());
    }

    public static StubServer start(int port, Path seedFile) throws IOException {
        return new StubServer(port, seedFile);
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last confirmation PIN "sent" by SendConfirmationMerge (it is also printed). */
    public String lastPin() {
        return lastPin;
    }

    /** Makes every access token stale, so the next authorized call gets 401 and must refresh. */
    public void expireSessions() {
        for (Session s : byAccess.values()) s.expires = 0;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Paths.get(args[1]) : findSeed());
        System.out.println(s.baseUrl());
    }

    static Path findSeed() {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) return Paths.get(prop);
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path p = d.resolve("stubs/server/seed.json");
            if (Files.exists(p)) return p;
        }
        throw new IllegalStateException("stubs/server/seed.json not found");
    }

    // ---- routing

    void on(String method, String path, boolean auth, Handler h) {
        routes.put(method + " " + path, new Route(auth, h));
    }

    private void exchange(HttpExchange ex) throws IOException {
        Res res;
        try {
            res = dispatch(parse(ex));
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            res = msg(400, "Message", "Richiesta non valida");
        } catch (Exception e) {
            e.printStackTrace();
            res = msg(500, "Message", "Errore interno");
        }
        byte[] b = res.body() == null ? null : res.body().getBytes(UTF_8);
        if (b != null) ex.getResponseHeaders().set("Content-Type", res.type() + "; charset=utf-8");
        ex.sendResponseHeaders(res.code(), b == null ? -1 : b.length);
        if (b != null) ex.getResponseBody().write(b);
        ex.close();
    }

    private Res dispatch(Req r) throws Exception {
        Route route = routes.get(r.method + " " + r.path);
        if (route == null) {
            String[] have = r.path.split("/");
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                String[] k = e.getKey().split(" ", 2), want = k[1].split("/");
                if (!k[0].equals(r.method) || want.length != have.length || !k[1].contains("{")) continue;
                List<String> args = new ArrayList<>();
                boolean ok = true;
                for (int i = 0; i < want.length && ok; i++) {
                    if (want[i].startsWith("{")) args.add(have[i]);
                    else ok = want[i].equals(have[i]);
                }
                if (ok) {
                    route = e.getValue();
                    r.args.addAll(args);
                    break;
                }
            }
        }
        if (route == null) return msg(404, "Message", "Risorsa non trovata");
        r.user = user(r.auth);
        if (route.auth() && r.user == null)
            return msg(401, "Message", "Authorization has been denied for this request.");
        return route.h().handle(r);
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        decode(ex.getRequestURI().getRawQuery(), r.query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("application/x-www-form-urlencoded")) decode(new String(body, UTF_8), r.form);
        else if (ct.startsWith("multipart/form-data")) multipart(body, ct, r);
        else if (body.length > 0) r.json = JsonParser.parseString(new String(body, UTF_8));
        return r;
    }

    private static void decode(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\""),
            FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private static void multipart(byte[] body, String ct, Req r) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            Matcher f = FILE.matcher(head), n = NAME.matcher(head);
            if (f.find()) {
                r.fileName = f.group(1);
                r.file = data.getBytes(ISO_8859_1);
            } else if (n.find()) {
                r.form.put(n.group(1), new String(data.getBytes(ISO_8859_1), UTF_8));
            }
        }
    }

    // ---- sessions

    JsonObject user(String authorization) {
        if (authorization == null) return null;
        String[] t = authorization.trim().split("\\s+");
        Session s = t.length == 2 && t[0].equalsIgnoreCase("bearer") ? byAccess.get(t[1]) : null;
        return s != null && s.expires > System.currentTimeMillis() ? s.user : null;
    }

    /** A new access/refresh pair for the user, in the OAuth shape the app reads. */
    JsonObject newSession(JsonObject user, String deviceToken) {
        Session s = new Session();
        s.user = user;
        s.deviceToken = deviceToken;
        s.access = token();
        s.refresh = token();
        long seconds = cfg.get("DurataSessioneSecondi").getAsLong();
        s.expires = System.currentTimeMillis() + seconds * 1000;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return obj("access_token", s.access, "token_type", "bearer", "expires_in", seconds,
                "refresh_token", s.refresh, "userName", str(user, "DesEmail"));
    }

    void dropSessions(JsonObject user) {
        byAccess.values().removeIf(s -> s.user == user);
        byRefresh.values().removeIf(s -> s.user == user);
        devices.values().removeIf(d -> d[0].equals(str(user, "UserToken")));
    }

    // ---- lookups

    JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list)
            if (value != null && value.equalsIgnoreCase(str(o, key))) return o;
        return null;
    }

    List<JsonObject> owned(List<JsonObject> list, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list)
            if (str(user, "PrgContatto").equals(str(o, "PrgContattoPropr"))) out.add(o);
        return out;
    }

    JsonObject store(String id) {
        return find(stores, "id_filiale", id);
    }

    List<JsonObject> objs(String seedKey) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = seed.getAsJsonArray(seedKey);
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    /** Seed list sorted by the given numeric keys. */
    List<JsonObject> sorted(String seedKey, String... keys) {
        List<JsonObject> out = objs(seedKey);
        Comparator<JsonObject> c = Comparator.comparingInt(o -> 0);
        for (String k : keys) c = c.thenComparingInt(o -> o.has(k) ? o.get(k).getAsInt() : 0);
        out.sort(c);
        return out;
    }

    int max(List<JsonObject> list, String key) {
        int m = 0;
        for (JsonObject o : list) if (o.has(key)) m = Math.max(m, o.get(key).getAsInt());
        return m;
    }

    // ---- JSON and response helpers

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonObject body(Req r) {
        return r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
    }

    JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }

    Res ok(Object body) {
        return new Res(200, gson.toJson(body), "application/json");
    }

    static Res empty(int code) {
        return new Res(code, null, null);
    }

    /** 200 with the list, or 204 when it is empty. */
    Res list(List<?> items) {
        return items.isEmpty() ? empty(204) : ok(items);
    }

    /** An error body: {"Message": …} where the app reads ErrorMessage/JsonUtil, {"ErrorMessage": …} where it reads Info. */
    static Res msg(int code, String key, String text) {
        return new Res(code, "{\"" + key + "\":\"" + text.replace("\"", "'") + "\"}", "application/json");
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** 13 digits with a valid EAN-13 check digit. */
    static boolean ean13(String code) {
        return code != null && code.matches("\\d{13}") && code.equals(withCheckDigit(code.substring(0, 12)));
    }

    static String withCheckDigit(String twelve) {
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (twelve.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return twelve + (10 - sum % 10) % 10;
    }
}
