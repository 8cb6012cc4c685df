/*
 * Stand-in for the platform's backend (the REST API that app/config/AppApi.java describes): a small
 * HTTP server on a free loopback port, answering from the seed data in seed.json. The tests and
 * the start command run it and point the app's API base URL setting at it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class BackendServer {
    private final HttpServer server;
    /** The seed data; requests that write change this copy only. */
    public final JsonObject data;

    public BackendServer() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/get/appsettings", exchange -> send(exchange, 200, ok(data.get("appsettings"))));
        server.createContext("/", exchange -> send(exchange, 404, error("no such endpoint: " + exchange.getRequestURI().getPath())));
        server.start();
    }

    /** The base URL the app's API setting takes, with its closing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject ok(com.google.gson.JsonElement payload) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("message", "ok");
        body.add("data", payload);
        return body;
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 404);
        body.addProperty("message", message);
        return body;
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
