/*
 * Stand-in for the platform's backend (the REST API that app/config/AppApi.java describes): a small
 * HTTP server on a free loopback port, answering from the seed data in seed*.json. The tests and
 * the start command run it and point the app's API base URL setting at it. Each *Routes class
 * registers the endpoints of one area; answers are computed from the data and the request.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public final class BackendServer {
    /** The seed files merged into {@link #data}, one per area. */
    private static final String[] SEEDS = {"seed.json", "seed-course.json", "seed-test.json", "seed-media.json", "seed-account.json", "seed-home.json",
            "seed-learning.json", "seed-content.json", "seed-course2.json", "seed-test2.json", "seed-media2.json", "seed-purchase2.json", "seed-account3.json", "seed-purchase3.json", "seed-test3.json",
            "seed-s4tests.json", "seed-s4gates2.json", "seed-s4media.json", "seed-s4gates3.json", "seed-s5lists.json"};

    /** One endpoint: the answer's JSON body, a file's bytes, or a {@link Reply} with its own HTTP code. */
    public interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    /** An endpoint for signed-in users: the answer for the request and its user. */
    public interface UserEndpoint {
        Object answer(Request request, JsonObject user) throws Exception;
    }

    /** A request as the endpoints read it: query and form parameters, JSON body, token. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final JsonElement body;
        /** The request body as sent (an upload's bytes). */
        public final byte[] raw;
        public final String token;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().substring(1);
            token = exchange.getRequestHeaders().getFirst("Authorization");
            parse(exchange.getRequestURI().getRawQuery());
            raw = readAll(exchange.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/json") && !text.isEmpty()) {
                body = JsonParser.parseString(text);
            } else {
                body = null;
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parse(text);
                }
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(key, value);
            }
        }

        /** A query or form parameter, or "" when absent. */
        public String param(String name) {
            return params.getOrDefault(name, "");
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** An answer with its own HTTP code. */
    public static final class Reply {
        final int code;
        final JsonElement body;

        public Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The seed data; requests that write change this copy only. */
    public final JsonObject data = new JsonObject();
    /** The network time server of the test windows. */
    public final TimeServer timeServer = new TimeServer();

    public BackendServer() throws IOException {
        for (String seed : SEEDS) {
            try (InputStreamReader reader = new InputStreamReader(
                    BackendServer.class.getResourceAsStream(seed), StandardCharsets.UTF_8)) {
                // Areas that seed the same list (e.g. purchases) add up.
                JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> {
                    JsonElement old = data.get(e.getKey());
                    if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                        old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                    } else {
                        data.add(e.getKey(), e.getValue());
                    }
                });
            }
        }
        CoreRoutes.register(this);
        CourseRoutes.register(this);
        TestRoutes.register(this);
        MediaRoutes.register(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        PurchaseRoutes.register(this);
        LearningRoutes.register(this);
        ContentRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Registers an endpoint under its AppApi path, e.g. "get/appsettings". */
    public void route(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The base URL the app's API setting takes, with its closing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        timeServer.stop();
    }

    /** The signed-in user of a request (by its token), or null. */
    public JsonObject user(Request request) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("token").getAsString().equals(request.token)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The endpoint for signed-in users only; without a session it answers 401 with the refusal. */
    public Endpoint signedIn(String refusal, UserEndpoint endpoint) {
        return request -> {
            JsonObject user = user(request);
            return user == null ? error(401, refusal) : endpoint.answer(request, user);
        };
    }

    /** A list of the data, created empty on first use. */
    public JsonArray array(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    // The helpers below are shared by the *Routes classes.

    /** The items that pass the filter. */
    public static JsonArray select(JsonArray items, Predicate<JsonObject> filter) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (filter.test(item.getAsJsonObject())) {
                result.add(item);
            }
        }
        return result;
    }

    public static JsonObject first(JsonArray items) {
        return items.isEmpty() ? null : items.get(0).getAsJsonObject();
    }

    /** The first item whose field is value, or null. */
    public static JsonObject find(JsonArray items, String field, String value) {
        return first(select(items, item -> text(item, field).equals(value)));
    }

    /** Whether the item's field is the wanted value (ignoring case if asked); an empty wanted value matches every item. */
    public static boolean matches(JsonElement item, String field, String wanted, boolean ignoreCase) {
        return wanted.isEmpty() || (ignoreCase ? text(item, field).equalsIgnoreCase(wanted) : text(item, field).equals(wanted));
    }

    /** The page of size items from offset start. */
    public static JsonArray page(JsonArray items, int start, int size) {
        JsonArray result = new JsonArray();
        for (int i = Math.max(start, 0); i < Math.min(start + size, items.size()); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    /** A field of the item as a string, or "" when absent or null. */
    public static String text(JsonElement item, String field) {
        JsonElement value = item.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The app's usual answer: status 200, a message and the data. */
    public static JsonObject ok(JsonElement payload) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("message", "ok");
        body.add("data", payload);
        return body;
    }

    /** The usual answer with a message and no data. */
    public static JsonObject message(String message) {
        JsonObject body = ok(null);
        body.addProperty("message", message);
        return body;
    }

    /** A failure body: its status and message, sent with HTTP 200. */
    public static JsonObject failure(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return body;
    }

    public static Reply error(int code, String message) {
        return new Reply(code, failure(code, message));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        Endpoint endpoint = endpoints.get(request.path);
        Object answer;
        try {
            answer = endpoint == null ? error(404, "no such endpoint: " + request.path) : endpoint.answer(request);
        } catch (Exception e) {
            answer = error(500, String.valueOf(e));
        }
        if (answer instanceof byte[]) {
            // A file as it is (a PDF), not JSON.
            exchange.sendResponseHeaders(200, ((byte[]) answer).length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write((byte[]) answer);
            }
            return;
        }
        Reply reply = answer instanceof Reply ? (Reply) answer : new Reply(200, (JsonElement) answer);
        byte[] bytes = new Gson().toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
