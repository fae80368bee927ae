/*
 * Stand-in for the app's own server, which cannot be had here: a small in-memory HTTP server on
 * loopback (any free port) that answers the endpoints the app's jobs call from the request and its
 * state, and each picture it names or stores as a plain picture of one colour. It starts from
 * data.json beside it and points the app at itself through the "app.server.url" setting
 * (com.bellatra.lrapp.Config.serverUrl()).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class Backend {

    /** One endpoint: answers the "obj" of the envelope, or throws a Refusal. */
    public interface Route {
        Object answer(Call call) throws Refusal;
    }

    /** A refused call: the HTTP status, and the envelope's code and msg. */
    public static class Refusal extends Exception {
        final int status;
        final int code;

        public Refusal(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }

        public Refusal(String msg) {
            this(200, 0, msg);
        }
    }

    /** An answer whose envelope carries a msg of its own (an upload answers the file's URL in msg). */
    public static class Reply {
        final String msg;
        final Object obj;

        public Reply(String msg, Object obj) {
            this.msg = msg;
            this.obj = obj;
        }
    }

    /** An answer sent as it is, without the envelope (a host whose answers are not the app's ResponseData). */
    public static class Bare {
        final JsonElement body;

        public Bare(JsonElement body) {
            this.body = body;
        }
    }

    /** One request as the routes see it. */
    public static class Call {
        public final String path;
        public final JsonObject body;
        public final Map<String, String> query;
        public final String token;
        public JsonObject user;
        public byte[] raw;

        Call(String path, JsonObject body, Map<String, String> query, String token) {
            this.path = path;
            this.body = body;
            this.query = query;
            this.token = token;
        }

        public String str(String key) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                JsonElement e = body.get(key);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(key);
        }

        public int num(String key, int otherwise) {
            String s = str(key);
            if (s == null || s.isEmpty()) return otherwise;
            return (int) Double.parseDouble(s);
        }

        /** The signed-in user; a missing or stale token is refused as the server does (401, code 402). */
        public JsonObject user() throws Refusal {
            if (user == null) throw new Refusal(401, 402, "登录已失效，请重新登录");
            return user;
        }
    }

    public final JsonObject data;
    final Map<String, Route> routes = new HashMap<>();
    final AtomicInteger ids = new AtomicInteger(1000);
    private HttpServer server;
    private static int lastPort;

    public Backend(String dataFile) throws IOException {
        data = read(Paths.get(dataFile));
        // each area's own data beside it (data-<area>.json) joins the state
        try (DirectoryStream<Path> more = Files.newDirectoryStream(Paths.get(dataFile).getParent(), "data-*.json")) {
            for (Path file : more) {
                for (Map.Entry<String, JsonElement> entry : read(file).entrySet()) {
                    if (data.has(entry.getKey())) throw new IllegalStateException(entry.getKey() + " is given twice");
                    data.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Start.install(this);
        Account.install(this);
        Home.install(this);
        Community.install(this);
        Cars.install(this);
        Booking.install(this);
        Service.install(this);
        Coupons.install(this);
        Me.install(this);

    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on a free loopback port and points the app's server setting at it. */
    public static Backend start() throws IOException {
        Backend backend = new Backend("stubs/backend/data.json");
        // the port of the previous run when it is free: URLs the app keeps in constants stay right
        try {
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), lastPort), 0);
        } catch (BindException taken) {
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        lastPort = backend.server.getAddress().getPort();
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        System.setProperty("app.server.url", backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void on(String path, Route route) {
        routes.put(path, route);
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    /** The array under a key of the state, made empty when absent. */
    public JsonArray list(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    private JsonObject userOf(String token) {
        if (token == null) return null;
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("token") && token.equals(u.get("token").getAsString())) return u;
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.matches(".*\\.(png|jpe?g|gif)")) {
            send(exchange, 200, "image/png", picture(path));
            return;
        }
        Map<String, String> query = new HashMap<>();
        String q = exchange.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        byte[] raw = readAll(exchange.getRequestBody());
        JsonObject body = new JsonObject();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (raw.length > 0 && (type == null || type.contains("json"))) {
            JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
        }
        Call call = new Call(path, body, query, exchange.getRequestHeaders().getFirst("Authorization"));
        call.raw = raw;
        int status = 200;
        JsonObject envelope = new JsonObject();
        JsonElement bare = null;
        Route route = routes.get(path);
        synchronized (this) {
            call.user = userOf(call.token);
            try {
                if (route == null) throw new Refusal(404, 404, "no such endpoint: " + path);
                Object obj = route.answer(call);
                if (obj instanceof Bare) bare = ((Bare) obj).body;
                envelope.addProperty("code", 1);
                envelope.addProperty("msg", obj instanceof Reply ? ((Reply) obj).msg : "success");
                if (obj instanceof Reply) obj = ((Reply) obj).obj;
                envelope.add("obj", obj instanceof JsonElement ? (JsonElement) obj : new Gson().toJsonTree(obj));
            } catch (Refusal refusal) {
                status = refusal.status;
                envelope.addProperty("code", refusal.code);
                envelope.addProperty("msg", refusal.getMessage());
            }
        }
        // the data names its pictures under {backend}/: each URL handed out is built from this server's address
        String out = (bare != null ? bare : envelope).toString().replace("{backend}/", url());
        send(exchange, status, "application/json; charset=UTF-8", out.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A picture that the backend names or stored: a plain picture of one colour, taken from its name. */
    static byte[] picture(String name) throws IOException {
        int[] pixels = new int[640 * 360];
        Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xFFFF) / 65536f, 0.5f, 0.8f));
        BufferedImage image = new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 640, 360, pixels, 0, 640);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
        return buffer.toByteArray();
    }
}
