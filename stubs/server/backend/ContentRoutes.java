/*
 * Stand-in backend (see BackendServer): the content screens (current affairs and their bytes, blogs,
 * job alerts, quick links, offline centres, counselling, audio, Zoom and YouTube classes, PDF note
 * categories, the study pass slider), a course's live, upcoming and past live classes, the live
 * classes of an exam, the interactive class link, the user's live video doubts, help requests, the
 * search of courses and store products, the share search and details, and the OTP steps of an OTP
 * sign-in and of a phone number change, from seed-content.json. Lists page by their start offset
 * (PAGE items). A counselling session's link is given only when it is free or bought.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import static backend.BackendServer.find;
import static backend.BackendServer.first;
import static backend.BackendServer.matches;
import static backend.BackendServer.message;
import static backend.BackendServer.select;
import static backend.BackendServer.text;

final class ContentRoutes {
    static final int PAGE = 10;
    private static final SecureRandom RANDOM = new SecureRandom();

    private ContentRoutes() {
    }

    static void register(BackendServer server) {
        server.route("get/currentaffairs", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(server.data.getAsJsonArray("current_affairs"), request))));
        server.route("get/blogsv2", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(server.data.getAsJsonArray("blogs"), request))));
        server.route("get/current_affairs_byte", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(select(server.data.getAsJsonArray("current_affair_bytes"),
                item -> matches(item, "language", request.param("language"), true)), request))));
        // Category 0 asks for the alerts of every category.
        server.route("get/job_notifications", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(select(server.data.getAsJsonArray("job_notifications"),
                item -> request.param("category").equals("0") || matches(item, "category", request.param("category"), false)), request))));
        server.route("get/quick_links", server.signedIn("Unauthorized", (request, user) -> {
            JsonArray links = server.data.getAsJsonArray("quick_links").deepCopy();
            links.asList().sort(Comparator.comparingInt((JsonElement link) -> link.getAsJsonObject().get("position").getAsInt()));
            return BackendServer.ok(page(links, request));
        }));
        server.route("get/zoomcategory", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(server.data.getAsJsonArray("offline_centers"))));
        server.route("get/counsellinglist", server.signedIn("Unauthorized", (request, user) -> {
            JsonArray sessions = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("counselling_sessions")) {
                JsonObject session = element.getAsJsonObject().deepCopy();
                String id = text(session, "cId");
                if (!text(session, "cPrice").equals("0") && select(server.array("purchases"), p -> text(p, "user_id").equals(text(user, "id"))
                        && text(p, "item_type").equals("9") && text(p, "item_id").equals(id)).isEmpty()) {
                    session.addProperty("cLink", "");
                }
                sessions.add(session);
            }
            return BackendServer.ok(sessions);
        }));
        server.route("get/audio_class", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(server.data.getAsJsonArray("audio_classes"), request))));
        server.route("get/zoomclasses", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(server.data.getAsJsonArray("zoom_classes"), request))));
        server.route("get/youtubeclassbyexamandtypev2", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(select(server.data.getAsJsonArray("youtube_classes"),
                item -> matches(item, "exam_id", request.param("exam_id"), false) && matches(item, "type", request.param("type"), false)))));
        server.route("get/notes2_unique_categories", server.signedIn("Unauthorized", (request, user) -> {
            Set<String> categories = new LinkedHashSet<>();
            server.data.getAsJsonArray("pdf_notes").forEach(note -> categories.add(text(note, "category")));
            JsonArray answer = new JsonArray();
            categories.forEach(answer::add);
            return BackendServer.ok(answer);
        }));
        server.route("get/notes_unique_categories", server.signedIn("Unauthorized", (request, user) -> {
            Set<String> categories = new LinkedHashSet<>();
            server.data.getAsJsonArray("notes").forEach(note -> categories.add(text(note, "category")));
            JsonArray answer = new JsonArray();
            categories.forEach(answer::add);
            return BackendServer.ok(answer);
        }));
        server.route("get/studypass_slider", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(server.data.getAsJsonArray("studypass_sliders"), request))));

        JsonArray classes = server.data.getAsJsonArray("course_live_classes");
        server.route("get/live_upcoming_course_classv2", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(select(classes,
                item -> text(item, "courseId").equals(request.param("courseid")) && text(item, "ended").equals("0")))));
        server.route("get/get_previous_live_videos", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(select(classes,
                item -> text(item, "courseId").equals(request.param("courseid")) && matches(item, "folderId", request.param("folder_id"), false)
                        && text(item, "ended").equals("1")), request))));
        server.route("get/live_class", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(select(server.data.getAsJsonArray("exam_live_classes"),
                item -> text(item, "exam").equals(request.param("exam"))), request))));
        server.route("post/generate_browserstream_token", server.signedIn("Unauthorized", (request, user) -> {
            String token = UUID.randomUUID().toString();
            JsonObject grant = new JsonObject();
            grant.addProperty("token", token);
            grant.add("user_id", user.get("id"));
            server.array("browserstream_tokens").add(grant);
            JsonObject answer = new JsonObject();
            answer.addProperty("url", text(server.data.getAsJsonObject("live_interactive"), "url") + "?token=" + token
                    + "&name=" + URLEncoder.encode(text(user, "name"), StandardCharsets.UTF_8));
            return answer;
        }));
        server.route("get/user_live_doubts", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(select(server.data.getAsJsonArray("live_video_doubts"),
                item -> text(item, "userId").equals(request.param("user_id"))))));
        server.route("post/help", server.signedIn("Unauthorized", (request, user) -> {
            if (request.param("issue").trim().isEmpty()) {
                return BackendServer.failure(400, "Please describe your issue");
            }
            JsonObject help = new JsonObject();
            help.add("user_id", user.get("id"));
            for (String field : new String[]{"email", "reason", "phone", "issue", "username", "photo"}) {
                help.addProperty(field, request.param(field).trim());
            }
            server.array("help_requests").add(help);
            return message("Your request has been sent");
        }));

        // get/search answers the search screen and the store's search alike: courses and products by title.
        server.route("get/search", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject body = request.body == null ? new JsonObject() : request.body.getAsJsonObject();
            String search = body.has("search") ? body.get("search").getAsString().toLowerCase(Locale.ROOT) : "";
            JsonArray found = new JsonArray();
            for (JsonElement course : server.data.getAsJsonArray("courses")) {
                if (text(course, "courseName").toLowerCase(Locale.ROOT).contains(search)) {
                    JsonObject item = new JsonObject();
                    item.add("id", course.getAsJsonObject().get("id"));
                    item.add("title", course.getAsJsonObject().get("courseName"));
                    found.add(item);
                }
            }
            found.addAll(select(server.data.getAsJsonArray("products"), product -> text(product, "title").toLowerCase(Locale.ROOT).contains(search)));
            return BackendServer.ok(BackendServer.page(found, body.has("start") ? body.get("start").getAsInt() : 0, PAGE));
        }));
        JsonArray stocks = server.data.getAsJsonObject("market").getAsJsonArray("stocks");
        server.route("get-all-shares", server.signedIn("Unauthorized", (request, user) -> {
            String search = request.param("search").toLowerCase(Locale.ROOT);
            return BackendServer.ok(select(stocks, item -> text(item, "name").toLowerCase(Locale.ROOT).contains(search)
                    || text(item, "symbol").toLowerCase(Locale.ROOT).contains(search)));
        }));
        server.route("get-share-details", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject share = find(stocks, "ticker_id", request.param("ticker_id"));
            return share == null ? BackendServer.error(404, "No such share") : BackendServer.ok(share);
        }));

        // The OTPs are those get/sendotp and get/sendotpv2 issued; a checked OTP is used up.
        server.route("get/otpverify", request -> {
            String to = request.param("useremail").trim();
            if (!checkOtp(server, to, request.param("otp"))) {
                return BackendServer.failure(400, "Invalid OTP");
            }
            JsonArray users = server.data.getAsJsonArray("users");
            JsonObject user = first(select(users, u -> text(u, "phone").equals(to) || text(u, "email").equalsIgnoreCase(to)));
            if (user == null) {
                // The first OTP sign-in of a number signs it up; the profile is completed after.
                user = new JsonObject();
                int lastId = 0;
                for (JsonElement known : users) {
                    lastId = Math.max(lastId, Integer.parseInt(text(known, "id")));
                }
                user.addProperty("id", String.valueOf(lastId + 1));
                user.addProperty(to.contains("@") ? "email" : "phone", to);
                user.addProperty("token", "token-" + UUID.randomUUID());
                users.add(user);
            }
            user.addProperty("devicetoken", request.param("devicetoken"));
            JsonObject answer = user.deepCopy();
            answer.remove("password");
            return BackendServer.ok(answer);
        });
        server.route("get/sendotpv2", server.signedIn("Unauthorized", (request, user) -> {
            String phone = request.param("phone").trim();
            if (phone.isEmpty()) {
                return BackendServer.failure(400, "Enter a phone number");
            }
            if (!select(server.data.getAsJsonArray("users"), u -> text(u, "phone").equals(phone) && u != user).isEmpty()) {
                return BackendServer.failure(409, "This phone number is already registered");
            }
            JsonArray otps = server.array("otps");
            otps.remove(otpOf(otps, phone));
            JsonObject otp = new JsonObject();
            otp.addProperty("to", phone);
            otp.addProperty("otp", String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000)));
            otps.add(otp);
            return message("OTP sent to " + phone);
        }));
        server.route("get/otpverifywithoutuser", server.signedIn("Unauthorized", (request, user) ->
                checkOtp(server, request.param("phone").trim(), request.param("otp")) ? message("OTP verified") : BackendServer.failure(400, "Invalid OTP")));
    }

    /** PAGE items from the request's start offset. */
    private static JsonArray page(JsonArray items, BackendServer.Request request) {
        return BackendServer.page(items, request.intParam("start", 0), PAGE);
    }

    /** Whether otp is the one last sent to the phone or email; a right one is used up. */
    private static boolean checkOtp(BackendServer server, String to, String otp) {
        JsonObject sent = otpOf(server.array("otps"), to);
        if (sent == null || otp.isEmpty() || !text(sent, "otp").equals(otp)) {
            return false;
        }
        server.array("otps").remove(sent);
        return true;
    }

    /** The OTP last sent to the phone or email, or null. */
    private static JsonObject otpOf(JsonArray otps, String to) {
        return first(select(otps, otp -> text(otp, "to").equalsIgnoreCase(to)));
    }
}
