// Stand-in for the app's backend: a loopback HTTP server (GraphQL + REST) keeping in-memory state loaded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/** Starts with {@link #start(int)}; every start loads a fresh state from seed.json. */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String baseUrl;
    /** The whole state: seed.json as plain maps/lists, with accounts and content linked together. */
    final Map<String, Object> state;
    /** token -> userId, per token kind. */
    final Map<String, String> ayaTokens = new HashMap<>();
    final Map<String, String> taraTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    private final Gql gql;
    private final Rest rest;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        state = loadSeed(baseUrl.substring(0, baseUrl.length() - 1));
        gql = new Gql(this);
        rest = new Rest(this);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** Drops every Tara access token issued so far (refresh tokens stay valid), as when they expire. */
    public synchronized void expireTokens() {
        taraTokens.clear();
    }

    /** Drops every Tara access and refresh token issued so far, as when the session has ended on the server. */
    public synchronized void endSessions() {
        taraTokens.clear();
        refreshTokens.clear();
    }

    /** The live server switches from seed.json ("maintenance", "minimumAppVersion" ...), for a test to change. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> settings() {
        return (Map<String, Object>) state.get("server");
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Reply reply;
            synchronized (this) {
                if (Boolean.TRUE.equals(settings().get("maintenance")) && !path.startsWith("/webview/")) {
                    reply = new Reply(503, map("code", 503, "message", settings().get("maintenanceMessage")));
                } else if (path.equals("/api/graphql")) {
                    reply = gql.handle(ex);
                } else {
                    reply = rest.handle(ex, path);
                }
            }
            boolean raw = reply.body instanceof String || reply.body instanceof byte[];
            byte[] body = reply.body instanceof String s ? s.getBytes(StandardCharsets.UTF_8) : reply.body instanceof byte[] b ? b
                    : reply.body == null ? new byte[0] : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", raw ? reply.contentType : "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] body = GSON.toJson(map("message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, body.length);
            ex.getResponseBody().write(body);
        } finally {
            ex.close();
        }
    }

    /** A response: JSON (maps/lists/null), or a String or byte[] sent as contentType. */
    static final class Reply {
        final int status;
        final Object body;
        String contentType = "text/html; charset=utf-8";

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    // ---- tokens ----

    String issue(Map<String, String> store, String prefix, String userId) {
        String token = prefix + "-" + userId + "-" + UUID.randomUUID().toString().replace("-", "");
        store.put(token, userId);
        return token;
    }

    Map<String, Object> tokenPair(String userId) {
        return map("tara_access_token", issue(taraTokens, "tara", userId),
                "tara_refresh_token", issue(refreshTokens, "refresh", userId));
    }

    Map<String, Object> account(String userId) {
        for (Map<String, Object> a : maps(state.get("accounts"))) {
            if (userId != null && userId.equals(a.get("userId"))) return a;
        }
        return null;
    }

    // ---- seed loading and plain-data helpers ----

    private static Map<String, Object> loadSeed(String base) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the class path");
            JsonElement root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            Map<String, Object> state = cast(plain(root, base));
            Content.link(state);
            return state;
        }
    }

    private static final Pattern TODAY = Pattern.compile("\\{today([+-]\\d+)?}");

    /** Gson tree to LinkedHashMap/ArrayList/String/Integer/Double/Boolean, with {base} and {today+N} replaced. */
    static Object plain(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(en -> m.put(en.getKey(), plain(en.getValue(), base)));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(plain(x, base)));
            return l;
        }
        var p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? (Object) (int) d : (Object) d;
        }
        if (base == null) return p.getAsString();
        return TODAY.matcher(p.getAsString().replace("{base}", base))
                .replaceAll(m -> LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1))).toString());
    }

    static Object parseJson(String text) {
        if (text == null || text.isBlank()) return new LinkedHashMap<String, Object>();
        return plain(JsonParser.parseString(text), null);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object o) {
        return (T) o;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return (Map<String, Object>) o;
    }

    static int num(Object o) {
        return o instanceof Number n ? n.intValue() : 0;
    }

    static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    static String readBody(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }
}
