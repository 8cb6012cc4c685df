/*
 * Stand-in backend (see BackendServer): the home screens' sliders, pop-ups, social links and approved
 * testimonials, course leads and featured discounts, and the OTP steps of the sign-in screens (an
 * OTP sent to a phone or email, a password change with it, the profile completed after an OTP
 * sign-up), from seed-home.json. Lists page by their start offset (PAGE items).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.Locale;

import static backend.BackendServer.first;
import static backend.BackendServer.message;
import static backend.BackendServer.page;
import static backend.BackendServer.select;
import static backend.BackendServer.text;

final class HomeRoutes {
    static final int PAGE = 10;
    private static final SecureRandom RANDOM = new SecureRandom();

    private HomeRoutes() {
    }

    static void register(BackendServer server) {
        server.route("get/slider", server.signedIn("Unauthorized", (request, user) ->
                BackendServer.ok(page(server.data.getAsJsonArray("sliders"), request.intParam("start", 0), PAGE))));
        server.route("get/popupslider", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject answer = BackendServer.ok(new JsonArray());
            answer.add("popUpModelArrayList", page(server.data.getAsJsonArray("pop_ups"), request.intParam("start", 0), PAGE));
            return answer;
        }));
        server.route("get/sociallinkurl", server.signedIn("Unauthorized", (request, user) -> {
            JsonArray links = server.data.getAsJsonArray("social_links").deepCopy();
            links.asList().sort(Comparator.comparingInt((JsonElement link) -> link.getAsJsonObject().get("position").getAsInt()));
            return BackendServer.ok(links);
        }));
        server.route("get/approved_testimonials", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(select(server.array("testimonials"),
                testimonial -> text(testimonial, "approved").equals("1")), request.intParam("start", 0), PAGE))));
        server.route("get/featured_discounts_by_courseid", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(select(server.data.getAsJsonArray("featured_discounts"),
                discount -> text(discount, "item_id").equals(request.param("item_id")) && text(discount, "item_type").equals(request.param("item_type"))))));
        server.route("post/demo_leads", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject lead = request.body.getAsJsonObject().deepCopy();
            lead.add("user_id", user.get("id"));
            server.array("demo_leads").add(lead);
            return message("Lead saved");
        }));

        server.route("get/sendotp", request -> {
            String to = request.param("phone").trim();
            if (to.isEmpty()) {
                return BackendServer.failure(400, "Enter a phone number or email");
            }
            JsonArray otps = server.array("otps");
            otps.remove(otpOf(otps, to));
            JsonObject otp = new JsonObject();
            otp.addProperty("to", to);
            otp.addProperty("otp", String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000)));
            otps.add(otp);
            return message("OTP sent to " + to);
        });
        server.route("post/changepasswordwithotpv3", request -> {
            String to = request.param("useremail").trim();
            JsonObject otp = otpOf(server.array("otps"), to);
            if (otp == null || !text(otp, "otp").equals(request.param("otp"))) {
                return BackendServer.failure(400, "Invalid OTP");
            }
            JsonObject user = first(select(server.data.getAsJsonArray("users"), u -> text(u, "phone").equals(to) || text(u, "email").equalsIgnoreCase(to)));
            if (user == null) {
                return BackendServer.failure(404, "No account with this phone number or email");
            }
            if (request.param("newpassword").isEmpty()) {
                return BackendServer.failure(400, "Enter a new password");
            }
            user.addProperty("password", request.param("newpassword"));
            server.array("otps").remove(otp);
            return message("Password changed");
        });
        server.route("post/update_profilev3", server.signedIn("Unauthorized", (request, user) -> {
            if (request.param("name").trim().isEmpty() || request.param("phone").trim().isEmpty()) {
                return BackendServer.failure(400, "Name and phone are required");
            }
            request.params.forEach((key, value) -> {
                if (!key.equals("userid") && !key.equals("update_type") && !key.equals("id") && !key.equals("token")) {
                    user.addProperty(key, value.trim());
                }
            });
            return message("Profile updated");
        }));
    }

    /** The OTP last sent to the phone or email, or null. */
    private static JsonObject otpOf(JsonArray otps, String to) {
        return first(select(otps, otp -> text(otp, "to").equalsIgnoreCase(to)));
    }
}
