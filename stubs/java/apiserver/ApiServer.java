// Stand-in for the app's REST API server: answers the routes of ApiRepository from api-data.json beside it.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Serves /api/... from the data file (image, PDF and page paths "/files/..." in it are made absolute
 * on the way out) and /files/name from the files folder beside it. Started once per JVM by start().
 */
public final class ApiServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static String baseUrl;

    private final JsonObject data;
    private final String origin;                                          // http://127.0.0.1:PORT
    private final Map<String, Long> tokens = new ConcurrentHashMap<String, Long>(); // token -> user id

    /** An HTTP answer: status, content type and body. */
    private static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    private ApiServer(JsonObject data, String origin) { this.data = data; this.origin = origin; }

    /** Starts the server once per JVM on a free port of 127.0.0.1; returns "http://127.0.0.1:PORT/". */
    public static synchronized String start() {
        if (baseUrl != null) return baseUrl;
        try {
            InputStream in = ApiServer.class.getResourceAsStream("/apiserver/api-data.json");
            if (in == null) throw new IllegalStateException("/apiserver/api-data.json not on the class path");
            JsonObject data;
            try {
                data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            } finally {
                in.close();
            }
            final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            String origin = "http://127.0.0.1:" + server.getAddress().getPort();
            final ApiServer api = new ApiServer(data, origin);
            ThreadFactory daemons = r -> {
                Thread t = new Thread(r, "api-server");
                t.setDaemon(true);
                return t;
            };
            server.setExecutor(Executors.newCachedThreadPool(daemons));
            server.createContext("/", api::handle);
            // The dispatcher thread inherits daemon status from the thread that starts the server.
            Thread starter = daemons.newThread(server::start);
            starter.start();
            starter.join();
            baseUrl = origin + "/";
            return baseUrl;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("API stand-in could not start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    /* ---- HTTP ---- */

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(ex);
        } catch (Exception e) {
            reply = error(500, "Internal error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = ex.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    private Reply route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        List<String> p = new ArrayList<String>();
        for (String s : path.split("/")) if (!s.isEmpty()) p.add(s);
        int n = p.size();

        // A request that names a token must name one that login issued.
        Long userId = null;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            userId = auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            if (userId == null) return error(401, "Invalid token");
        }

        if (n == 2 && p.get(0).equals("files") && method.equals("GET")) return file(p.get(1));
        if (n < 2 || !p.get(0).equals("api")) return error(404, "Not found");
        String what = p.get(1);
        if (n == 2 && what.equals("login") && method.equals("POST")) return login(readForm(ex));
        if (!method.equals("GET")) return error(404, "Not found");
        if (n == 2 && what.equals("homes")) return json(array(data.get("homes")));
        if (!isKnown(p)) return error(404, "Not found");
        if (userId == null) return error(401, "Authorization required");

        if (what.equals("users")) return json(without(findById(data.getAsJsonArray("users"), userId), "password"));
        if (what.equals("promotions") || what.equals("collections")) return json(data.get(what));
        if (what.equals("product-families")) {
            if (n == 2) return json(data.get("catalogs"));
            Long id = number(p.get(2));
            if (n == 4 && p.get(3).equals("product-families")) {
                if (findById(data.getAsJsonArray("catalogs"), id) == null) return error(404, "No catalog " + p.get(2));
                return json(listFor("product_families", id));
            }
            if (familyById(id) == null) return error(404, "No product family " + p.get(2));
            JsonArray products = listFor("products", id);
            if (n == 4) return json(products);
            JsonObject product = findById(products, number(p.get(4)));
            return product == null ? error(404, "No product " + p.get(4) + " in family " + p.get(2)) : json(product);
        }
        if (what.equals("training-families")) {
            if (n == 2) return json(data.get("training_families"));
            Long id = number(p.get(2));
            if (findById(data.getAsJsonArray("training_families"), id) == null) return error(404, "No training family " + p.get(2));
            return json(listFor("trainings", id));
        }
        if (what.equals("products")) return json(search(query(ex).get("search")));
        return banners(p);
    }

    /** True when the path is one of the authenticated GET routes (ids are checked later). */
    private static boolean isKnown(List<String> p) {
        String what = p.get(1);
        int n = p.size();
        if (n == 2) return what.equals("users") || what.equals("promotions") || what.equals("collections")
                || what.equals("product-families") || what.equals("training-families");
        if (what.equals("product-families")) return (n == 4 && (p.get(3).equals("product-families") || p.get(3).equals("products")))
                || (n == 5 && p.get(3).equals("products"));
        if (what.equals("training-families")) return n == 4 && p.get(3).equals("trainings");
        if (what.equals("products")) return n == 3 && p.get(2).equals("search");
        if (what.equals("banners")) return n == 3 || (n >= 4 && n <= 5 && p.get(3).equals("random"));
        return false;
    }

    /* ---- Routes ---- */

    private Reply login(Map<String, String> form) {
        String email = form.get("email"), password = form.get("password");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (email != null && password != null && email.equalsIgnoreCase(user.get("email").getAsString())
                    && password.equals(user.get("password").getAsString())) {
                String token = randomHex(32);
                tokens.put(token, user.get("id").getAsLong());
                JsonObject answer = new JsonObject();
                answer.addProperty("token", token);
                answer.addProperty("session_id", randomHex(16));
                answer.addProperty("user_id", user.get("id").getAsLong());
                return json(answer);
            }
        }
        return error(401, "Wrong email or password");
    }

    /** Products of every family whose name or reference contains the text, ignoring case. */
    private JsonArray search(String text) {
        String needle = text == null ? "" : text.toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (Entry<String, JsonElement> family : data.getAsJsonObject("products").entrySet()) {
            for (JsonElement e : family.getValue().getAsJsonArray()) {
                JsonObject product = e.getAsJsonObject();
                if (text(product, "name").contains(needle) || text(product, "reference").contains(needle)) found.add(product);
            }
        }
        return found;
    }

    /** /api/banners/{id}, /api/banners/{SIZE}/random (one) and /api/banners/{SIZE}/random/{count}. */
    private Reply banners(List<String> p) {
        JsonObject bySize = data.getAsJsonObject("banners");
        if (p.size() == 3) {
            Long id = number(p.get(2));
            for (Entry<String, JsonElement> size : bySize.entrySet()) {
                JsonObject banner = findById(size.getValue().getAsJsonArray(), id);
                if (banner != null) return json(banner);
            }
            return error(404, "No banner " + p.get(2));
        }
        JsonElement ofSize = bySize.get(p.get(2));
        if (ofSize == null) return error(404, "No banner size " + p.get(2));
        List<JsonElement> shuffled = new ArrayList<JsonElement>();
        for (JsonElement e : ofSize.getAsJsonArray()) shuffled.add(e);
        Collections.shuffle(shuffled, RANDOM);
        if (p.size() == 4) return shuffled.isEmpty() ? error(404, "No banner of size " + p.get(2)) : json(shuffled.get(0));
        Long count = number(p.get(4));
        if (count == null) return error(404, "Not found");
        JsonArray answer = new JsonArray();
        for (int i = 0; i < shuffled.size() && i < count; i++) answer.add(shuffled.get(i));
        return json(answer);
    }

    private Reply file(String name) throws IOException {
        if (!name.matches("[A-Za-z0-9][A-Za-z0-9._-]*")) return error(404, "Not found");
        InputStream in = ApiServer.class.getResourceAsStream("/apiserver/files/" + name);
        if (in == null) return error(404, "No file " + name);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            for (int r; (r = in.read(buffer)) > 0; ) bytes.write(buffer, 0, r);
        } finally {
            in.close();
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        return new Reply(200, type, bytes.toByteArray());
    }

    /* ---- Data helpers ---- */

    private JsonObject familyById(Long id) {
        for (Entry<String, JsonElement> catalog : data.getAsJsonObject("product_families").entrySet()) {
            JsonObject family = findById(catalog.getValue().getAsJsonArray(), id);
            if (family != null) return family;
        }
        return null;
    }

    /** The list under data[key][id], empty when the owner has none. */
    private JsonArray listFor(String key, Long id) {
        JsonElement list = data.getAsJsonObject(key).get(String.valueOf(id));
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    private static JsonObject findById(JsonArray rows, Long id) {
        if (id == null) return null;
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("id").getAsLong() == id) return row;
        }
        return null;
    }

    private static JsonObject without(JsonObject o, String key) {
        JsonObject copy = new JsonObject();
        for (Entry<String, JsonElement> e : o.entrySet()) if (!e.getKey().equals(key)) copy.add(e.getKey(), e.getValue());
        return copy;
    }

    private static JsonArray array(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().toLowerCase(Locale.ROOT);
    }

    private static Long number(String s) {
        try {
            return Long.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    /** Copy of the tree with every "/files/..." string made absolute on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue()));
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(origin + e.getAsString());
        }
        return e;
    }

    private Reply json(JsonElement e) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(absolute(e)).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /* ---- Request parsing ---- */

    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int r; (r = in.read(buffer)) > 0; ) body.write(buffer, 0, r);
        return parse(new String(body.toByteArray(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange ex) throws UnsupportedEncodingException {
        return parse(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> parse(String encoded) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<String, String>();
        if (encoded == null) return values;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!values.containsKey(key)) values.put(key, value);
        }
        return values;
    }
}
