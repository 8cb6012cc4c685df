package com.tornevo.core.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleByIdResponseModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import app.callback.TestActionListener;
import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.VideoQuizListener;
import listeners.TestListener;

/**
 * The quizzes and tests inside a course's contents: looks them up by id and opens a test, its
 * result dialog or the purchase message, as the course's purchase and the user's attempt decide.
 */
public final class VideoQuizViewModel extends ViewModel {

    public void fetchQuizByTitleId(TestListener listener, String quizTitleId) {
        fetchQuiz(quizTitleId, listener::openQuizAttempt);
    }

    public void fetchQuizByTitleId(VideoQuizListener listener, String quizTitleId) {
        fetchQuiz(quizTitleId, listener::openQuizAttempt);
    }

    private void fetchQuiz(String quizTitleId, Consumer<QuizTitleModel> open) {
        ApiConfig.getApi().getQuiz(quizTitleId, TestState.userId()).enqueue(new ApiCallback<QuizTitleByIdResponse>() {
            @Override
            protected void onSuccess(QuizTitleByIdResponse body) {
                open.accept(body.getData());
            }

            @Override
            protected void onError(String message) {
                showToast(message);
            }
        });
    }

    public void fetchTestByTitleId(TestListener listener, String testTitleId, boolean isStart) {
        fetchTest(testTitleId, testTitle -> listener.onTestTitleClicked(testTitle, isStart));
    }

    public void fetchTestByTitleId(TestActionListener listener, String testTitleId, boolean isStart) {
        fetchTest(testTitleId, testTitle -> listener.onTestTitleSelected(testTitle, isStart));
    }

    private void fetchTest(String testTitleId, Consumer<TestTitleModel> loaded) {
        Map<String, String> query = new HashMap<>();
        query.put("test_title_id", testTitleId);
        query.put("userid", TestState.userId());
        ApiConfig.getApi().getTestTitleById(query).enqueue(new ApiCallback<TestTitleByIdResponseModel>() {
            @Override
            protected void onSuccess(TestTitleByIdResponseModel body) {
                loaded.accept(body.getData());
            }

            @Override
            protected void onError(String message) {
                showToast(message);
            }
        });
    }

    public boolean isTestPaperPresent(String testTitleId) {
        return TestState.attempt(testTitleId) != null;
    }

    public TestPaperModel getTestPaperPresent(String testTitleId) {
        return TestState.attempt(testTitleId);
    }

    public void setTestTitleClick(TestListener listener, TestTitleModel testTitle, String isPurchased, boolean isStart) {
        testTitleClick(testTitle, isPurchased, listener::onTestTitleClick, title -> listener.showTestDialog(title, isStart));
    }

    public void setTestTitleClick(TestActionListener listener, TestTitleModel testTitle, String isPurchased, boolean isStart) {
        testTitleClick(testTitle, isPurchased, listener::openTest, title -> listener.onTestTitleExtra(title, isStart));
    }

    /**
     * A paid test ("0" free flag) of a course not bought ("0" or none) stays closed. Otherwise the
     * mode follows the user's attempt: a completed one offers the result dialog, a started one is
     * resumed (2), and a new test starts (1).
     */
    private void testTitleClick(TestTitleModel testTitle, String isPurchased, Consumer<TestTitleModel> open,
                                Consumer<TestTitleModel> resultDialog) {
        if ("0".equals(testTitle.getFreeFlag()) && (isPurchased == null || "0".equals(isPurchased))) {
            showToast("You have to purchase the course to attempt this test");
            return;
        }
        TestPaperModel paper = TestState.attempt(testTitle.getId());
        boolean started = paper != null || testTitle.isAttempted();
        if ((paper != null && paper.isCompleted()) || (testTitle.isAttempted() && testTitle.isCompleted())) {
            setTestMode(3);
            resultDialog.accept(testTitle);
        } else {
            setTestMode(started ? 2 : 1);
            open.accept(testTitle);
        }
    }

    /** Fetches the user's attempt of the test and opens its result; isStart is not needed here. */
    public void getTestAttempt(TestListener listener, TestTitleModel testTitle, boolean isStart) {
        TestState.fetchAttempt(testTitle.getId(), paper -> {
            setTestMode(3);
            listener.onTestTitleClick(testTitle);
        }, VideoQuizViewModel::showToast);
    }

    private static void setTestMode(int testMode) {
        TestState.preferences().edit().putInt(TestState.TEST_MODE, testMode).apply();
    }

    private static void showToast(String message) {
        Toast.makeText(Appx.context, message, Toast.LENGTH_SHORT).show();
    }
}
