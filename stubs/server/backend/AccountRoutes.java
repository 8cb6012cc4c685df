/*
 * Stand-in backend (see BackendServer): sign-up and sign-in by password, the store's products and the market data
 * (index ticker, top gainers and losers, trending news, featured stocks, commodities, currencies, stock search), from seed-account.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.Locale;
import java.util.UUID;

import static backend.BackendServer.matches;
import static backend.BackendServer.page;
import static backend.BackendServer.select;
import static backend.BackendServer.text;

final class AccountRoutes {
    /** Products per page of get/productlist. */
    private static final int PAGE = 10;

    private AccountRoutes() {
    }

    static void register(BackendServer server) {
        server.route("get/productlist", server.signedIn("Sign in again", (request, user) ->
                BackendServer.ok(page(server.data.getAsJsonArray("products"), Math.max(0, request.intParam("start", 0)), PAGE))));
        server.route("get/getallproductbycatandsubcat", server.signedIn("Sign in again", (request, user) -> BackendServer.ok(select(server.data.getAsJsonArray("products"),
                item -> matches(item, "category", request.param("category"), true) && matches(item, "subcategory", request.param("subcategory"), true)))));
        server.route("get-sen-nifty-stocks", server.signedIn("Sign in again", (request, user) -> market(server).get("indices")));
        server.route("get-top-gainers", server.signedIn("Sign in again", (request, user) -> BackendServer.ok(movers(server, 1))));
        server.route("get-top-loosers", server.signedIn("Sign in again", (request, user) -> BackendServer.ok(movers(server, -1))));
        server.route("get-featured-stocks", server.signedIn("Sign in again", (request, user) -> {
            JsonObject featured = new JsonObject();
            featured.add("featuredStocks", select(market(server).getAsJsonArray("stocks"), item -> text(item, "featured").equals("1")));
            return BackendServer.ok(featured);
        }));
        server.route("get-commodities", server.signedIn("Sign in again", (request, user) -> BackendServer.ok(market(server).getAsJsonArray("commodities"))));
        server.route("get-currencies", server.signedIn("Sign in again", (request, user) -> BackendServer.ok(market(server).getAsJsonArray("currencies"))));
        server.route("get-trending-news", server.signedIn("Sign in again", (request, user) -> {
            JsonArray news = market(server).getAsJsonArray("news").deepCopy();
            news.asList().sort(Comparator.comparing((JsonElement item) -> text(item, "published_at")).reversed());
            return BackendServer.ok(news);
        }));
        server.route("get/get_stock_companies", server.signedIn("Sign in again", (request, user) -> {
            String search = request.param("search").toLowerCase(Locale.ROOT);
            return BackendServer.ok(select(market(server).getAsJsonArray("stocks"), item ->
                    text(item, "name").toLowerCase(Locale.ROOT).contains(search) || text(item, "symbol").toLowerCase(Locale.ROOT).contains(search)));
        }));
        server.route("post/userSignup", request -> signUp(server, request));
        server.route("post/userLogin", request -> {
            String login = request.param("email").trim();
            for (JsonElement user : server.data.getAsJsonArray("users")) {
                boolean known = text(user, "phone").equals(login) || !login.isEmpty() && text(user, "email").equalsIgnoreCase(login);
                if (known && !text(user, "password").isEmpty() && text(user, "password").equals(request.param("password"))) {
                    // The push token the app sends is where the user's notifications go.
                    user.getAsJsonObject().addProperty("devicetoken", request.param("devicetoken"));
                    JsonObject answer = user.getAsJsonObject().deepCopy();
                    answer.remove("password");
                    return BackendServer.ok(answer);
                }
            }
            return BackendServer.failure(401, "Wrong phone number, email or password");
        });
    }

    /** Adds a user with a new id and token; a phone or email already registered is refused. */
    private static JsonObject signUp(BackendServer server, BackendServer.Request request) {
        String phone = request.param("phone").trim();
        String email = request.param("email").trim();
        if (request.param("name").trim().isEmpty() || phone.isEmpty() || request.param("password").isEmpty()) {
            return BackendServer.failure(400, "Name, phone and password are required");
        }
        JsonArray users = server.data.getAsJsonArray("users");
        int lastId = 0;
        for (JsonElement user : users) {
            if (text(user, "phone").equals(phone) || !email.isEmpty() && text(user, "email").equalsIgnoreCase(email)) {
                return BackendServer.failure(409, "This phone number or email is already registered");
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
        JsonArray stocks = select(market(server).getAsJsonArray("stocks"),
                item -> Math.signum(item.get("percent_change").getAsDouble()) == direction);
        stocks.asList().sort(Comparator.comparingDouble(item -> -direction * item.getAsJsonObject().get("percent_change").getAsDouble()));
        return stocks;
    }

    private static JsonObject market(BackendServer server) {
        return server.data.getAsJsonObject("market");
    }
}
