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

import static backend.BackendServer.find;
import static backend.BackendServer.first;
import static backend.BackendServer.page;
import static backend.BackendServer.select;
import static backend.BackendServer.text;

final class TestRoutes {
    /** Items in one page of a list. */
    private static final int PAGE = 10;

    private TestRoutes() {
    }

    static void register(BackendServer server) {
        // Each test's paper at the address its testQuestionUrl names (relative to this server).
        for (JsonElement test : select(server.data.getAsJsonArray("test_titles"), t -> !text(t, "testQuestionUrl").isEmpty())) {
            server.route(text(test, "testQuestionUrl"), request -> paper(server, text(test, "id")));
        }
        server.route("get/test_series_live", server.signedIn("Unauthorized", (request, user) ->
                BackendServer.ok(page(series(server, user, "live"), request.intParam("start", 0), PAGE))));
        server.route("get/quiz_test_series", server.signedIn("Unauthorized", (request, user) ->
                BackendServer.ok(page(series(server, user, "quiz"), request.intParam("start", 0), PAGE))));
        server.route("get/test_titleV2", server.signedIn("Unauthorized", (request, user) -> {
            String seriesId = request.param("testseriesid");
            String subjectId = request.param("subject_id");
            int start = request.intParam("start", 0);
            JsonObject data = new JsonObject();
            String[][] kinds = {{"test", "testTitles"}, {"pdf", "testPdfs"}, {"subjective", "testSubjectives"}};
            for (String[] kind : kinds) {
                JsonArray tests = select(server.data.getAsJsonArray("test_titles"), test ->
                        text(test, "testSeriesId").equals(seriesId) && text(test, "kind").equals(kind[0])
                                && ("-1".equals(subjectId) || subjectId.isEmpty() || text(test, "subjectId").equals(subjectId)));
                JsonArray fromStart = new JsonArray();
                for (int i = start; i < tests.size(); i++) {
                    fromStart.add(withAttempt(server, user, tests.get(i).getAsJsonObject()));
                }
                data.add(kind[1], fromStart);
            }
            return BackendServer.ok(data);
        }));
        server.route("get/test_title_by_id", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject test = find(server.data.getAsJsonArray("test_titles"), "id", request.param("test_title_id"));
            return test == null ? BackendServer.error(404, "No such test") : BackendServer.ok(withAttempt(server, user, test));
        }));
        server.route("Test_Series/test_attempt_with_urls", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject attempt = attempt(server, user, request.param("test_id"));
            return BackendServer.ok(attempt == null || !attempt.get("started").getAsBoolean() ? JsonNull.INSTANCE
                    : attempt.get("completed").getAsBoolean() ? review(server, attempt) : attempt);
        }));
        server.route("get/get_test_rankv2", server.signedIn("Unauthorized", (request, user) -> {
            double marks = Double.parseDouble(request.param("marks"));
            JsonArray scored = select(server.array("test_attempts"), a -> text(a, "test_id").equals(request.param("test_id")) && a.has("score"));
            JsonObject rank = new JsonObject();
            rank.addProperty("rank", 1 + select(scored, a -> a.get("score").getAsDouble() > marks).size());
            rank.addProperty("total", scored.size());
            return BackendServer.ok(rank);
        }));
        server.route("Test_Series/check_test_attempts", server.signedIn("Unauthorized", (request, user) -> {
            boolean allowed = attemptsLeft(server, user, request.param("test_id"));
            JsonObject body = BackendServer.ok(new JsonPrimitive(allowed));
            body.addProperty("message", allowed ? "ok" : "No attempts left");
            return body;
        }));
        server.route("Test_Series/reattempt_test", server.signedIn("Unauthorized", (request, user) -> {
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
        server.route("test_omr/end_test_attemptv4", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject body = request.body.getAsJsonObject();
            String testId = body.get("test_id").getAsString();
            JsonArray sheets = server.array("omr_attempts");
            if (omrAttempt(server, user, testId) != null) {
                return BackendServer.error(400, "The test has already been submitted");
            }
            JsonObject attempt = new JsonObject();
            attempt.addProperty("user_id", text(user, "id"));
            attempt.addProperty("test_id", testId);
            attempt.add("sheet", body.get("sheet"));
            sheets.add(attempt);
            return BackendServer.ok(body.get("sheet"));
        }));
        server.route("test_omr/test_attempt_with_urls", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject attempt = omrAttempt(server, user, request.param("test_id"));
            if (attempt == null) {
                return BackendServer.ok(JsonNull.INSTANCE);
            }
            JsonObject sheet = attempt.getAsJsonObject("sheet").deepCopy();
            sheet.add("result", omrResult(server, request.param("test_id"), sheet.getAsJsonArray("testAttempt")));
            return BackendServer.ok(sheet);
        }));
        server.route("post/offline_test", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject series = find(server.data.getAsJsonArray("test_series"), "id", request.param("testSeriesID"));
            if (series == null || !"1".equals(text(series, "offlineTest"))) {
                return BackendServer.error(400, "Not an offline test series");
            }
            JsonObject form = new JsonObject();
            form.addProperty("user_id", text(user, "id"));
            request.params.forEach(form::addProperty);
            server.array("offline_test_forms").add(form);
            return BackendServer.ok(form);
        }));
        server.route("get/quiztitlebyid", server.signedIn("Unauthorized", (request, user) -> {
            JsonObject quiz = find(server.data.getAsJsonArray("quiz_titles"), "id", request.param("quiz_title_id"));
            return quiz == null ? BackendServer.error(404, "No such quiz") : BackendServer.ok(quiz);
        }));
        server.route("get/notes_list", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(
                select(server.data.getAsJsonArray("notes"), note -> text(note, "category").equals(request.param("category"))),
                request.intParam("start", 0), PAGE))));
        server.route("get/notes2_list", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(
                select(server.data.getAsJsonArray("pdf_notes"), note -> text(note, "category").equals(request.param("category"))),
                request.intParam("start", 0), PAGE))));
        server.route("get/studymaterialbytype", server.signedIn("Unauthorized", (request, user) -> BackendServer.ok(page(
                select(server.data.getAsJsonArray("study_material"), item -> text(item, "type").equals(request.param("type"))),
                request.intParam("start", 0), PAGE))));
    }

    /** The series of one category, each with the user's purchase and its test counts. */
    private static JsonArray series(BackendServer server, JsonObject user, String category) {
        JsonArray result = new JsonArray();
        for (JsonElement element : select(server.data.getAsJsonArray("test_series"), s -> text(s, "category").equals(category))) {
            JsonObject series = element.getAsJsonObject().deepCopy();
            String id = text(series, "id");
            series.addProperty("isPaid", purchased(server, user, id) ? "1" : "0");
            int tests = select(server.data.getAsJsonArray("test_titles"), t -> text(t, "testSeriesId").equals(id) && text(t, "kind").equals("test")).size();
            int pdfs = select(server.data.getAsJsonArray("test_titles"), t -> text(t, "testSeriesId").equals(id) && text(t, "kind").equals("pdf")).size();
            series.addProperty("totalTestTitle", String.valueOf(tests));
            series.addProperty("totaltestpdf", String.valueOf(pdfs));
            series.addProperty("totaltesttitle", String.valueOf(tests + pdfs));
            result.add(series);
        }
        return result;
    }

    /** Whether the user bought the test series (item type 2), as the purchases record it. */
    private static boolean purchased(BackendServer server, JsonObject user, String seriesId) {
        return !select(server.array("purchases"), p -> text(p, "user_id").equals(text(user, "id"))
                && text(p, "item_id").equals(seriesId) && text(p, "item_type").equals("2")).isEmpty();
    }

    /** A test with the user's attempt: attempted once started, completed once submitted. */
    private static JsonObject withAttempt(BackendServer server, JsonObject user, JsonObject test) {
        JsonObject copy = test.deepCopy();
        JsonObject attempt = attempt(server, user, text(test, "id"));
        boolean started = attempt != null && attempt.get("started").getAsBoolean();
        copy.addProperty("attempted", started);
        copy.addProperty("completed", started && attempt.get("completed").getAsBoolean());
        return copy;
    }

    private static JsonObject attempt(BackendServer server, JsonObject user, String testId) {
        return first(select(server.array("test_attempts"), a -> text(a, "user_id").equals(text(user, "id")) && text(a, "test_id").equals(testId)));
    }

    /** Whether the user has attempts left: fewer taken than the test's maxAttempts (default 1). */
    private static boolean attemptsLeft(BackendServer server, JsonObject user, String testId) {
        JsonObject test = find(server.data.getAsJsonArray("test_titles"), "id", testId);
        JsonObject attempt = attempt(server, user, testId);
        int max = test == null || !test.has("maxAttempts") ? 1 : test.get("maxAttempts").getAsInt();
        return attempt == null || attempt.get("attempts").getAsInt() < max;
    }

    private static JsonObject omrAttempt(BackendServer server, JsonObject user, String testId) {
        return first(select(server.array("omr_attempts"), a -> text(a, "user_id").equals(text(user, "id")) && text(a, "test_id").equals(testId)));
    }

    /**
     * A test's paper: its questions in order, numbered, with their options and no answers, and the
     * same questions in their translation where the test has one.
     */
    private static JsonObject paper(BackendServer server, String testId) {
        JsonArray questions = new JsonArray();
        JsonArray translated = new JsonArray();
        for (JsonElement element : select(server.data.getAsJsonArray("test_questions"), q -> text(q, "testId").equals(testId))) {
            questions.add(question(element.getAsJsonObject(), element.getAsJsonObject(), questions.size() + 1));
            if (element.getAsJsonObject().has("translation")) {
                translated.add(question(element.getAsJsonObject(), element.getAsJsonObject().getAsJsonObject("translation"), translated.size() + 1));
            }
        }
        JsonObject paper = new JsonObject();
        paper.add("originalQuestions", questions);
        paper.add("translatedQuestions", translated);
        return paper;
    }

    /** One question of a paper: its ids and number, with the text and options of one language. */
    private static JsonObject question(JsonObject source, JsonObject language, int number) {
        JsonObject question = new JsonObject();
        question.addProperty("questionId", text(source, "questionId"));
        question.addProperty("sectionId", text(source, "sectionId"));
        question.addProperty("question", text(language, "question"));
        question.addProperty("questionNumber", number);
        JsonArray options = new JsonArray();
        for (JsonElement option : language.getAsJsonArray("options")) {
            JsonObject item = new JsonObject();
            item.add("option", option);
            options.add(item);
        }
        question.add("testOptionModelArrayList", options);
        return question;
    }

    /** A submitted attempt with its paper, the options chosen marked, and the questions' solutions. */
    private static JsonObject review(BackendServer server, JsonObject attempt) {
        JsonObject copy = attempt.deepCopy();
        String testId = text(attempt, "test_id");
        JsonObject answers = attempt.has("answers") ? attempt.getAsJsonObject("answers") : new JsonObject();
        JsonArray questions = paper(server, testId).getAsJsonArray("originalQuestions");
        for (JsonElement question : questions) {
            JsonArray options = question.getAsJsonObject().getAsJsonArray("testOptionModelArrayList");
            for (int i = 0; i < options.size(); i++) {
                options.get(i).getAsJsonObject().addProperty("selected", String.valueOf(i + 1).equals(text(answers, text(question, "questionId"))));
            }
        }
        copy.add("originalQuestions", questions);
        copy.add("solutions", select(server.array("test_solutions"), s -> text(s, "testId").equals(testId)));
        return copy;
    }

    /** The marking of an OMR sheet against the test's key: counts, score with its marks, accuracy. */
    private static JsonObject omrResult(BackendServer server, String testId, JsonArray answers) {
        JsonObject test = find(server.data.getAsJsonArray("test_titles"), "id", testId);
        JsonObject keys = server.data.getAsJsonObject("omr_keys");
        JsonArray key = keys.has(testId) ? keys.getAsJsonArray(testId) : new JsonArray();
        int correct = 0;
        int incorrect = 0;
        JsonArray attempts = new JsonArray();
        for (int i = 0; i < answers.size(); i++) {
            String chosen = text(answers.get(i), "optionSelected");
            JsonObject attempt = new JsonObject();
            attempt.addProperty("questionNumber", String.valueOf(i + 1));
            attempt.addProperty("optionSelected", chosen);
            attempt.addProperty("correctOption", i < key.size() ? key.get(i).getAsString() : "");
            attempts.add(attempt);
            if (!chosen.isEmpty()) {
                if (i < key.size() && key.get(i).getAsString().equals(chosen)) {
                    correct++;
                } else {
                    incorrect++;
                }
            }
        }
        double positive = Double.parseDouble(text(test, "positiveMark"));
        JsonObject result = new JsonObject();
        result.addProperty("correct", correct);
        result.addProperty("incorrect", incorrect);
        result.addProperty("unattempted", answers.size() - correct - incorrect);
        result.addProperty("score", correct * positive - incorrect * Double.parseDouble(text(test, "negativeMark")));
        result.addProperty("maxScore", answers.size() * positive);
        result.addProperty("accuracy", correct + incorrect == 0 ? 0 : correct * 100.0 / (correct + incorrect));
        result.add("attempts", attempts);
        return result;
    }
}
