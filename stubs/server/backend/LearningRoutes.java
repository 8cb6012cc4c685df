/*
 * Stand-in backend (see BackendServer): the user's purchases, products by id, delivery pincodes and
 * addresses and the cart's one order (recorded as bought only when every item is free); free,
 * bought and course test series, a series by id, test sections, the scored end of a test attempt,
 * checked subjective sheets, the progress report address and the exam eligibility calculator;
 * quiz titles, questions, scored attempts and top scorers; the course types of an exam, Google
 * Drive courses, demo requests with their codes, teachers and study passes, testimonials (shown
 * once approved) and revision class requests; the topics and classes of recorded courses, free
 * class topics and the timetable of bought courses, from seed-learning.json. Lists page by their
 * start offset (PAGE items; teachers TEACHER_PAGE).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import static backend.BackendServer.find;
import static backend.BackendServer.first;
import static backend.BackendServer.matches;
import static backend.BackendServer.message;
import static backend.BackendServer.page;
import static backend.BackendServer.select;
import static backend.BackendServer.text;

/**
 * Routes are registered once through register, which hands the server five groups of handlers that
 * share its seed data and the lists it keeps through server.array. Writes in one group feed reads
 * in another: a cart order whose total is zero adds purchases, and owned and withPurchase then
 * read those purchases to set isPaid on test series and to pick which class schedules a user sees.
 * A test attempt is scored against test_keys and then refuses a second submission, while a quiz
 * attempt replaces the user's earlier one, and the ranking of top scorers reads those attempts. A
 * demo code can only be verified after request_demo has stored one for the same user, item id and
 * item type.
 */
final class LearningRoutes {
    static final int PAGE = 10;
    /** Teachers per page: enough rows to overflow a phone screen, so that its scroll end asks for the next page. */
    static final int TEACHER_PAGE = 20;
    private static final SecureRandom RANDOM = new SecureRandom();

    private LearningRoutes() {
    }

    static void register(BackendServer server) {
        purchases(server);
        tests(server);
        quizzes(server);
        courses(server);
        classes(server);
    }

    private static void purchases(BackendServer server) {
        server.route("get/get_all_purchases", server.signedIn("Unauthorized", (request, user) -> {
            JsonArray result = new JsonArray();
            for (JsonElement element : select(server.array("purchases"), p -> text(p, "user_id").equals(text(user, "id")))) {
                String type = text(element, "item_type");
                JsonObject purchase = new JsonObject();
                purchase.addProperty("itemid", text(element, "item_id"));
                purchase.addProperty("itemtypeid", type);
                purchase.addProperty("enddatetime", text(element, "enddatetime"));
                JsonArray held = new JsonArray();
                JsonObject course = type.equals("1") || type.equals("7") ? CourseRoutes.item(server, type, text(element, "item_id")) : null;
                if (course != null) {
                    JsonObject entry = new JsonObject();
                    for (String field : new String[]{"id", "courseName", "courseThumbnail", "price", "folderWiseCourse", "testid"}) {
                        entry.addProperty(field, text(course, field));
                    }
                    entry.addProperty("extendedValidity", course.has("extendedValidity") ? text(course, "extendedValidity") : "0");
                    entry.addProperty("extendedValidityPrice", course.has("extendedValidityPrice") ? text(course, "extendedValidityPrice") : "-1");
                    held.add(entry);
                }
                purchase.add("course", held);
                result.add(purchase);
            }
            return BackendServer.ok(result);
        }));
        server.route("get/product_by_id", server.signedIn("Unauthorized", (request, user) ->
                BackendServer.ok(find(server.data.getAsJsonArray("products"), "id", request.param("product_id")))));
        server.route("get/verify_pincode", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject place = find(server.data.getAsJsonArray("pincodes"), "pincode", request.param("pincode").trim());
            JsonObject body = BackendServer.ok(place);
            body.addProperty("message", place == null ? "Delivery isn't available at this pincode" : "Delivery available in " + text(place, "city"));
            return body;
        }));
        server.route("post/savepaymentaddressdetails", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject address = request.body.getAsJsonObject().deepCopy();
            for (String field : new String[]{"name", "phone", "address", "pinCode"}) {
                if (text(address, field).trim().isEmpty()) {
                    return BackendServer.error(400, "Fill in the name, phone, address and pincode");
                }
            }
            if (find(server.data.getAsJsonArray("pincodes"), "pincode", text(address, "pinCode").trim()) == null) {
                return BackendServer.error(400, "Delivery isn't available at this pincode");
            }
            JsonArray addresses = server.array("payment_addresses");
            address.addProperty("id", String.valueOf(addresses.size() + 1));
            address.add("user_id", user.get("id"));
            addresses.add(address);
            JsonObject body = BackendServer.ok(address.get("id"));
            body.addProperty("message", "Address saved");
            return body;
        }));
        server.route("post/createOrderForCart", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject body = request.body.getAsJsonObject();
            String addressId = text(body, "address_id");
            if (!addressId.isEmpty() && first(select(server.array("payment_addresses"), a -> text(a, "id").equals(addressId)
                    && text(a, "user_id").equals(text(user, "id")))) == null) {
                return BackendServer.error(400, "No such address");
            }
            JsonArray items = body.getAsJsonArray("items");
            if (items == null || items.isEmpty()) {
                return BackendServer.error(400, "The cart is empty");
            }
            long total = 0;
            for (JsonElement entry : items) {
                JsonObject item = CourseRoutes.item(server, text(entry, "item_type"), text(entry, "item_id"));
                long price = item == null ? -1 : CourseRoutes.amount(item, "", null);
                if (price < 0) {
                    return BackendServer.error(400, "An item of the cart can't be bought");
                }
                total += price;
            }
            JsonArray orders = server.array("orders");
            JsonObject order = new JsonObject();
            order.addProperty("orderId", "order_" + (orders.size() + 1));
            order.addProperty("amount", total);
            order.addProperty("status", total == 0 ? "paid" : "created");
            order.add("user_id", user.get("id"));
            order.addProperty("address_id", addressId);
            order.add("items", items);
            orders.add(order);
            if (total == 0) {
                for (JsonElement entry : items) {
                    CourseRoutes.purchase(server, user, text(entry, "item_type"), text(entry, "item_id"));
                }
            }
            JsonObject answer = BackendServer.ok(order);
            answer.addProperty("message", total == 0 ? "Purchase successful" : "Order created");
            return answer;
        }));
    }

    private static void tests(BackendServer server) {
        JsonArray series = server.data.getAsJsonArray("test_series");
        server.route("get/test_series_free", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(withPurchase(server, user,
                select(series, s -> CourseRoutes.amount(s, "", null) == 0)), request.intParam("start", 0), PAGE))));
        server.route("get/purchasedtest_series", server.signedIn("Unauthorized", (request, user) ->
                BackendServer.ok(withPurchase(server, user, select(series, s -> owned(server, user, "2", text(s, "id")))))));
        server.route("Test_Series/test_series_by_id", server.signedIn("Unauthorized", (request, user) -> {
            JsonArray found = withPurchase(server, user, select(series, s -> text(s, "id").equals(request.param("id"))));
            return found.isEmpty() ? BackendServer.error(404, "No such test series") : BackendServer.ok(found.get(0));
        }));
        server.route("get/test_seriesbycourseid", server.signedIn("Unauthorized", (request, user) -> {
            JsonArray result = new JsonArray();
            for (JsonElement link : select(server.data.getAsJsonArray("course_test_series"), l -> text(l, "courseId").equals(request.param("courseid"))
                    && matches(l, "folderWiseCourse", request.param("folder_wise_course"), false))) {
                JsonObject test = find(series, "id", text(link, "testSeriesId"));
                if (test == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "title", "logo"}) {
                    item.addProperty(field, text(test, field));
                }
                result.add(item);
            }
            return BackendServer.ok(page(result, request.intParam("start", 0), PAGE));
        }));
        JsonArray keys = server.data.getAsJsonArray("test_keys");
        server.route("Test_Series/test_section", server.signedIn("Unauthorized", (request, user) -> {
            JsonArray result = new JsonArray();
            for (JsonElement element : select(server.data.getAsJsonArray("test_sections"), s -> text(s, "testId").equals(request.param("test_title_id")))) {
                JsonObject section = element.getAsJsonObject().deepCopy();
                section.addProperty("totalQuestions", String.valueOf(select(keys, k -> text(k, "testId").equals(text(section, "testId"))
                        && text(k, "sectionId").equals(text(section, "id"))).size()));
                result.add(section);
            }
            return BackendServer.ok(result);
        }));
        server.route("Test_Series/end_test_attemptv4", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject body = request.body.getAsJsonObject();
            String testId = text(body, "testId");
            if (find(server.data.getAsJsonArray("test_titles"), "id", testId) == null) {
                return BackendServer.error(404, "No such test");
            }
            JsonObject attempt = first(select(server.array("test_attempts"), a -> text(a, "user_id").equals(text(user, "id")) && text(a, "test_id").equals(testId)));
            if (attempt != null && attempt.get("completed").getAsBoolean()) {
                return BackendServer.error(400, "The test has already been submitted");
            }
            JsonObject answers = body.has("answers") ? body.getAsJsonObject("answers") : new JsonObject();
            JsonArray testKeys = select(keys, k -> text(k, "testId").equals(testId));
            int score = select(testKeys, k -> text(answers, text(k, "questionId")).equals(text(k, "answer"))).size();
            if (attempt == null) {
                attempt = new JsonObject();
                attempt.addProperty("user_id", text(user, "id"));
                attempt.addProperty("test_id", testId);
                attempt.addProperty("attempts", 0);
                server.array("test_attempts").add(attempt);
            }
            attempt.addProperty("started", true);
            attempt.addProperty("completed", true);
            attempt.addProperty("attempts", attempt.get("attempts").getAsInt() + 1);
            attempt.add("answers", answers);
            attempt.addProperty("score", score);
            attempt.addProperty("total", testKeys.size());
            return BackendServer.ok(attempt.deepCopy());
        }));
        server.route("get/getsubjectivetestattempt", server.signedIn("Unauthorized", (request, user) ->
                BackendServer.ok(first(select(server.data.getAsJsonArray("subjective_results"), r -> text(r, "user_id").equals(text(user, "id"))
                        && text(r, "test_id").equals(request.param("test_id")))))));
        server.route("Test_Series/get_test_analysis_url", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject body = message("ok");
            body.addProperty("url", server.baseUrl() + "Test_Series/progress_report?user_id=" + text(user, "id"));
            return body;
        }));
        server.route("get/eligible_items", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject form = request.body.getAsJsonObject();
            int age;
            try {
                age = Period.between(LocalDate.parse(text(form, "dob"), DateTimeFormatter.ofPattern("dd-MM-yyyy")), LocalDate.now()).getYears();
            } catch (DateTimeParseException e) {
                return BackendServer.error(400, "Enter the date of birth as dd-mm-yyyy");
            }
            JsonArray levels = server.data.getAsJsonArray("qualifications");
            int level = level(levels, text(form, "qualification"));
            if (level < 0) {
                return BackendServer.error(400, "Unknown qualification");
            }
            JsonObject relaxations = server.data.getAsJsonObject("age_relaxation");
            String category = text(form, "category").toUpperCase(Locale.ROOT);
            int relaxation = relaxations.has(category) ? relaxations.get(category).getAsInt() : 0;
            JsonArray result = new JsonArray();
            for (JsonElement exam : select(server.data.getAsJsonArray("exam_eligibility"), e -> age >= e.get("minAge").getAsInt()
                    && age <= e.get("maxAge").getAsInt() + relaxation && level >= level(levels, text(e, "qualification")))) {
                JsonObject item = new JsonObject();
                item.add("title", exam.getAsJsonObject().get("title"));
                result.add(item);
            }
            return BackendServer.ok(result);
        }));
    }

    private static void quizzes(BackendServer server) {
        JsonArray titles = server.data.getAsJsonArray("quiz_titles");
        JsonArray questions = server.data.getAsJsonArray("quiz_questions");
        server.route("get/quiztitles", server.signedIn("Unauthorized", (request, user) -> {
            JsonArray result = new JsonArray();
            for (JsonElement element : select(titles, q -> matches(q, "exam", request.param("uniqueexam"), true))) {
                JsonObject quiz = element.getAsJsonObject().deepCopy();
                quiz.addProperty("checkattempt", quizAttempt(server, user, text(quiz, "id")) == null ? "0" : "1");
                result.add(quiz);
            }
            return BackendServer.ok(page(result, request.intParam("start", 0), PAGE));
        }));
        server.route("get/quizquestion", server.signedIn("Unauthorized", (request, user) -> {
            JsonArray all = select(questions, q -> text(q, "quizId").equals(request.param("quizid")));
            return BackendServer.ok(page(all, request.intParam("start", 0), all.size()));
        }));
        server.route("post/quizattempt", server.signedIn("Unauthorized", (request, user) -> {
            String quizId = request.param("quizid");
            if (find(titles, "id", quizId) == null) {
                return BackendServer.error(404, "No such quiz");
            }
            JsonArray answers;
            try {
                answers = JsonParser.parseString(request.param("answer")).getAsJsonArray();
            } catch (RuntimeException e) {
                return BackendServer.error(400, "Invalid answers");
            }
            JsonArray quizQuestions = select(questions, q -> text(q, "quizId").equals(quizId));
            int score = select(quizQuestions, q -> !select(answers, a -> text(a, "qid").equals(text(q, "id"))
                    && text(a, "option").equals(text(q, "answer"))).isEmpty()).size();
            JsonArray attempts = server.array("quiz_attempts");
            attempts.remove(quizAttempt(server, user, quizId));
            JsonObject attempt = new JsonObject();
            attempt.addProperty("user_id", text(user, "id"));
            attempt.addProperty("name", text(user, "name"));
            attempt.addProperty("quiz_id", quizId);
            attempt.addProperty("score", score);
            attempt.addProperty("total", quizQuestions.size());
            attempts.add(attempt);
            JsonObject body = message("Quiz submitted");
            body.addProperty("score", score);
            body.addProperty("total", quizQuestions.size());
            return body;
        }));
        server.route("Test_Series/report_question_quiz", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject report = request.body.getAsJsonObject();
            if (select(questions, q -> text(q, "id").equals(text(report, "question_id")) && text(q, "quizId").equals(text(report, "quiz_id"))).isEmpty()) {
                return BackendServer.error(404, "No such question");
            }
            report.addProperty("user_id", text(user, "id"));
            server.array("question_reports").add(report);
            return message("Report received");
        }));
        server.route("get/get_top_quiz_scorers", server.signedIn("Unauthorized", (request, user) -> {
            JsonArray attempts = select(server.array("quiz_attempts"), a -> text(a, "quiz_id").equals(request.param("quiz_id")));
            attempts.asList().sort(Comparator.comparingInt((JsonElement a) -> -a.getAsJsonObject().get("score").getAsInt()));
            JsonArray result = new JsonArray();
            for (JsonElement attempt : page(attempts, 0, 10)) {
                JsonObject scorer = new JsonObject();
                scorer.addProperty("name", text(attempt, "name"));
                scorer.addProperty("score", text(attempt, "score"));
                result.add(scorer);
            }
            return BackendServer.ok(result);
        }));
    }

    private static void courses(BackendServer server) {
        server.route("get/coursesubcategories_by_exam", server.signedIn("Unauthorized", (request, user) ->
                types(server.data.getAsJsonArray("courses"), request.param("exam"))));
        server.route("get/gdcoursesubcategories_by_exam", server.signedIn("Unauthorized", (request, user) ->
                types(server.data.getAsJsonArray("google_drive_courses"), request.param("exam"))));
        server.route("get/google_drive_course_list", server.signedIn("Unauthorized", (request, user) ->
                BackendServer.ok(server.data.getAsJsonArray("google_drive_courses"))));
        server.route("post/request_demo", server.signedIn("Unauthorized", (request, user) -> {
            String phone = request.param("phone").trim();
            if (CourseRoutes.item(server, request.param("itemtype"), request.param("itemid")) == null) {
                return BackendServer.failure(404, "No such course");
            }
            if (phone.isEmpty()) {
                return BackendServer.failure(400, "Enter a phone number");
            }
            JsonArray demos = server.array("demo_requests");
            demos.remove(demoRequest(server, user, request));
            JsonObject demo = new JsonObject();
            demo.addProperty("user_id", text(user, "id"));
            demo.addProperty("item_id", request.param("itemid"));
            demo.addProperty("item_type", request.param("itemtype"));
            demo.addProperty("phone", phone);
            demo.addProperty("code", String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000)));
            demo.addProperty("verified", false);
            demos.add(demo);
            return message("Demo code sent to " + phone);
        }));
        server.route("post/request_demo_verification", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject demo = demoRequest(server, user, request);
            if (demo == null || !text(demo, "code").equals(request.param("democode").trim())) {
                return BackendServer.failure(400, "Invalid demo code");
            }
            demo.addProperty("verified", true);
            return message("Demo verified");
        }));
        JsonArray teachers = server.data.getAsJsonArray("teachers");
        server.route("get/teacherlist", server.signedIn("Unauthorized", (request, user) ->
                BackendServer.ok(page(teachers, request.intParam("start", 0), TEACHER_PAGE))));
        server.route("get/search_teacher", server.signedIn("Unauthorized", (request, user) -> {
            String term = request.param("term").trim().toLowerCase(Locale.ROOT);
            return BackendServer.ok(select(teachers, t -> text(t, "name").toLowerCase(Locale.ROOT).contains(term)));
        }));
        server.route("get/teacherlistv2", server.signedIn("Unauthorized", (request, user) ->
                BackendServer.ok(page(server.data.getAsJsonArray("study_passes"), request.intParam("start", 0), PAGE))));
        server.route("post/insert_testimonial", server.signedIn("Unauthorized", (request, user) -> {
            int rating = request.intParam("rating", 0);
            if (rating < 1 || rating > 5 || request.param("testimonial").trim().isEmpty()) {
                return BackendServer.failure(400, "Give a rating from 1 to 5 and a review");
            }
            JsonArray testimonials = server.array("testimonials");
            JsonObject testimonial = new JsonObject();
            testimonial.addProperty("id", String.valueOf(testimonials.size() + 1));
            testimonial.addProperty("user_id", text(user, "id"));
            testimonial.addProperty("name", text(user, "name"));
            testimonial.addProperty("rating", String.valueOf(rating));
            testimonial.addProperty("testimonial", request.param("testimonial").trim());
            testimonial.addProperty("image", text(user, "image"));
            testimonial.addProperty("approved", "0");
            testimonials.add(testimonial);
            return message("Thank you! Your testimonial shows once it is approved");
        }));
        server.route("post/revisionclass", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject form = request.body.getAsJsonObject().deepCopy();
            if (text(form, "exam").trim().isEmpty() || text(form, "subject").trim().isEmpty() || text(form, "topic").trim().isEmpty()) {
                return BackendServer.error(400, "Fill in the exam, subject and topic");
            }
            form.add("user_id", user.get("id"));
            server.array("revision_requests").add(form);
            return message("Request submitted");
        }));
    }

    private static void classes(BackendServer server) {
        server.route("get/alltopicfrmlivecourseclass", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(select(server.data.getAsJsonArray("topics"),
                t -> text(t, "courseid").equals(request.param("courseid")) && matches(t, "subjectid", request.param("subjectid"), false)))));
        server.route("get/livecourseclassbycoursesubtopconceptapiv3", server.signedIn("Unauthorized", (request, user) -> {
            JsonArray result = new JsonArray();
            for (JsonElement link : select(server.data.getAsJsonArray("topic_classes"), l -> text(l, "courseid").equals(request.param("courseid"))
                    && matches(l, "subjectid", request.param("subjectid"), false) && matches(l, "topicid", request.param("topicid"), false)
                    && matches(l, "batchid", request.param("batchid"), false))) {
                JsonObject record = find(server.data.getAsJsonArray("recorded_classes"), "id", text(link, "classId"));
                if (record != null) {
                    result.add(record);
                }
            }
            return BackendServer.ok(result);
        }));
        server.route("get/freeclassmaterialtopicapi", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(select(
                server.data.getAsJsonArray("free_class_topics"), t -> text(t, "examid").equals(request.param("examid"))))));
        server.route("get/purchasedlivecourseclassbytypev2", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(select(
                server.data.getAsJsonArray("class_schedule"), c -> owned(server, user, "1", text(c, "courseId")) || owned(server, user, "7", text(c, "courseId"))))));
    }

    /** Copies of the test series, each with the user's isPaid and its test counts. */
    private static JsonArray withPurchase(BackendServer server, JsonObject user, JsonArray series) {
        JsonArray result = new JsonArray();
        for (JsonElement element : series) {
            JsonObject copy = element.getAsJsonObject().deepCopy();
            String id = text(copy, "id");
            copy.addProperty("isPaid", owned(server, user, "2", id) ? "1" : "0");
            JsonArray tests = select(server.data.getAsJsonArray("test_titles"), t -> text(t, "testSeriesId").equals(id));
            copy.addProperty("totalTestTitle", String.valueOf(select(tests, t -> text(t, "kind").equals("test")).size()));
            copy.addProperty("totaltestpdf", String.valueOf(select(tests, t -> text(t, "kind").equals("pdf")).size()));
            result.add(copy);
        }
        return result;
    }

    /** Whether the user's purchases hold the item. */
    private static boolean owned(BackendServer server, JsonObject user, String type, String id) {
        return !select(server.array("purchases"), p -> text(p, "user_id").equals(text(user, "id"))
                && text(p, "item_type").equals(type) && text(p, "item_id").equals(id)).isEmpty();
    }

    /** The rank of a qualification in the seed's order (case ignored), or -1 when unknown. */
    private static int level(JsonArray levels, String qualification) {
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).getAsString().equalsIgnoreCase(qualification.trim())) {
                return i;
            }
        }
        return -1;
    }

    /** The course types (classes) of the items of an exam category, as the type tabs take them. */
    private static JsonObject types(JsonArray items, String exam) {
        Set<String> types = new LinkedHashSet<>();
        for (JsonElement item : select(items, i -> text(i, "examCategory").equals(exam) && !text(i, "courseClass").isEmpty())) {
            types.add(text(item, "courseClass"));
        }
        JsonArray result = new JsonArray();
        types.forEach(result::add);
        JsonObject body = message("ok");
        body.add("types", result);
        return body;
    }

    private static JsonObject quizAttempt(BackendServer server, JsonObject user, String quizId) {
        return first(select(server.array("quiz_attempts"), a -> text(a, "user_id").equals(text(user, "id")) && text(a, "quiz_id").equals(quizId)));
    }

    private static JsonObject demoRequest(BackendServer server, JsonObject user, BackendServer.Request request) {
        return first(select(server.array("demo_requests"), d -> text(d, "user_id").equals(text(user, "id"))
                && text(d, "item_id").equals(request.param("itemid")) && text(d, "item_type").equals(request.param("itemtype"))));
    }
}
