// Stand-in for the app's backend (the Pagem API under /api/m2), which can't be reached from here: the HTTP side.
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves every call under /api/m2 with HTTP 200 and the envelope {success, errorMessage, data}, where data is the
 * Base64 of the result's UTF-8 JSON text, or null.
 */
public final class BackendServer {
    private static final String PREFIX = "/api/m2";
    private final ObjectMapper json = new ObjectMapper();
    private final Path seed;
    private volatile Backend backend;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private volatile boolean verbose;
    private final Map<String, String> brokenAnswers = new ConcurrentHashMap<>();

    private BackendServer(int port, Path seed) throws IOException {
        this.seed = seed;
        backend = new Backend(seed);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(PREFIX, this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Port 0 picks a free port; a null seed means stubs/backend/seed.json under the working directory. */
    public static BackendServer start(int port, Path seed) throws IOException {
        return new BackendServer(port, seed != null ? seed : Path.of("stubs/backend/seed.json"));
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Path.of(args[1]) : null);
        server.verbose = true;
        System.out.println(server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Tests only: back to the seeded state, so that each test starts from the same data. */
    public void reset() throws IOException {
        backend = new Backend(seed);
        brokenAnswers.clear();
    }

    /** Tests only: calls to key (e.g. "GET /pagees") are carried out, then answered with this body as it is. */
    public void answerWith(String key, String body) {
        brokenAnswers.put(key, body);
    }

    /** Tests only: licences are bought on the website, so nothing over HTTP adds them. */
    public void grantLicences(String email, int count) {
        backend.grantLicences(email, count);
    }

    /** Tests only: sets the app version that /version/v2 takes as current (the seed's at start). */
    public void currentAppVersion(String version) {
        backend.currentAppVersion(version);
    }

    /**
     * Tests only: takes the pushes queued for an account, oldest first, each the NotificationBean fields with body
     * and senderPageeName in plain text (not encrypted).
     */
    public List<Map<String, Object>> takePushes(String email) {
        return backend.takePushes(email);
    }

    /** Tests only: what the server logged of one kind (handshake, connectionCheck, errorReport), oldest first. */
    public List<Map<String, Object>> logs(String kind) {
        return backend.logs(kind);
    }

    /** Tests only: how one recipient's device answered a page (handshake, silenced, response), or null. */
    public Map<String, Object> receipt(String pageeEventIdString, String email) {
        return backend.receipt(pageeEventIdString, email);
    }

    /** Tests only: the Firebase token the server holds for an account. */
    public String firebaseToken(String email) {
        return backend.firebaseToken(email);
    }

    private void handle(HttpExchange ex) throws IOException {
        String key = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(PREFIX.length());
        Map<String, Object> envelope;
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            JsonNode body = in.length == 0 || new String(in, StandardCharsets.UTF_8).isBlank() ? json.createObjectNode() : json.readTree(in);
            if (body.isObject() && ex.getRequestURI().getRawQuery() != null)
                for (String pair : ex.getRequestURI().getRawQuery().split("&")) {
                    String[] kv = pair.split("=", 2);
                    ((ObjectNode) body).put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            if (!body.isObject()) body = json.createObjectNode();
            Object data = backend.call(key, ex.getRequestHeaders().getFirst("Authentication"), body);
            envelope = Backend.map("success", true, "errorMessage", null,
                    "data", data == null ? null : Base64.getEncoder().encodeToString(json.writeValueAsBytes(data)));
        } catch (Backend.Fail f) {
            envelope = Backend.map("success", false, "errorMessage", f.getMessage(), "data", null);
        } catch (Exception e) {
            e.printStackTrace();
            envelope = Backend.map("success", false, "errorMessage", "Server error: " + e, "data", null);
        }
        if (verbose) System.out.println(key + " -> " + (envelope.get("success").equals(true) ? "ok" : envelope.get("errorMessage")));
        String broken = brokenAnswers.get(key);
        byte[] out = broken != null ? broken.getBytes(StandardCharsets.UTF_8) : json.writeValueAsBytes(envelope);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
