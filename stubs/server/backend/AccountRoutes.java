/*
 * Stand-in backend (see BackendServer): sign-up, the store's products and the market data
 * (index ticker, top gainers and losers, trending news, stock search), from seed-account.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Predicate;

final class AccountRoutes {
    /** Products per page of get/productlist. */
    private static final int PAGE = 10;

    private AccountRoutes() {
    }

    static void register(BackendServer server) {
        server.route("get/productlist", signedIn(server, request -> {
            List<JsonElement> products = list(server.data.getAsJsonArray("products"), item -> true);
            int start = Math.max(0, request.intParam("start", 0));
            return BackendServer.ok(array(products.subList(Math.min(start, products.size()), Math.min(start + PAGE, products.size()))));
        }));
        server.route("get/getallproductbycatandsubcat", signedIn(server, request -> BackendServer.ok(array(list(server.data.getAsJsonArray("products"),
                item -> matches(item, "category", request.param("category")) && matches(item, "subcategory", request.param("subcategory")))))));
        server.route("get-sen-nifty-stocks", signedIn(server, request -> market(server).get("indices")));
        server.route("get-top-gainers", signedIn(server, request -> BackendServer.ok(movers(server, 1))));
        server.route("get-top-loosers", signedIn(server, request -> BackendServer.ok(movers(server, -1))));
        server.route("get-trending-news", signedIn(server, request -> {
            List<JsonElement> news = list(market(server).getAsJsonArray("news"), item -> true);
            news.sort(Comparator.comparing((JsonElement item) -> text(item, "published_at")).reversed());
            return BackendServer.ok(array(news));
        }));
        server.route("get/get_stock_companies", signedIn(server, request -> {
            String search = request.param("search").toLowerCase(Locale.ROOT);
            return BackendServer.ok(array(list(market(server).getAsJsonArray("stocks"), item ->
                    text(item, "name").toLowerCase(Locale.ROOT).contains(search) || text(item, "symbol").toLowerCase(Locale.ROOT).contains(search))));
        }));
        server.route("post/userSignup", request -> signUp(server, request));
    }

    /** Answers for a signed-in user only; without a session, 401. */
    private static BackendServer.Endpoint signedIn(BackendServer server, BackendServer.Endpoint endpoint) {
        return request -> server.user(request) == null ? BackendServer.error(401, "Sign in again") : endpoint.answer(request);
    }

    /** Adds a user with a new id and token; a phone or email already registered is refused. */
    private static JsonObject signUp(BackendServer server, BackendServer.Request request) {
        String phone = request.param("phone").trim();
        String email = request.param("email").trim();
        if (request.param("name").trim().isEmpty() || phone.isEmpty() || request.param("password").isEmpty()) {
            return failure(400, "Name, phone and password are required");
        }
        JsonArray users = server.data.getAsJsonArray("users");
        int lastId = 0;
        for (JsonElement user : users) {
            if (text(user, "phone").equals(phone) || !email.isEmpty() && text(user, "email").equalsIgnoreCase(email)) {
                return failure(409, "This phone number or email is already registered");
            }
            lastId = Math.max(lastId, Integer.parseInt(text(user, "id")));
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(lastId + 1));
        for (String field : new String[]{"name", "phone", "email", "password", "state", "district", "image"}) {
            user.addProperty(field, request.param(field).trim());
        }
        user.addProperty("token", "token-" + UUID.randomUUID());
        users.add(user);
        JsonObject answer = user.deepCopy();
        answer.remove("password");
        return BackendServer.ok(answer);
    }

    /** The stocks that rose (direction 1) or fell (-1), the biggest move first. */
    private static JsonArray movers(BackendServer server, int direction) {
        List<JsonElement> stocks = list(market(server).getAsJsonArray("stocks"),
                item -> Math.signum(item.getAsJsonObject().get("percent_change").getAsDouble()) == direction);
        stocks.sort(Comparator.comparingDouble(item -> -direction * item.getAsJsonObject().get("percent_change").getAsDouble()));
        return array(stocks);
    }

    private static JsonObject market(BackendServer server) {
        return server.data.getAsJsonObject("market");
    }

    /** A filter on one field that an empty wanted value leaves open. */
    private static boolean matches(JsonElement item, String field, String wanted) {
        return wanted.isEmpty() || text(item, field).equalsIgnoreCase(wanted);
    }

    private static String text(JsonElement item, String field) {
        JsonElement value = item.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static List<JsonElement> list(JsonArray items, Predicate<JsonElement> filter) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement item : items) {
            if (filter.test(item)) list.add(item);
        }
        return list;
    }

    private static JsonArray array(List<JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static JsonObject failure(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return body;
    }
}
