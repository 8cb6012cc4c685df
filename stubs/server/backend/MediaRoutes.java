/*
 * Stand-in backend (see BackendServer): recorded, live and Vimeo classes, shorts, teacher ratings,
 * the doubts board, file uploads through presigned addresses (the bytes are kept in memory), and
 * PDFs, encrypted where they have a key.
 * Lists page by their start offset (PAGE items; a negative start asks for all).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static backend.BackendServer.find;
import static backend.BackendServer.matches;
import static backend.BackendServer.message;
import static backend.BackendServer.select;
import static backend.BackendServer.text;

/**
 * Routes are registered once through register, and the routes built per record are fixed at that
 * moment: one Vimeo-style config route for each recorded class whose fileLink holds vimeo.com/,
 * and one PDF route for each pdf_files path, neither of them wrapped in signedIn. An upload takes
 * two calls in order: generateTencentPresignedUrl reserves a key in a map local to register, and
 * only a PUT to upload naming that key stores the bytes. New doubts go to the front of their list,
 * and doubts and comments get an id one above the largest id already present.
 */
final class MediaRoutes {
    static final int PAGE = 10;
    /** Live classes per page: the live classes screen asks for the next page three rows before the end of a page of 20. */
    static final int LIVE_PAGE = 20;

    private MediaRoutes() {
    }

    static void register(BackendServer server) {
        JsonArray records = server.data.getAsJsonArray("recorded_classes");
        server.route("get/recent_classesv2", server.signedIn("Sign in again", (request, user) -> BackendServer.ok(page(records, request.intParam("start", 0)))));
        server.route("get/course_class_freecontentv2", server.signedIn("Sign in again", (request, user) ->
                BackendServer.ok(where(where(records, "courseId", request.param("courseid")), "free", "1"))));
        server.route("get/getHlsQualtiesFromMediaId", server.signedIn("Sign in again", (request, user) -> {
            JsonObject record = find(records, "mediaId", request.param("media_id"));
            return record == null ? BackendServer.error(404, "No such media") : BackendServer.ok(record.get("qualities"));
        }));
        server.route("get/fetchVideoDetailsById", server.signedIn("Sign in again", (request, user) -> {
            JsonObject record = find(records, "id", request.param("video_id"));
            return record == null ? BackendServer.error(404, "No such video") : BackendServer.ok(record);
        }));
        server.route("post/watch_videov2", server.signedIn("Sign in again", (request, user) -> {
            JsonObject record = find(records, "id", request.param("live_course_id"));
            if (record == null) {
                return BackendServer.error(404, "No such video");
            }
            record.addProperty("views", record.get("views").getAsInt() + 1);
            JsonObject views = new JsonObject();
            views.add("views", record.get("views"));
            return BackendServer.ok(views);
        }));
        for (JsonElement record : records) {
            String link = text(record, "fileLink");
            if (link.contains("vimeo.com/")) {
                server.route("video/" + link.substring(link.lastIndexOf('/') + 1) + "/config", request -> {
                    JsonObject files = new JsonObject();
                    files.add("progressive", record.getAsJsonObject().get("progressive"));
                    JsonObject config = new JsonObject();
                    config.add("files", files);
                    JsonObject body = new JsonObject();
                    body.add("request", config);
                    return body;
                });
            }
        }

        JsonArray subjects = server.data.getAsJsonArray("subjects");
        server.route("get/allsubjectfrmlivecourseclass", server.signedIn("Sign in again", (request, user) -> BackendServer.ok(where(subjects, "courseid", request.param("courseid")))));
        JsonArray concepts = server.data.getAsJsonArray("concepts");
        server.route("get/allconceptfrmlivecourseclass", server.signedIn("Sign in again", (request, user) -> BackendServer.ok(where(where(where(concepts,
                "courseid", request.param("courseid")), "subjectid", request.param("subjectid")), "topicid", request.param("topicid")))));
        server.route("get/live_classv2", server.signedIn("Sign in again", (request, user) ->
                BackendServer.ok(BackendServer.page(server.data.getAsJsonArray("live_classes"), request.intParam("start", 0), LIVE_PAGE))));
        server.route("get/shorts", server.signedIn("Sign in again", (request, user) -> BackendServer.ok(page(server.data.getAsJsonArray("shorts"), request.intParam("start", 0)))));
        server.route("post/teacher_rating", server.signedIn("Sign in again", (request, user) -> {
            JsonObject rating = request.body.getAsJsonObject().deepCopy();
            rating.add("user_id", user.get("id"));
            server.data.getAsJsonArray("teacher_ratings").add(rating);
            return message("Thanks for rating the teacher");
        }));

        JsonArray doubts = server.data.getAsJsonArray("doubts");
        JsonArray comments = server.data.getAsJsonArray("doubt_comments");
        server.route("doubt/get_doubt_exams", server.signedIn("Sign in again", (request, user) ->
                BackendServer.ok(page(server.data.getAsJsonArray("doubt_exams"), request.intParam("start", 0)))));
        server.route("get/getteacherbycourse", server.signedIn("Sign in again", (request, user) ->
                BackendServer.ok(where(server.data.getAsJsonArray("teachers"), "courseId", request.param("course_id")))));
        server.route("doubt/get_doubt_list", server.signedIn("Sign in again", (request, user) -> BackendServer.ok(page(where(where(doubts,
                "userId", request.param("user_id")), "courseId", request.param("course_id")), request.intParam("start", 0)))));
        server.route("doubt/add_doubt", server.signedIn("Sign in again", (request, user) -> {
            JsonObject doubt = new JsonObject();
            doubt.addProperty("id", nextId(doubts));
            doubt.add("userId", user.get("id"));
            doubt.addProperty("userName", request.param("user_name"));
            doubt.addProperty("courseId", request.param("course_id"));
            doubt.addProperty("examId", request.param("exam_id"));
            doubt.addProperty("teacherId", request.param("teacher_id"));
            doubt.addProperty("teacherName", request.param("teacher_name"));
            doubt.addProperty("doubt", request.param("doubt"));
            doubt.addProperty("image", request.param("image_url"));
            doubt.addProperty("audio", request.param("audio"));
            doubt.addProperty("datetime", now());
            doubts.asList().add(0, doubt);
            return message("Doubt posted");
        }));
        server.route("doubt/remove_doubt", server.signedIn("Sign in again", (request, user) -> remove(doubts, request.param("doubt_id"), "Doubt removed")));
        server.route("doubt/get_doubt_comments", server.signedIn("Sign in again", (request, user) ->
                BackendServer.ok(page(where(comments, "doubtId", request.param("doubt_id")), request.intParam("start", 0)))));
        server.route("doubt/add_doubt_comment", server.signedIn("Sign in again", (request, user) -> {
            if (find(doubts, "id", request.param("doubt_id")) == null) {
                return BackendServer.error(404, "No such doubt");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", nextId(comments));
            comment.addProperty("doubtId", request.param("doubt_id"));
            comment.add("userId", user.get("id"));
            comment.addProperty("userName", request.param("user_name"));
            comment.addProperty("comment", request.param("comment"));
            comment.addProperty("image", request.param("image_url"));
            comment.addProperty("audio", request.param("audio"));
            comment.addProperty("datetime", now());
            comments.add(comment);
            return message("Comment posted");
        }));
        server.route("doubt/remove_doubt_comment", server.signedIn("Sign in again", (request, user) -> remove(comments, request.param("comment_id"), "Comment removed")));

        // Each PDF is made from its pages' text; one with a key is served encrypted under it, as
        // the app's PdfHelperFactory decrypts: AES (ECB, PKCS5 padding) under the key's SHA-256.
        for (JsonElement file : server.data.getAsJsonArray("pdf_files")) {
            server.route(text(file, "path"), request -> {
                byte[] pdf = pdf(file.getAsJsonObject().getAsJsonArray("pages"));
                String key = text(file, "key");
                if (key.isEmpty()) {
                    return pdf;
                }
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES"));
                return cipher.doFinal(pdf);
            });
        }

        // A presigned address names a key this server issued; the PUT to it stores the bytes.
        Map<String, byte[]> uploads = new HashMap<>();
        server.route("post/generateTencentPresignedUrl", server.signedIn("Sign in again", (request, user) -> {
            String key = (uploads.size() + 1) + "-" + request.body.getAsJsonObject().get("fileName").getAsString();
            uploads.put(key, null);
            String query = "?key=" + URLEncoder.encode(key, StandardCharsets.UTF_8);
            JsonObject body = BackendServer.ok(JsonNull.INSTANCE);
            body.addProperty("url", server.baseUrl() + "upload" + query);
            body.addProperty("fileUrl", server.baseUrl() + "files" + query);
            return body;
        }));
        server.route("upload", request -> {
            if (!"PUT".equals(request.method) || !uploads.containsKey(request.param("key"))) {
                return BackendServer.error(403, "Not a presigned address");
            }
            uploads.put(request.param("key"), request.raw);
            return message("Stored");
        });
    }

    /** A plain PDF document with one page for each text. */
    private static byte[] pdf(JsonArray pages) {
        StringBuilder out = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(3 + 2 * i).append(" 0 R ");
        }
        out.append("2 0 obj << /Type /Pages /Kids [").append(kids).append("] /Count ").append(pages.size()).append(" >> endobj\n");
        for (int i = 0; i < pages.size(); i++) {
            String content = "BT /F1 12 Tf 72 720 Td (" + pages.get(i).getAsString().replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
            out.append(3 + 2 * i).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents ").append(4 + 2 * i).append(" 0 R >> endobj\n")
                    .append(4 + 2 * i).append(" 0 obj << /Length ").append(content.length()).append(" >> stream\n").append(content).append("\nendstream endobj\n");
        }
        return out.append("trailer << /Root 1 0 R >>\n%%EOF\n").toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** PAGE items from offset start; a negative start asks for all. */
    private static JsonArray page(JsonArray items, int start) {
        return start < 0 ? items : BackendServer.page(items, start, PAGE);
    }

    /** The items whose field is value; "-1" or no value matches all. */
    private static JsonArray where(JsonArray items, String field, String value) {
        return select(items, item -> "-1".equals(value) || matches(item, field, value, false));
    }

    private static Object remove(JsonArray items, String id, String done) {
        JsonObject item = find(items, "id", id);
        if (item == null) {
            return BackendServer.error(404, "Nothing to remove");
        }
        items.remove(item);
        return message(done);
    }

    private static String nextId(JsonArray items) {
        int max = 0;
        for (JsonElement item : items) {
            max = Math.max(max, Integer.parseInt(text(item, "id")));
        }
        return String.valueOf(max + 1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
