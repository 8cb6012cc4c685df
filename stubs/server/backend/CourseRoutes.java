/*
 * Stand-in backend (see BackendServer): the course catalogues (normal courses have
 * folderWiseCourse "0", folder courses "1"), categories, folder contents, FAQs and faculty, study
 * passes, access requests, coupons and the payment orders (Razorpay order, UPI QR code, BharatX EMI).
 * Each course carries the user's isPaid and accessRequested. An order is charged the plan's or the
 * item's price less the coupon, or the chosen installments, or for an extension of an ended purchase
 * its extension price; plus the chosen add-ons, the book and the test pass when they are selected. A
 * QR code is priced as that order, and a coupon's saving is worked out on the order's price. An order of a free
 * item is recorded as a purchase at once; any other stays unpaid, as no payment ever comes in. Lists page by their start offset (PAGE items).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import static backend.BackendServer.find;
import static backend.BackendServer.first;
import static backend.BackendServer.matches;
import static backend.BackendServer.message;
import static backend.BackendServer.page;
import static backend.BackendServer.select;
import static backend.BackendServer.text;

final class CourseRoutes {
    static final int PAGE = 10;

    private CourseRoutes() {
    }

    static void register(BackendServer server) {
        server.route("get/coursecategories", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(categories(server, user, c -> true))));
        server.route("get/courselist", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(courses(server, user, c -> folder(c, "0")
                && matches(c, "examId", request.param("exam_id"), false) && matches(c, "courseClass", request.param("class"), false)
                && matches(c, "endpoint", request.param("endpoint"), false)))));
        server.route("get/featuredcourselist", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(courses(server, user,
                c -> folder(c, "0") && text(c, "isFeatured").equals("1")), request.intParam("start", 0), PAGE))));
        server.route("get/freecourselist", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(courses(server, user, c -> folder(c, "0") && free(c)))));
        server.route("get/courselistsubscription", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(courses(server, user,
                c -> text(c, "subscription").equals("1") && folder(c, request.param("folder_wise_course"))))));
        server.route("get/course_by_teacher_id", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(courses(server, user,
                c -> text(c, "teacherId").equals(request.param("teacher_id"))))));
        server.route("get/courselistnewv2", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(courses(server, user,
                c -> folder(c, "1") && matches(c, "examId", request.param("exam_id"), false)), request.intParam("start", 0), PAGE))));
        server.route("get/mycoursev2", server.signedIn("Unauthorized", (request, user) -> {
            // The user's courses, each with the expiry date of its purchase.
            JsonArray mine = new JsonArray();
            for (JsonElement element : courses(server, user, c -> true)) {
                JsonObject course = element.getAsJsonObject();
                JsonObject purchase = first(select(server.array("purchases"), p -> text(p, "user_id").equals(text(user, "id"))
                        && text(p, "item_type").equals(folder(course, "1") ? "7" : "1") && text(p, "item_id").equals(text(course, "id"))));
                if (purchase != null) {
                    course.addProperty("expiryDate", text(purchase, "enddatetime").split(" ")[0]);
                    mine.add(course);
                }
            }
            return BackendServer.ok(mine);
        }));
        server.route("get/featuredcourselistnewv2", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(courses(server, user,
                c -> folder(c, "1") && text(c, "isFeatured").equals("1")))));
        server.route("get/freecourselistnew", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(courses(server, user,
                c -> folder(c, "1") && free(c)), request.intParam("start", 0), PAGE))));
        server.route("get/get_sub_folder_courses", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(courses(server, user,
                c -> text(c, "parentCourseId").equals(request.param("course_id"))))));
        server.route("get/folder_contentsv2", server.signedIn("Unauthorized", (request, user) -> {
            String search = request.param("search").toLowerCase();
            JsonArray contents = select(server.data.getAsJsonArray("folder_contents"), item -> text(item, "courseId").equals(request.param("course_id"))
                    && text(item, "parentId").equals(request.param("parent_id")) && text(item, "title").toLowerCase().contains(search));
            JsonArray result = new JsonArray();
            for (int i = Math.max(request.intParam("start", 0), 0); i < contents.size(); i++) {
                result.add(contents.get(i));
            }
            return BackendServer.ok(result);
        }));
        server.route("get/faqs", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(ofItem(server.data.getAsJsonArray("faqs"), request))));
        server.route("get/instructors", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(ofItem(server.data.getAsJsonArray("instructors"), request))));

        JsonArray passes = server.data.getAsJsonArray("study_passes");
        server.route("get/bharatstudy_mycourse_teacher_list", server.signedIn("Unauthorized", (request, user) ->
                BackendServer.ok(select(passes, pass -> purchased(server, user, "studypass", text(pass, "id"))))));
        for (JsonElement pass : passes) {
            String teacherId = text(pass.getAsJsonObject(), "teacherId");
            server.route(text(pass.getAsJsonObject(), "apiUrl") + "get/coursecategories", server.signedIn("Unauthorized", (request, user) ->
                    BackendServer.ok(categories(server, null, c -> text(c, "teacherId").equals(teacherId)))));
        }

        server.route("post/item_access_requests", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject access = new JsonObject();
            access.add("user_id", user.get("id"));
            access.add("item_id", request.body.getAsJsonObject().get("itemId"));
            access.add("item_type", request.body.getAsJsonObject().get("itemType"));
            server.array("access_requests").add(access);
            return message("Access requested");
        }));
        server.route("get/discount_coupon", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject coupon = coupon(server, request.param("coupon_code"), request.param("item_type"), request.param("item_id"));
            JsonObject item = item(server, request.param("item_type"), request.param("item_id"));
            // The coupon comes off what the order's coupon comes off: an owned item's extension, the installments, or the plan.
            boolean extension = item != null && purchased(server, user, request.param("item_type"), request.param("item_id"))
                    && !text(item, "extendedValidityPrice").isEmpty();
            Function<String, String> order = key -> key.equals("is_extended") ? extension ? "1" : "" : request.param(key);
            long price = coupon == null || item == null ? -1 : base(item, order, coupon);
            if (price <= 0) {
                return BackendServer.failure(400, "Invalid coupon");
            }
            JsonObject discount = new JsonObject();
            double saved = (base(item, order, null) - price) / 100.0;
            discount.add("couponCode", coupon.get("couponCode"));
            discount.addProperty("couponMessage", String.format(Locale.ROOT, "%d%% off, ₹%.2f saved", coupon.get("percent").getAsInt(), saved));
            discount.addProperty("discount", String.valueOf(saved));
            return BackendServer.ok(discount);
        }));
        server.route("post/createorderv2", server.signedIn("Unauthorized", (request, user) -> {
            String type = request.param("itemtype");
            String id = request.param("itemid");
            JsonObject item = item(server, type, id);
            if (item == null) {
                return BackendServer.error(404, "No such item");
            }
            boolean free = amount(item, request.param("pricing_plan_id"), null) == 0;
            JsonObject coupon = coupon(server, request.param("coupon_code"), type, id);
            boolean extension = request.param("is_extended").equals("1");
            if (extension && (!purchased(server, user, type, id) || text(item, "extendedValidityPrice").isEmpty())) {
                return BackendServer.error(400, "There is no purchase of this item to extend");
            }
            long price = charge(server, item, id, request::param, coupon);
            if (price < 0) {
                return BackendServer.error(400, "This item can't be bought");
            }
            free = free && price == 0;
            JsonArray orders = server.array("orders");
            JsonObject order = new JsonObject();
            order.addProperty("orderId", "order_" + (orders.size() + 1));
            order.addProperty("amount", price);
            order.addProperty("status", free ? "paid" : "created");
            order.add("user_id", user.get("id"));
            order.addProperty("item_type", type);
            order.addProperty("item_id", id);
            order.addProperty("is_studymaterial_selected", request.param("is_studymaterial_selected"));
            orders.add(order);
            if (free) {
                purchase(server, user, type, id);
            }
            JsonObject body = BackendServer.ok(order);
            body.addProperty("message", free ? "Purchase successful" : "Order created");
            return body;
        }));
        server.route("createQRCode", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject body = request.body.getAsJsonObject();
            String type = text(body, "item_type");
            String id = text(body, "item_id");
            JsonObject item = item(server, type, id);
            long price = item == null ? -1 : charge(server, item, id, key -> text(body, key), coupon(server, text(body, "coupon_code"), type, id));
            if (price <= 0) {
                return BackendServer.error(400, "No QR code for this item");
            }
            JsonArray codes = server.array("qr_codes");
            JsonObject code = new JsonObject();
            code.addProperty("qrId", "qr_" + (codes.size() + 1));
            code.addProperty("imageUrl", server.baseUrl() + "qr/qr_" + (codes.size() + 1) + ".png");
            code.addProperty("item_id", id);
            code.addProperty("amount", price);
            code.addProperty("status", "pending");
            codes.add(code);
            return BackendServer.ok(code);
        }));
        server.route("getQRCodePaymentStatus", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject code = find(server.array("qr_codes"), "qrId", request.param("qr_id"));
            if (code == null) {
                return BackendServer.error(404, "No such QR code");
            }
            return message(text(code, "status").equals("paid") ? "Payment received" : "Payment not received yet");
        }));
        server.route("post/create_transaction", server.signedIn("Unauthorized", (request, user) -> {
            String type = request.param("item_type");
            String id = request.param("item_id");
            JsonObject item = item(server, type, id);
            long price = item == null ? -1 : amount(item, "", coupon(server, request.param("coupon_code"), type, id));
            if (price <= 0) {
                return BackendServer.error(400, "EMI is not available for this item");
            }
            JsonArray transactions = server.array("emi_transactions");
            JsonObject transaction = new JsonObject();
            String transactionId = "emi_" + (transactions.size() + 1);
            transaction.addProperty("transactionId", transactionId);
            transaction.addProperty("redirectUrl", server.baseUrl() + "bharatx/" + transactionId);
            transaction.addProperty("amount", price);
            transaction.add("user_id", user.get("id"));
            transaction.addProperty("status", "pending");
            transactions.add(transaction);
            return BackendServer.ok(transaction);
        }));
    }

    /** The courses that pass the filter, each with the user's isPaid and accessRequested. */
    private static JsonArray courses(BackendServer server, JsonObject user, Predicate<JsonObject> filter) {
        JsonArray result = new JsonArray();
        for (JsonElement element : select(server.data.getAsJsonArray("courses"), filter)) {
            JsonObject course = element.getAsJsonObject().deepCopy();
            String type = folder(course, "1") ? "7" : "1";
            course.addProperty("isPaid", purchased(server, user, type, text(course, "id")) ? "1" : "0");
            boolean requested = !select(server.array("access_requests"), a -> text(a, "user_id").equals(text(user, "id"))
                    && text(a, "item_id").equals(text(course, "id"))).isEmpty();
            course.addProperty("accessRequested", requested ? "1" : "0");
            result.add(course);
        }
        return result;
    }

    /** The exam categories of the courses that pass the filter, and "My Courses" once the user owns a course. */
    private static JsonArray categories(BackendServer server, JsonObject user, Predicate<JsonObject> filter) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement course : select(server.data.getAsJsonArray("courses"), filter)) {
            names.add(text(course.getAsJsonObject(), "examCategory"));
        }
        if (user != null && !select(server.array("purchases"), p -> text(p, "user_id").equals(text(user, "id"))
                && (text(p, "item_type").equals("1") || text(p, "item_type").equals("7"))).isEmpty()) {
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
        return select(items, item -> text(item, "item_id").equals(request.param("item_id")) && text(item, "item_type").equals(request.param("item_type")));
    }

    /** An item that can be bought, by its type: courses (1, 7), test series (2), test passes (5), counselling (9), products (11). */
    static JsonObject item(BackendServer server, String type, String id) {
        if (type.equals("9")) {
            // A counselling session names its id and price cId and cPrice.
            JsonObject session = find(server.data.getAsJsonArray("counselling_sessions"), "cId", id);
            if (session != null) {
                session = session.deepCopy();
                session.add("price", session.get("cPrice"));
            }
            return session;
        }
        String key = type.equals("1") || type.equals("7") ? "courses" : type.equals("2") ? "test_series" : type.equals("5") ? "test_passes"
                : type.equals("11") ? "products" : "";
        return server.data.has(key) ? find(server.data.getAsJsonArray(key), "id", id) : null;
    }

    /** A coupon for the item: one of the item itself or one for any item (empty item type). */
    private static JsonObject coupon(BackendServer server, String code, String type, String id) {
        return first(select(server.data.getAsJsonArray("coupons"), c -> text(c, "couponCode").equalsIgnoreCase(code)
                && (text(c, "itemType").isEmpty() || text(c, "itemType").equals(type) && text(c, "itemId").equals(id))));
    }

    /**
     * What the item costs in paise: the chosen plan's price or the item's, less the coupon. A free
     * item ("0", or "-10") costs 0; any other negative price (access on request, hidden) is -1.
     */
    static long amount(JsonObject item, String planId, JsonObject coupon) {
        // A test series sells at its offer price; its price is the struck-through one.
        String price = text(item, item.has("offerPrice") ? "offerPrice" : "price");
        if (item.has("pricingPlans")) {
            JsonObject plan = find(item.getAsJsonArray("pricingPlans"), "id", planId);
            price = plan == null ? price : text(plan, "price");
        }
        return paise(price, coupon);
    }

    /** A price in rupees in paise, less the coupon; free ("0", "-10") is 0, any other negative price -1. */
    private static long paise(String price, JsonObject coupon) {
        long paise = Math.round(Double.parseDouble(price) * 100);
        if (paise == -1000 || paise == 0) {
            return 0;
        }
        if (paise < 0) {
            return -1;
        }
        return coupon == null ? paise : paise * (100 - coupon.get("percent").getAsInt()) / 100;
    }

    /**
     * What an order of the item costs in paise, by its fields (createorderv2's, a QR code's): the base less the coupon,
     * plus the chosen add-ons, the book when it is selected and the test pass at its configured price when it is; -1
     * when the item can't be bought so.
     */
    private static long charge(BackendServer server, JsonObject item, String id, Function<String, String> field, JsonObject coupon) {
        long price = base(item, field, coupon);
        if (price < 0) {
            return -1;
        }
        price += upSells(server, id, field.apply("upsell_items"));
        if (field.apply("is_book_selected").equals("1") && item.has("bookModel")) {
            price += paise(text(item.getAsJsonObject("bookModel"), "price"), null);
        }
        if (field.apply("is_testpass_selected").equals("1")) {
            // The app's price of the pass: the configured one, else 39.
            String pass = text(server.data.getAsJsonObject("configuration").getAsJsonObject("testPass"), "TEST_PASS_PRICE");
            price += paise(pass.isEmpty() ? "39" : pass, null);
        }
        return price;
    }

    /** What the coupon comes off in paise: an extension its price, installments the chosen ones, else the plan's or the item's price. */
    private static long base(JsonObject item, Function<String, String> field, JsonObject coupon) {
        return field.apply("is_extended").equals("1") ? paise(text(item, "extendedValidityPrice"), coupon)
                : field.apply("installment_no").isEmpty() ? amount(item, field.apply("pricing_plan_id"), coupon)
                : paise(installments(item, field.apply("installment_no")), coupon);
    }

    /** What the chosen installments (comma-separated numbers) of the item's installationModels cost in rupees; -1 when one isn't there. */
    private static String installments(JsonObject item, String numbers) {
        double total = 0;
        for (String number : numbers.split(",")) {
            JsonObject installment = item.has("installationModels") ? find(item.getAsJsonArray("installationModels"), "insNo", number.trim()) : null;
            if (installment == null) {
                return "-1";
            }
            total += Double.parseDouble(text(installment, "insAmount"));
        }
        return String.valueOf(total);
    }

    /** What the chosen add-ons of the course cost in paise: each id of the comma-separated list that the course offers, at its discount price. */
    private static long upSells(BackendServer server, String courseId, String ids) {
        Set<String> chosen = ids == null ? Set.of() : Set.of(ids.split(","));
        long paise = 0;
        for (JsonElement upSell : select(server.array("course_upsells"), u -> text(u, "courseId").equals(courseId) && chosen.contains(text(u, "id")))) {
            paise += Math.round(Double.parseDouble(text(upSell, "discountPrice")) * 100);
        }
        return paise;
    }

    private static boolean purchased(BackendServer server, JsonObject user, String type, String id) {
        return !select(server.array("purchases"), p -> text(p, "user_id").equals(text(user, "id"))
                && text(p, "item_type").equals(type) && text(p, "item_id").equals(id)).isEmpty();
    }

    static void purchase(BackendServer server, JsonObject user, String type, String id) {
        JsonObject purchase = new JsonObject();
        purchase.add("user_id", user.get("id"));
        purchase.addProperty("item_type", type);
        purchase.addProperty("item_id", id);
        server.array("purchases").add(purchase);
    }

    private static boolean folder(JsonObject course, String flag) {
        return text(course, "folderWiseCourse").equals(flag);
    }

    private static boolean free(JsonObject course) {
        return text(course, "price").equals("0") || text(course, "price").equals("-10");
    }
}
