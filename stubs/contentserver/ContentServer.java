// Stand-in for the app's content server (and for the Graph API / IP look-up that FacebookPixel
// calls), which this build never reaches. Plain Java (com.sun.net.httpserver), on this machine:
//   GET  /courses?since=T   courses of <root>/data/courses.json changed after T (all without T)
//   GET  /journeys?since=T  journeys of <root>/data/journeys.json changed after T
//   GET  /<path>            a media file <root>/<path>, ETag = MD5 hex of its bytes; HEAD: headers only
//   GET  /static/idiomsv1/<name>  the media file of that name in any folder under <root>
//   GET  /json, GET /       IP look-up answers (ip-api.com format / plain text, as icanhazip)
//   POST /<version>/<pixel>/events   Conversions API: 200, body kept in receivedEvents()
// The app finds it through UrlProvider (string server_base_url or system property
// "idioms.server.url"; default http://127.0.0.1:8765/); FacebookPixel sends its Graph API and IP
// look-up calls to the same base, keeping their paths. Run: java contentserver.ContentServer
// [port] [root], root defaulting to src/main/assets.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContentServer {
    public static final int DEFAULT_PORT = 8765;
    /** Where the app's mapper puts every media file: one folder, files found by name. */
    static final String MEDIA_PATH = "/static/idiomsv1/";

    private final File root;
    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> receivedEvents = Collections.synchronizedList(new ArrayList<>());

    /** A server on 127.0.0.1:port (0 picks a free port) serving the files under root. */
    public ContentServer(int port, File root) throws IOException {
        this.root = root;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public ContentServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app is to use, e.g. http://127.0.0.1:8765/ . */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Every request so far, as "METHOD /path?query". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Bodies of the conversion events posted so far. */
    public List<String> receivedEvents() {
        return new ArrayList<>(receivedEvents);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            requests.add(method + " " + path + (query == null ? "" : "?" + query));
            if (method.equals("POST") && path.endsWith("/events")) {
                receivedEvents.add(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                send(exchange, 200, "application/json", "{\"events_received\":1}".getBytes(StandardCharsets.UTF_8), null);
            } else if (path.equals("/courses")) {
                sendChanged(exchange, new File(root, "data/courses.json"), param(query, "since"));
            } else if (path.equals("/journeys")) {
                sendChanged(exchange, new File(root, "data/journeys.json"), param(query, "since"));
            } else if (path.equals("/json")) {
                send(exchange, 200, "application/json",
                        "{\"query\":\"127.0.0.1\",\"countryCode\":\"ZZ\"}".getBytes(StandardCharsets.UTF_8), null);
            } else if (path.equals("/")) {
                send(exchange, 200, "text/plain", "127.0.0.1".getBytes(StandardCharsets.UTF_8), null);
            } else {
                sendFile(exchange, path);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            exchange.close();
        }
    }

    private void sendFile(HttpExchange exchange, String path) throws IOException {
        File file = new File(root, path.startsWith("/") ? path.substring(1) : path).getCanonicalFile();
        if (!file.isFile() && path.startsWith(MEDIA_PATH)) file = find(root, path.substring(MEDIA_PATH.length()));
        if (!file.toPath().startsWith(root.getCanonicalFile().toPath()) || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        send(exchange, 200, "application/octet-stream", bytes, md5Hex(bytes));
    }

    /** The media file of this name anywhere under dir (the app asks for every file under MEDIA_PATH). */
    private static File find(File dir, String name) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return new File(dir, name);
        for (File f : files) {
            if (f.isFile() && f.getName().equals(name)) return f.getCanonicalFile();
            if (f.isDirectory() && find(f, name).isFile()) return find(f, name);
        }
        return new File(dir, name);
    }

    /** The data file with only the entities whose top-level updatedAt is after since. */
    private void sendChanged(HttpExchange exchange, File dataFile, String since) throws IOException {
        if (!dataFile.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        String json = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        String body = since == null || since.isEmpty() ? json : filterEntities(json, since);
        send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8), null);
    }

    static String filterEntities(String json, String since) {
        int[] entities = topLevelValue(json, 0, "entities");
        if (entities == null || json.charAt(entities[0]) != '[') return json;
        StringBuilder kept = new StringBuilder();
        for (int[] element : arrayElements(json, entities[0])) {
            String entity = json.substring(element[0], element[1]);
            int[] updated = topLevelValue(entity, 0, "updatedAt");
            String updatedAt = updated == null ? "" : unquote(entity.substring(updated[0], updated[1]));
            if (isAfter(updatedAt, since)) {
                if (kept.length() > 0) kept.append(',');
                kept.append(entity);
            }
        }
        return json.substring(0, entities[0]) + "[" + kept + "]" + json.substring(entities[1]);
    }

    private static boolean isAfter(String time, String since) {
        try {
            return Instant.parse(time).isAfter(Instant.parse(since));
        } catch (RuntimeException e) {
            return time.compareTo(since) > 0;
        }
    }

    /** Start and end of the value of key in the object that starts at from, or null. */
    private static int[] topLevelValue(String json, int from, String key) {
        int depth = 0;
        for (int i = from; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') {
                int end = stringEnd(json, i);
                if (depth == 1 && json.substring(i + 1, end).equals(key)) {
                    int colon = json.indexOf(':', end + 1);
                    int start = colon + 1;
                    while (Character.isWhitespace(json.charAt(start))) start++;
                    return new int[]{start, valueEnd(json, start)};
                }
                i = end;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
                if (depth == 0) return null;
            }
        }
        return null;
    }

    private static List<int[]> arrayElements(String json, int arrayStart) {
        List<int[]> elements = new ArrayList<>();
        int i = arrayStart + 1;
        while (i < json.length()) {
            while (Character.isWhitespace(json.charAt(i)) || json.charAt(i) == ',') i++;
            if (json.charAt(i) == ']') break;
            int end = valueEnd(json, i);
            elements.add(new int[]{i, end});
            i = end;
        }
        return elements;
    }

    /** End (exclusive) of the JSON value that starts at start. */
    private static int valueEnd(String json, int start) {
        char first = json.charAt(start);
        if (first == '"') return stringEnd(json, start) + 1;
        if (first == '{' || first == '[') {
            int depth = 0;
            for (int i = start; i < json.length(); i++) {
                char c = json.charAt(i);
                if (c == '"') {
                    i = stringEnd(json, i);
                } else if (c == '{' || c == '[') {
                    depth++;
                } else if ((c == '}' || c == ']') && --depth == 0) {
                    return i + 1;
                }
            }
            return json.length();
        }
        int i = start;
        while (i < json.length() && ",}] \t\r\n".indexOf(json.charAt(i)) < 0) i++;
        return i;
    }

    /** Index of the quote that closes the string opening at start. */
    private static int stringEnd(String json, int start) {
        for (int i = start + 1; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '\\') i++;
            else if (c == '"') return i;
        }
        return json.length() - 1;
    }

    private static String unquote(String value) {
        return value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value;
    }

    private static String param(String rawQuery, String name) {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body, String etag) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (etag != null) exchange.getResponseHeaders().set("ETag", etag);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    static String md5Hex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File root = new File(args.length > 1 ? args[1] : "src/main/assets");
        ContentServer server = new ContentServer(port, root).start();
        System.out.println("Content server on " + server.getBaseUrl() + " serving " + root.getAbsolutePath());
    }
}
