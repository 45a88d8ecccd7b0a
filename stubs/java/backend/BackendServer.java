// Stand-in for the app's HTTP backend (Constants.Base_URL): a JDK HttpServer doing the real work in memory.
// Answers in the BaseEntity envelope: status 1 = ok; business errors are HTTP 200 with another status and a msg.
// Routes on the lower-cased path without a leading "index.php/"; reads form and multipart bodies; uploads are
// served back by GET under uploads/. SMS and e-mail codes are written to the log (tests read lastCode).
// Each area of endpoints is one class that registers its routes here (Accounts: login, register, codes;
// Friends: friends, requests, blacklist, search, nearby people; Posts: posts, comments, praise, reports;
// Groups, Chats, Wallet, Home, Profile, Found). A PUT under video/ stores its body as a file (the media store).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    /** One endpoint: a JSONObject (or any bean) is sent as JSON, a String as plain text. */
    public interface Handler {
        Object handle(Request request);
    }

    /** An uploaded file part. */
    public static class Upload {
        public final String field, fileName;
        public final byte[] data;

        Upload(String field, String fileName, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** A parsed request: text fields (query, form or multipart), file parts and headers. */
    public static class Request {
        public final Map<String, String> fields = new HashMap<>();
        public final List<Upload> files = new ArrayList<>();
        final Headers headers;

        Request(Headers headers) {
            this.headers = headers;
        }

        /** The trimmed field, "" when absent. */
        public String get(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        public boolean has(String name) {
            return !get(name).isEmpty();
        }

        public Upload file(String field) {
            for (Upload u : files) if (u.field.equals(field)) return u;
            return null;
        }

        /** The caller's token: form field token, then key, then a token header. */
        public String token() {
            String t = has("token") ? get("token") : get("key");
            return t.isEmpty() && headers.getFirst("token") != null ? headers.getFirst("token") : t;
        }
    }

    private static final byte[] START_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGMwnnkGAAKbAZnxMlgqAAAAAElFTkSuQmCC");

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> sent = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    final Accounts accounts;
    public final Profile profile;
    final Friends friends;
    final Groups groups;
    final Wallet wallet;
    public final Chats chats;
    final Posts posts;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        files.put("uploads/start.png", START_PNG);
        accounts = new Accounts(this);
        profile = new Profile(this);
        new Home(this, accounts);
        friends = new Friends(this, accounts);
        groups = new Groups(this);
        wallet = new Wallet(this);
        chats = new Chats(this);
        posts = new Posts(this);
        new Found(this);
    }

    /** Starts a server on port (0 = a free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend cannot listen on port " + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on http://127.0.0.1:" + server.getPort()
                + "/ (app: -Dnearfriend.baseUrl=http://127.0.0.1:" + server.getPort() + "/)");
    }

    /** The last code sent to a phone or e-mail address, as the log shows it (null if none). */
    public String lastCode(String target) {
        return sent.get(target);
    }

    /** The friends whose posts a sees (see Friends.friendsOf). */
    List<Accounts.Account> friendsOf(Accounts.Account a) {
        return friends.friendsOf(a);
    }

    /** The reports about the user with this phone, "classify:content" each. */
    public List<String> reportsAbout(String phone) {
        String id = accounts.find(phone).id();
        List<String> list = new ArrayList<>();
        for (JSONObject c : posts.complaints) {
            if (id.equals(c.getString("complaint_user_id"))) list.add(c.getString("complaint_classify") + ":" + c.getString("complaint_content"));
        }
        return list;
    }

    /** The handler registered for path, for an area that adds to another area's answer. */
    Handler handler(String path) {
        return routes.get(path.toLowerCase(Locale.ROOT));
    }

    /** Test setup: credits coins to the account of a phone, as a paid top-up does. */
    public void addCoins(String phone, int coins) {
        wallet.change(accounts.find(phone), java.math.BigDecimal.valueOf(coins), "充值");
    }

    /** The reports of posts and users received so far, as the log shows them. */
    public List<JSONObject> complaints() {
        return posts.complaints;
    }

    void route(Handler handler, String... paths) {
        for (String p : paths) routes.put(p.toLowerCase(Locale.ROOT), handler);
    }

    /** The time now as the app shows it. */
    static String now() {
        return time(System.currentTimeMillis());
    }

    /** A time as the app shows it, "yyyy-MM-dd HH:mm:ss". */
    static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    /** Makes a 6-digit code for a phone or e-mail address and writes it to the log. */
    void sendCode(String target) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(target, code);
        sent.put(target, code);
        System.out.println("[backend] " + (target.contains("@") ? "E-mail" : "SMS") + " code for " + target + ": " + code);
    }

    boolean checkCode(String target, String code) {
        return !code.isEmpty() && code.equals(codes.get(target));
    }

    /** A code is good until the action it was sent for is done. */
    void useCode(String target) {
        codes.remove(target);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Keeps an upload and returns its path relative to the server root (the app adds the host). */
    String store(Upload upload) {
        String ext = upload.fileName.contains(".") ? upload.fileName.substring(upload.fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
        String path = "uploads/" + randomHex(8) + ext;
        files.put(path, upload.data);
        return path;
    }

    static JSONObject ok(String msg) {
        return ok(msg, null);
    }

    static JSONObject ok(String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status", 1);
        o.put("msg", msg);
        if (data != null) o.put("data", data);
        return o;
    }

    static JSONObject fail(String msg) {
        return fail(0, msg);
    }

    static JSONObject fail(int status, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("msg", msg);
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] file = "GET".equals(ex.getRequestMethod()) ? files.get(raw) : null;
            if (file != null) {
                ex.getResponseHeaders().set("Content-Type", raw.endsWith(".png") ? "image/png" : raw.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
                reply(ex, 200, file);
                return;
            }
            if ("PUT".equals(ex.getRequestMethod()) && raw.startsWith("video/")) {
                // the media store that OSSOperUtils uploads videos and their thumbnails to
                files.put(raw, ex.getRequestBody().readAllBytes());
                reply(ex, 200, new byte[0]);
                return;
            }
            Handler handler = routes.get(raw.toLowerCase(Locale.ROOT).replaceFirst("^index\\.php/", ""));
            if (handler == null) {
                System.out.println("[backend] no route: " + ex.getRequestMethod() + " /" + raw);
                reply(ex, 404, "no route".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = parse(ex);
            Object answer;
            synchronized (this) {
                answer = handler.handle(request);
            }
            boolean text = answer instanceof String;
            ex.getResponseHeaders().set("Content-Type", (text ? "text/plain" : "application/json") + ";charset=utf-8");
            reply(ex, 200, (text ? (String) answer : JSON.toJSONString(answer)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request parse(HttpExchange ex) throws IOException {
        Request r = new Request(ex.getRequestHeaders());
        readForm(ex.getRequestURI().getRawQuery(), r);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            readMultipart(body, boundary.group(1), r);
        } else {
            readForm(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    private static void readForm(String text, Request r) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            r.fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void readMultipart(byte[] body, String boundary, Request r) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
            int head = s.indexOf("\r\n", pos) + 2;
            int headEnd = s.indexOf("\r\n\r\n", head);
            int next = s.indexOf("\r\n" + delim, head);
            if (head < 2 || headEnd < 0 || next < headEnd) break;
            String headers = new String(s.substring(head, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String name = attribute(headers, "name"), fileName = attribute(headers, "filename");
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            if (name != null && fileName != null) r.files.add(new Upload(name, fileName, data));
            else if (name != null) r.fields.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next + 2;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("(?i)\\b" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
