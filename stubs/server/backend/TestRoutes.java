/*
 * Stand-in backend (see BackendServer): test series, their tests and the user's attempts, OMR
 * sheets, the offline test form, quizzes and tests by id, notes and study material by type.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.function.Predicate;

final class TestRoutes {
    /** Items in one page of a list. */
    private static final int PAGE = 5;

    private TestRoutes() {
    }

    static void register(BackendServer server) {
        server.route("get/test_series_live", request -> withUser(server, request, user ->
                BackendServer.ok(page(series(server, user, "live"), request.intParam("start", 0)))));
        server.route("get/quiz_test_series", request -> withUser(server, request, user ->
                BackendServer.ok(page(series(server, user, "quiz"), request.intParam("start", 0)))));
        server.route("get/test_titleV2", request -> withUser(server, request, user -> {
            String seriesId = request.param("testseriesid");
            String subjectId = request.param("subject_id");
            int start = request.intParam("start", 0);
            JsonObject data = new JsonObject();
            String[][] kinds = {{"test", "testTitles"}, {"pdf", "testPdfs"}, {"subjective", "testSubjectives"}};
            for (String[] kind : kinds) {
                JsonArray tests = select(server.data.getAsJsonArray("test_titles"), test ->
                        str(test, "testSeriesId").equals(seriesId) && str(test, "kind").equals(kind[0])
                                && ("-1".equals(subjectId) || subjectId.isEmpty() || str(test, "subjectId").equals(subjectId)));
                JsonArray fromStart = new JsonArray();
                for (int i = start; i < tests.size(); i++) {
                    fromStart.add(withAttempt(server, user, tests.get(i).getAsJsonObject()));
                }
                data.add(kind[1], fromStart);
            }
            return BackendServer.ok(data);
        }));
        server.route("get/test_title_by_id", request -> withUser(server, request, user -> {
            JsonObject test = byId(server.data.getAsJsonArray("test_titles"), request.param("test_title_id"));
            return test == null ? BackendServer.error(404, "No such test") : BackendServer.ok(withAttempt(server, user, test));
        }));
        server.route("Test_Series/test_attempt_with_urls", request -> withUser(server, request, user -> {
            JsonObject attempt = attempt(server, user, request.param("test_id"));
            return BackendServer.ok(attempt == null || !attempt.get("started").getAsBoolean() ? JsonNull.INSTANCE : attempt);
        }));
        server.route("Test_Series/check_test_attempts", request -> withUser(server, request, user -> {
            boolean allowed = attemptsLeft(server, user, request.param("test_id"));
            JsonObject body = BackendServer.ok(new JsonPrimitive(allowed));
            body.addProperty("message", allowed ? "ok" : "No attempts left");
            return body;
        }));
        server.route("Test_Series/reattempt_test", request -> withUser(server, request, user -> {
            String testId = request.body.getAsJsonObject().get("testId").getAsString();
            JsonObject attempt = attempt(server, user, testId);
            if (attempt == null) {
                return BackendServer.error(400, "The test has not been attempted");
            }
            if (!attemptsLeft(server, user, testId)) {
                return BackendServer.error(400, "No attempts left");
            }
            attempt.addProperty("started", false);
            attempt.addProperty("completed", false);
            return BackendServer.ok(JsonNull.INSTANCE);
        }));
        server.route("test_omr/end_test_attemptv4", request -> withUser(server, request, user -> {
            JsonObject body = request.body.getAsJsonObject();
            String testId = body.get("test_id").getAsString();
            JsonArray sheets = array(server, "omr_attempts");
            sheets.remove(omrAttempt(server, user, testId));
            JsonObject attempt = new JsonObject();
            attempt.addProperty("user_id", str(user, "id"));
            attempt.addProperty("test_id", testId);
            attempt.add("sheet", body.get("sheet"));
            sheets.add(attempt);
            return BackendServer.ok(body.get("sheet"));
        }));
        server.route("test_omr/test_attempt_with_urls", request -> withUser(server, request, user -> {
            JsonObject attempt = omrAttempt(server, user, request.param("test_id"));
            return BackendServer.ok(attempt == null ? JsonNull.INSTANCE : attempt.get("sheet"));
        }));
        server.route("post/offline_test", request -> withUser(server, request, user -> {
            JsonObject series = byId(server.data.getAsJsonArray("test_series"), request.param("testSeriesID"));
            if (series == null || !"1".equals(str(series, "offlineTest"))) {
                return BackendServer.error(400, "Not an offline test series");
            }
            JsonObject form = new JsonObject();
            form.addProperty("user_id", str(user, "id"));
            request.params.forEach(form::addProperty);
            array(server, "offline_test_forms").add(form);
            return BackendServer.ok(form);
        }));
        server.route("get/quiztitlebyid", request -> withUser(server, request, user -> {
            JsonObject quiz = byId(server.data.getAsJsonArray("quiz_titles"), request.param("quiz_title_id"));
            return quiz == null ? BackendServer.error(404, "No such quiz") : BackendServer.ok(quiz);
        }));
        server.route("get/notes_list", request -> withUser(server, request, user -> BackendServer.ok(page(
                select(server.data.getAsJsonArray("notes"), note -> str(note, "category").equals(request.param("category"))),
                request.intParam("start", 0)))));
        server.route("get/notes2_list", request -> withUser(server, request, user -> BackendServer.ok(page(
                select(server.data.getAsJsonArray("pdf_notes"), note -> str(note, "category").equals(request.param("category"))),
                request.intParam("start", 0)))));
        server.route("get/studymaterialbytype", request -> withUser(server, request, user -> BackendServer.ok(page(
                select(server.data.getAsJsonArray("study_material"), item -> str(item, "type").equals(request.param("type"))),
                request.intParam("start", 0)))));
    }

    private interface UserEndpoint {
        Object answer(JsonObject user);
    }

    /** Answers for the signed-in user, or 401 without a session. */
    private static Object withUser(BackendServer server, BackendServer.Request request, UserEndpoint endpoint) {
        JsonObject user = server.user(request);
        return user == null ? BackendServer.error(401, "Unauthorized") : endpoint.answer(user);
    }

    /** The series of one category, each with the user's purchase and its test counts. */
    private static JsonArray series(BackendServer server, JsonObject user, String category) {
        JsonArray result = new JsonArray();
        for (JsonElement element : select(server.data.getAsJsonArray("test_series"), s -> str(s, "category").equals(category))) {
            JsonObject series = element.getAsJsonObject().deepCopy();
            String id = str(series, "id");
            series.addProperty("isPaid", purchased(server, user, id) ? "1" : "0");
            int tests = select(server.data.getAsJsonArray("test_titles"), t -> str(t, "testSeriesId").equals(id) && str(t, "kind").equals("test")).size();
            int pdfs = select(server.data.getAsJsonArray("test_titles"), t -> str(t, "testSeriesId").equals(id) && str(t, "kind").equals("pdf")).size();
            series.addProperty("totalTestTitle", String.valueOf(tests));
            series.addProperty("totaltestpdf", String.valueOf(pdfs));
            series.addProperty("totaltesttitle", String.valueOf(tests + pdfs));
            result.add(series);
        }
        return result;
    }

    /** Whether the user bought the test series (item type 2), as the purchases record it. */
    private static boolean purchased(BackendServer server, JsonObject user, String seriesId) {
        return !select(array(server, "purchases"), p -> str(p, "user_id").equals(str(user, "id"))
                && str(p, "item_id").equals(seriesId) && str(p, "item_type").equals("2")).isEmpty();
    }

    /** A test with the user's attempt: attempted once started, completed once submitted. */
    private static JsonObject withAttempt(BackendServer server, JsonObject user, JsonObject test) {
        JsonObject copy = test.deepCopy();
        JsonObject attempt = attempt(server, user, str(test, "id"));
        boolean started = attempt != null && attempt.get("started").getAsBoolean();
        copy.addProperty("attempted", started);
        copy.addProperty("completed", started && attempt.get("completed").getAsBoolean());
        return copy;
    }

    private static JsonObject attempt(BackendServer server, JsonObject user, String testId) {
        JsonArray found = select(array(server, "test_attempts"), a -> str(a, "user_id").equals(str(user, "id")) && str(a, "test_id").equals(testId));
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    /** Whether the user has attempts left: fewer taken than the test's maxAttempts (default 1). */
    private static boolean attemptsLeft(BackendServer server, JsonObject user, String testId) {
        JsonObject test = byId(server.data.getAsJsonArray("test_titles"), testId);
        JsonObject attempt = attempt(server, user, testId);
        int max = test == null || !test.has("maxAttempts") ? 1 : test.get("maxAttempts").getAsInt();
        return attempt == null || attempt.get("attempts").getAsInt() < max;
    }

    private static JsonObject omrAttempt(BackendServer server, JsonObject user, String testId) {
        JsonArray found = select(array(server, "omr_attempts"), a -> str(a, "user_id").equals(str(user, "id")) && str(a, "test_id").equals(testId));
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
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

    private static JsonObject byId(JsonArray items, String id) {
        JsonArray found = select(items, item -> str(item, "id").equals(id));
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    /** The page of items from offset start. */
    private static JsonArray page(JsonArray items, int start) {
        JsonArray result = new JsonArray();
        for (int i = Math.max(start, 0); i < Math.min(start + PAGE, items.size()); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    private static String str(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}
