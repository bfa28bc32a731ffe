// Stand-in for the app's own server, which cannot be had: a small HTTP server on this machine,
// with in-memory state seeded from seed.json, answering the paths the app calls with answers
// computed from what it was sent and what it holds. Replies use the app's envelope
// {code, msg, data}; code 200 is success.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {
    /** A request's form and query fields and the caller's session, if its token is known. */
    public static final class Request {
        public final Map<String, String> params;
        public final User user;

        Request(Map<String, String> params, User user) {
            this.params = params;
            this.user = user;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }
    }

    /** A refusal that reaches the app as {code, msg}. */
    public static final class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Request request);
    }

    public static final class User {
        public String userId;
        public String token;
        public String account;
        public String nick_name;
        public String avatar = "";
        public String phone;
        public int is_guest;
        public transient String deviceId;
    }

    private static final String SIGN_SALT = "player";
    private final Gson gson = new Gson();
    private final Map<String, Handler> handlers = new HashMap<>();
    public final JsonObject seed;
    public final Map<String, User> usersById = new ConcurrentHashMap<>();
    public final Map<String, User> guestsByDevice = new ConcurrentHashMap<>();
    public AccountApi accounts;
    private int nextUserId = 10001;
    private HttpServer server;

    public BackendServer(JsonObject seed) {
        this.seed = seed;
        handle("/api/app/init_userinfo", this::initUserInfo);
        handle("/api/app/config", request -> seed.getAsJsonObject("config"));
        // Where two parts answer one path, the later one answers.
        DialogApi.register(this);
        AccountApi.register(this);
        MoneyApi.register(this);
        VideoApi.register(this);
        AiWebApi.register(this);
        DialogApi.shareFollow(this);
    }

    /** Answers the path with the handler's data; a Refusal it throws goes back as {code, msg}. */
    /** The handler registered for a path so far (null if none): an area that shares a path hands on what is not its own. */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    public void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public static JsonObject readSeed() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json")))) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    /** Starts on the port (0 picks a free one) of this machine's loopback address. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(readSeed());
        backend.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("backend at " + backend.url());
    }

    public User userByToken(String token) {
        for (User user : usersById.values()) {
            if (user.token != null && user.token.equals(token)) return user;
        }
        return null;
    }

    static String md5(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A device's guest: made on the first call from that device, the same one afterwards. */
    private synchronized Object initUserInfo(Request request) {
        String deviceId = request.get("device_id");
        if (deviceId.isEmpty()) throw new Refusal(400, "缺少设备号");
        if (!md5(request.get("time") + SIGN_SALT).equals(request.get("sign"))) {
            throw new Refusal(401, "签名错误");
        }
        User guest = guestsByDevice.get(deviceId);
        if (guest == null) {
            guest = new User();
            guest.userId = String.valueOf(nextUserId++);
            guest.nick_name = "游客" + guest.userId;
            guest.account = "";
            guest.is_guest = 1;
            guest.deviceId = deviceId;
            guestsByDevice.put(deviceId, guest);
            usersById.put(guest.userId, guest);
        }
        guest.token = UUID.randomUUID().toString().replace("-", "");
        return guest;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                StringBuilder text = new StringBuilder();
                char[] buffer = new char[4096];
                for (int n; (n = body.read(buffer)) > 0; ) text.append(buffer, 0, n);
                parseForm(text.toString(), params);
            }
            Handler handler = handlers.get(exchange.getRequestURI().getPath());
            if (handler == null) throw new Refusal(404, "无此接口");
            Object data = handler.handle(new Request(params, userByToken(exchange.getRequestHeaders().getFirst("token"))));
            if (data instanceof byte[]) {
                // A handler's bytes are a page (its path ends in .html) or a PNG image, sent as they are.
                exchange.getResponseHeaders().set("Content-Type", exchange.getRequestURI().getPath().endsWith(".html") ? "text/html; charset=utf-8" : "image/png");
                exchange.sendResponseHeaders(200, ((byte[]) data).length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write((byte[]) data);
                }
                return;
            }
            reply.put("code", 200);
            reply.put("msg", "success");
            reply.put("data", data);
        } catch (Refusal refusal) {
            reply.put("code", refusal.code);
            reply.put("msg", refusal.getMessage());
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
