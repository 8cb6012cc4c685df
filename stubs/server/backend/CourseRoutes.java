/*
 * Stand-in backend (see BackendServer): the course catalogues (normal courses have
 * folderWiseCourse "0", folder courses "1"), categories, folder contents, FAQs and faculty, study
 * passes, access requests, coupons and the payment orders (Razorpay order, UPI QR code, BharatX EMI).
 * Each course carries the user's isPaid and accessRequested. An order of a free item is recorded
 * as a purchase at once; any other stays unpaid, as no payment ever comes in. Lists page by their start offset (PAGE items).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

final class CourseRoutes {
    static final int PAGE = 2;

    private CourseRoutes() {
    }

    private interface UserEndpoint {
        Object answer(BackendServer.Request request, JsonObject user);
    }

    static void register(BackendServer server) {
        route(server, "get/coursecategories", (request, user) -> BackendServer.ok(categories(server, user, c -> true)));
        route(server, "get/courselist", (request, user) -> BackendServer.ok(courses(server, user, c -> folder(c, "0")
                && matches(c, "examId", request.param("exam_id")) && matches(c, "courseClass", request.param("class"))
                && matches(c, "endpoint", request.param("endpoint")))));
        route(server, "get/featuredcourselist", (request, user) -> BackendServer.ok(page(courses(server, user,
                c -> folder(c, "0") && str(c, "isFeatured").equals("1")), request.intParam("start", 0))));
        route(server, "get/freecourselist", (request, user) -> BackendServer.ok(courses(server, user, c -> folder(c, "0") && free(c))));
        route(server, "get/courselistsubscription", (request, user) -> BackendServer.ok(courses(server, user,
                c -> str(c, "subscription").equals("1") && folder(c, request.param("folder_wise_course")))));
        route(server, "get/course_by_teacher_id", (request, user) -> BackendServer.ok(courses(server, user,
                c -> str(c, "teacherId").equals(request.param("teacher_id")))));
        route(server, "get/courselistnewv2", (request, user) -> BackendServer.ok(page(courses(server, user,
                c -> folder(c, "1") && matches(c, "examId", request.param("exam_id"))), request.intParam("start", 0))));
        route(server, "get/featuredcourselistnewv2", (request, user) -> BackendServer.ok(courses(server, user,
                c -> folder(c, "1") && str(c, "isFeatured").equals("1"))));
        route(server, "get/freecourselistnew", (request, user) -> BackendServer.ok(page(courses(server, user,
                c -> folder(c, "1") && free(c)), request.intParam("start", 0))));
        route(server, "get/get_sub_folder_courses", (request, user) -> BackendServer.ok(courses(server, user,
                c -> str(c, "parentCourseId").equals(request.param("course_id")))));
        route(server, "get/folder_contentsv2", (request, user) -> {
            String search = request.param("search").toLowerCase();
            JsonArray contents = select(server.data.getAsJsonArray("folder_contents"), item -> str(item, "courseId").equals(request.param("course_id"))
                    && str(item, "parentId").equals(request.param("parent_id")) && str(item, "title").toLowerCase().contains(search));
            JsonArray result = new JsonArray();
            for (int i = Math.max(request.intParam("start", 0), 0); i < contents.size(); i++) {
                result.add(contents.get(i));
            }
            return BackendServer.ok(result);
        });
        route(server, "get/faqs", (request, user) -> BackendServer.ok(ofItem(server.data.getAsJsonArray("faqs"), request)));
        route(server, "get/instructors", (request, user) -> BackendServer.ok(ofItem(server.data.getAsJsonArray("instructors"), request)));

        JsonArray passes = server.data.getAsJsonArray("study_passes");
        route(server, "get/bharatstudy_mycourse_teacher_list", (request, user) ->
                BackendServer.ok(select(passes, pass -> purchased(server, user, "studypass", str(pass, "id")))));
        for (JsonElement pass : passes) {
            String teacherId = str(pass.getAsJsonObject(), "teacherId");
            route(server, str(pass.getAsJsonObject(), "apiUrl") + "get/coursecategories", (request, user) ->
                    BackendServer.ok(categories(server, null, c -> str(c, "teacherId").equals(teacherId))));
        }

        route(server, "post/item_access_requests", (request, user) -> {
            JsonObject access = new JsonObject();
            access.add("user_id", user.get("id"));
            access.add("item_id", request.body.getAsJsonObject().get("itemId"));
            access.add("item_type", request.body.getAsJsonObject().get("itemType"));
            array(server, "access_requests").add(access);
            return message("Access requested");
        });
        route(server, "get/discount_coupon", (request, user) -> {
            JsonObject coupon = coupon(server, request.param("coupon_code"), request.param("item_type"), request.param("item_id"));
            JsonObject item = item(server, request.param("item_type"), request.param("item_id"));
            long price = coupon == null || item == null ? -1 : amount(item, request.param("pricing_plan_id"), coupon);
            if (price <= 0) {
                JsonObject body = message("Invalid coupon");
                body.addProperty("status", 400);
                return new BackendServer.Reply(200, body);
            }
            JsonObject discount = new JsonObject();
            discount.add("couponCode", coupon.get("couponCode"));
            discount.addProperty("couponMessage", String.format(Locale.ROOT, "%d%% off, pay ₹%.2f", coupon.get("percent").getAsInt(), price / 100.0));
            return BackendServer.ok(discount);
        });
        route(server, "post/createorderv2", (request, user) -> {
            String type = request.param("itemtype");
            String id = request.param("itemid");
            JsonObject item = item(server, type, id);
            if (item == null) {
                return BackendServer.error(404, "No such item");
            }
            boolean free = amount(item, request.param("pricing_plan_id"), null) == 0;
            long price = amount(item, request.param("pricing_plan_id"), coupon(server, request.param("coupon_code"), type, id));
            if (price < 0) {
                return BackendServer.error(400, "This item can't be bought");
            }
            JsonArray orders = array(server, "orders");
            JsonObject order = new JsonObject();
            order.addProperty("orderId", "order_" + (orders.size() + 1));
            order.addProperty("amount", price);
            order.addProperty("status", free ? "paid" : "created");
            order.add("user_id", user.get("id"));
            order.addProperty("item_type", type);
            order.addProperty("item_id", id);
            orders.add(order);
            if (free) {
                purchase(server, user, type, id);
            }
            JsonObject body = BackendServer.ok(order);
            body.addProperty("message", free ? "Purchase successful" : "Order created");
            return body;
        });
        route(server, "createQRCode", (request, user) -> {
            JsonObject body = request.body.getAsJsonObject();
            String type = str(body, "item_type");
            String id = str(body, "item_id");
            JsonObject item = item(server, type, id);
            long price = item == null ? -1 : amount(item, str(body, "pricing_plan_id"), coupon(server, str(body, "coupon_code"), type, id));
            if (price <= 0) {
                return BackendServer.error(400, "No QR code for this item");
            }
            JsonArray codes = array(server, "qr_codes");
            JsonObject code = new JsonObject();
            code.addProperty("qrId", "qr_" + (codes.size() + 1));
            code.addProperty("imageUrl", server.baseUrl() + "qr/qr_" + (codes.size() + 1) + ".png");
            code.addProperty("amount", price);
            code.addProperty("status", "pending");
            codes.add(code);
            return BackendServer.ok(code);
        });
        route(server, "getQRCodePaymentStatus", (request, user) -> {
            JsonObject code = first(select(array(server, "qr_codes"), c -> str(c, "qrId").equals(request.param("qr_id"))));
            if (code == null) {
                return BackendServer.error(404, "No such QR code");
            }
            return message(str(code, "status").equals("paid") ? "Payment received" : "Payment not received yet");
        });
        route(server, "post/create_transaction", (request, user) -> {
            String type = request.param("item_type");
            String id = request.param("item_id");
            JsonObject item = item(server, type, id);
            long price = item == null ? -1 : amount(item, "", coupon(server, request.param("coupon_code"), type, id));
            if (price <= 0) {
                return BackendServer.error(400, "EMI is not available for this item");
            }
            JsonArray transactions = array(server, "emi_transactions");
            JsonObject transaction = new JsonObject();
            String transactionId = "emi_" + (transactions.size() + 1);
            transaction.addProperty("transactionId", transactionId);
            transaction.addProperty("redirectUrl", server.baseUrl() + "bharatx/" + transactionId);
            transaction.addProperty("amount", price);
            transaction.add("user_id", user.get("id"));
            transaction.addProperty("status", "pending");
            transactions.add(transaction);
            return BackendServer.ok(transaction);
        });
    }

    private static void route(BackendServer server, String path, UserEndpoint endpoint) {
        server.route(path, request -> {
            JsonObject user = server.user(request);
            return user == null ? BackendServer.error(401, "Unauthorized") : endpoint.answer(request, user);
        });
    }

    /** The courses that pass the filter, each with the user's isPaid and accessRequested. */
    private static JsonArray courses(BackendServer server, JsonObject user, Predicate<JsonObject> filter) {
        JsonArray result = new JsonArray();
        for (JsonElement element : select(server.data.getAsJsonArray("courses"), filter)) {
            JsonObject course = element.getAsJsonObject().deepCopy();
            String type = folder(course, "1") ? "7" : "1";
            course.addProperty("isPaid", purchased(server, user, type, str(course, "id")) ? "1" : "0");
            boolean requested = !select(array(server, "access_requests"), a -> str(a, "user_id").equals(str(user, "id"))
                    && str(a, "item_id").equals(str(course, "id"))).isEmpty();
            course.addProperty("accessRequested", requested ? "1" : "0");
            result.add(course);
        }
        return result;
    }

    /** The exam categories of the courses that pass the filter, and "My Courses" once the user owns a course. */
    private static JsonArray categories(BackendServer server, JsonObject user, Predicate<JsonObject> filter) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement course : select(server.data.getAsJsonArray("courses"), filter)) {
            names.add(str(course.getAsJsonObject(), "examCategory"));
        }
        if (user != null && !select(array(server, "purchases"), p -> str(p, "user_id").equals(str(user, "id"))
                && (str(p, "item_type").equals("1") || str(p, "item_type").equals("7"))).isEmpty()) {
            names.add("My Courses");
        }
        JsonArray result = new JsonArray();
        for (String name : names) {
            JsonObject category = new JsonObject();
            category.addProperty("examCategory", name);
            result.add(category);
        }
        return result;
    }

    /** The entries of one item (item_id and item_type of the request). */
    private static JsonArray ofItem(JsonArray items, BackendServer.Request request) {
        return select(items, item -> str(item, "item_id").equals(request.param("item_id")) && str(item, "item_type").equals(request.param("item_type")));
    }

    /** An item that can be bought, by its type: courses (1, 7), test series (2), products (11). */
    private static JsonObject item(BackendServer server, String type, String id) {
        String key = type.equals("1") || type.equals("7") ? "courses" : type.equals("2") ? "test_series" : type.equals("11") ? "products" : "";
        return server.data.has(key) ? first(select(server.data.getAsJsonArray(key), item -> str(item, "id").equals(id))) : null;
    }

    /** A coupon for the item: one of the item itself or one for any item (empty item type). */
    private static JsonObject coupon(BackendServer server, String code, String type, String id) {
        return first(select(server.data.getAsJsonArray("coupons"), c -> str(c, "couponCode").equalsIgnoreCase(code)
                && (str(c, "itemType").isEmpty() || str(c, "itemType").equals(type) && str(c, "itemId").equals(id))));
    }

    /**
     * What the item costs in paise: the chosen plan's price or the item's, less the coupon. A free
     * item ("0", or "-10") costs 0; any other negative price (access on request, hidden) is -1.
     */
    private static long amount(JsonObject item, String planId, JsonObject coupon) {
        String price = str(item, "price");
        if (item.has("pricingPlans")) {
            JsonObject plan = first(select(item.getAsJsonArray("pricingPlans"), p -> str(p, "id").equals(planId)));
            price = plan == null ? price : str(plan, "price");
        }
        long paise = Math.round(Double.parseDouble(price) * 100);
        if (paise == -1000 || paise == 0) {
            return 0;
        }
        if (paise < 0) {
            return -1;
        }
        return coupon == null ? paise : paise * (100 - coupon.get("percent").getAsInt()) / 100;
    }

    private static boolean purchased(BackendServer server, JsonObject user, String type, String id) {
        return !select(array(server, "purchases"), p -> str(p, "user_id").equals(str(user, "id"))
                && str(p, "item_type").equals(type) && str(p, "item_id").equals(id)).isEmpty();
    }

    private static void purchase(BackendServer server, JsonObject user, String type, String id) {
        JsonObject purchase = new JsonObject();
        purchase.add("user_id", user.get("id"));
        purchase.addProperty("item_type", type);
        purchase.addProperty("item_id", id);
        array(server, "purchases").add(purchase);
    }

    private static boolean folder(JsonObject course, String flag) {
        return str(course, "folderWiseCourse").equals(flag);
    }

    private static boolean free(JsonObject course) {
        return str(course, "price").equals("0") || str(course, "price").equals("-10");
    }

    /** An empty wanted value matches every item. */
    private static boolean matches(JsonObject item, String field, String wanted) {
        return wanted.isEmpty() || str(item, field).equals(wanted);
    }

    private static JsonArray page(JsonArray items, int start) {
        JsonArray result = new JsonArray();
        for (int i = Math.max(start, 0); i < Math.min(start + PAGE, items.size()); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    /** A list of the data, created empty on first use. */
    private static JsonArray array(BackendServer server, String key) {
        if (!server.data.has(key)) {
            server.data.add(key, new JsonArray());
        }
        return server.data.getAsJsonArray(key);
    }

    private static JsonArray select(JsonArray items, Predicate<JsonObject> filter) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (filter.test(item.getAsJsonObject())) {
                result.add(item);
            }
        }
        return result;
    }

    private static JsonObject first(JsonArray items) {
        return items.isEmpty() ? null : items.get(0).getAsJsonObject();
    }

    private static JsonObject message(String message) {
        JsonObject body = BackendServer.ok(null);
        body.addProperty("message", message);
        return body;
    }

    private static String str(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}
