package com.tornevo.core.viewmodel;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestPaperModel;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.util.AppUtils;
import app.util.UserRepository;

/**
 * What the test screens share: each screen has its own view model, so the chosen series, test and
 * mode and the user's attempts are kept in the app's preferences, where the next screen reads them.
 */
final class TestState {
    static final Gson GSON = new Gson();
    static final String TEST_MODE = "TEST_MODE";
    static final String SELECTED_TEST_TITLE = "SELECTED_TEST_TITLE";
    private static final String TEST_ATTEMPTS = "TEST_ATTEMPTS";

    private TestState() {
    }

    static SharedPreferences preferences() {
        return AppUtils.getSharedPreferences(Appx.context);
    }

    static <T> T read(String key, Class<T> type) {
        return GSON.fromJson(preferences().getString(key, "null"), type);
    }

    static void write(String key, Object value) {
        preferences().edit().putString(key, GSON.toJson(value)).apply();
    }

    static String userId() {
        return UserRepository.getInstance().getUserId();
    }

    /** The user's attempts by test id. */
    private static Map<String, TestPaperModel> attempts() {
        return GSON.fromJson(preferences().getString(TEST_ATTEMPTS, "{}"),
                new TypeToken<HashMap<String, TestPaperModel>>() {
                }.getType());
    }

    static TestPaperModel attempt(String testId) {
        return attempts().get(testId);
    }

    /** Keeps the attempt of a test, or forgets it when paper is null. */
    static void putAttempt(String testId, TestPaperModel paper) {
        Map<String, TestPaperModel> attempts = attempts();
        if (paper == null) {
            attempts.remove(testId);
        } else {
            attempts.put(testId, paper);
        }
        write(TEST_ATTEMPTS, attempts);
    }

    /** Fetches the server's attempt of a test, keeps it (or forgets a stale one) and hands it on. */
    static void fetchAttempt(String testId, Consumer<TestPaperModel> loaded, Consumer<String> failed) {
        Map<String, String> query = new HashMap<>();
        query.put("test_id", testId);
        query.put("user_id", userId());
        ApiConfig.getApi().test_attempt_with_urls(query).enqueue(new ApiCallback<TestAttemptServerResponseModel>() {
            @Override
            protected void onSuccess(TestAttemptServerResponseModel body) {
                TestPaperModel paper = GSON.fromJson(body.getData(), TestPaperModel.class);
                putAttempt(testId, paper);
                loaded.accept(paper);
            }

            @Override
            protected void onError(String message) {
                failed.accept(message);
            }
        });
    }
}
