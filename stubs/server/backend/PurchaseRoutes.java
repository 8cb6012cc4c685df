/*
 * Stand-in backend (see BackendServer): a purchase through a broker id. The stand-in knows no
 * brokers, and a broker id is no payment, so only a free item is added to the user's purchases;
 * any other item is refused. Refusals come with HTTP 200 and their message, as the app shows it.
 * Also the test pass on sale (item type 5), bought like any other item.
 */
package backend;

import com.google.gson.JsonObject;

final class PurchaseRoutes {
    private PurchaseRoutes() {
    }

    static void register(BackendServer server) {
        server.route("post/validate_broker_id_and_add_purchase", server.signedIn("Unauthorized", (request, user) -> {
            String type = request.param("item_type");
            String id = request.param("item_id");
            JsonObject item = CourseRoutes.item(server, type, id);
            if (item == null) {
                return BackendServer.failure(404, "No such item");
            }
            if (CourseRoutes.amount(item, "", null) != 0) {
                return BackendServer.failure(402, "This item can't be bought with a broker id");
            }
            CourseRoutes.purchase(server, user, type, id);
            return BackendServer.message("Purchase added");
        }));
        server.route("get/test_pass_subscription", request -> BackendServer.ok(BackendServer.first(server.array("test_passes"))));
    }
}
