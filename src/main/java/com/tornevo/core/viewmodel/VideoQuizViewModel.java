/*
 * Wraps the app's API calls for quizzes and tests, turning each response into a listener call, a
 * LiveData value or a toast. Paired public overloads accept two listener families and funnel into
 * one private helper, so request building and error handling sit in one place. Opening a test goes
 * through testTitleClick, which writes a test mode of 1, 2 or 3 into TestState's preferences
 * before handing the title on. getTestAttempt writes mode 3 the same way. The chosen quiz and the
 * offline quiz cache are stored as JSON through TestState under this class's two keys.
 */
package com.tornevo.core.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.ReportQuizQuestionBodyModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleByIdResponseModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TopScorersResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.callback.TestActionListener;
import app.ui.QuizResultFragment;
import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.VideoQuizListener;
import listeners.TestListener;

/**
 * The quizzes and tests inside a course's contents: looks them up by id and opens a test, its
 * result dialog or the purchase message, as the course's purchase and the user's attempt decide.
 */
public final class VideoQuizViewModel extends ViewModel {
    /**
     * Key under which selectQuiz writes, and getSelectedQuiz reads, the chosen quiz through
     * TestState.
     */
    private static final String SELECTED_QUIZ = "SELECTED_QUIZ";
    /**
     * Key of a JSON object mapping quiz id to quiz. It is read straight from TestState's
     * preferences and rewritten whole by cacheQuiz.
     */
    private static final String CACHED_QUIZZES = "CACHED_QUIZZES";

    /**
     * Both overloads end in the listener's openQuizAttempt with the fetched quiz. If the request
     * fails, nothing is called on the listener.
     */
    public void fetchQuizByTitleId(TestListener listener, String quizTitleId) {
        fetchQuiz(quizTitleId, listener::openQuizAttempt);
    }

    public void fetchQuizByTitleId(VideoQuizListener listener, String quizTitleId) {
        fetchQuiz(quizTitleId, listener::openQuizAttempt);
    }

    /**
     * Requests the quiz for this title id together with the current user id. On success
     * body.getData() goes to open unchanged; on error only a toast is shown and open is not
     * called.
     */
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

    /**
     * Sends the title id and the user id as the query keys test_title_id and userid. The title
     * from the response reaches loaded, and isStart is carried along by the caller's lambda rather
     * than sent.
     */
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

    /**
     * True when TestState holds an attempt paper for this test id; a null from TestState.attempt
     * counts as no attempt.
     */
    public boolean isTestPaperPresent(String testTitleId) {
        return TestState.attempt(testTitleId) != null;
    }

    public TestPaperModel getTestPaperPresent(String testTitleId) {
        return TestState.attempt(testTitleId);
    }

    /**
     * In this overload, onTestTitleClick opens the test and showTestDialog offers the result;
     * isStart reaches only the dialog.
     */
    public void setTestTitleClick(TestListener listener, TestTitleModel testTitle, String isPurchased, boolean isStart) {
        testTitleClick(testTitle, isPurchased, listener::onTestTitleClick, title -> listener.showTestDialog(title, isStart));
    }

    /**
     * Uses the same gate and mode logic as the other overload, with openTest and onTestTitleExtra
     * as the two outcomes.
     */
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
        // Only the exact free flag "0" triggers the gate, so a null or any other flag is treated
        // as free. Example: flag "0" with isPurchased "1" passes; with null or "0" it shows the
        // toast and returns before any mode is written.
        if ("0".equals(testTitle.getFreeFlag()) && (isPurchased == null || "0".equals(isPurchased))) {
            showToast("You have to purchase the course to attempt this test");
            return;
        }
        // Both the local paper and the server's flags are consulted. The stored paper comes from
        // TestState; the attempted and completed flags come from the fetched title.
        TestPaperModel paper = TestState.attempt(testTitle.getId());
        boolean started = paper != null || testTitle.isAttempted();
        // Showing the result takes priority over resuming: a completed paper, or a title marked
        // both attempted and completed, gives mode 3. Example: no paper, attempted true and
        // completed false, so started is true and the test opens in mode 2.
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
        // The fetched paper itself is not read; success only shows that an attempt exists. Mode 3
        // is written before the screen opens, so it is already in place. Errors go to a toast and
        // open nothing.
        TestState.fetchAttempt(testTitle.getId(), paper -> {
            setTestMode(3);
            listener.onTestTitleClick(testTitle);
        }, VideoQuizViewModel::showToast);
    }

    /** Fetches the user's attempt of the test and opens its result from a recorded course. */
    public void getTestAttempt(PaidCourseRecordActivity context, TestTitleModel testTitle, boolean isStart) {
        // Same flow as the TestListener overload, except that the result activity is started
        // directly from the given activity.
        TestState.fetchAttempt(testTitle.getId(), paper -> {
            setTestMode(3);
            context.startActivity(new Intent(context, TestResultActivity.class));
        }, VideoQuizViewModel::showToast);
    }

    private static void setTestMode(int testMode) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a screen started right after can already read the new mode.
        TestState.preferences().edit().putInt(TestState.TEST_MODE, testMode).apply();
    }

    private static void showToast(String message) {
        // Because the method is static, it takes the application context from Appx instead of an
        // activity.
        Toast.makeText(Appx.context, message, Toast.LENGTH_SHORT).show();
    }

    /** The question on screen in a quiz attempt. */
    public final MutableLiveData<QuizQuestionsModel> currentQuestion = new MutableLiveData<>();
    /** Turns true when the user confirms the submission of the attempt. */
    public final MutableLiveData<Boolean> submitRequested = new MutableLiveData<>();
    /**
     * fetchQuizTopScorers sets this to the server's list, or to an empty list when the data is
     * missing or the request fails.
     */
    public final MutableLiveData<List<TopScorersResponseModel.Scorer>> topScorers = new MutableLiveData<>();

    /**
     * quizId must be a decimal integer string, or Integer.parseInt throws NumberFormatException
     * before any request is sent. loaded always gets a list: the server's, or an empty one when
     * the data is null or the call fails (after a toast).
     */
    public void fetchQuizQuestions(String quizId, Consumer<List<QuizQuestionsModel>> loaded) {
        ApiConfig.getApi().getQuizQuestions(0, Integer.parseInt(quizId)).enqueue(new ApiCallback<QuizQuestionsResponse>() {
            @Override
            protected void onSuccess(QuizQuestionsResponse body) {
                loaded.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                showToast(message);
                loaded.accept(new ArrayList<>());
            }
        });
    }

    /** One list of quiz titles, all exams ("") or one exam's. */
    public void fetchQuizTitles(String uniqueExam, Consumer<List<QuizTitleModel>> loaded) {
        // Unlike fetchQuizQuestions, an error passes null to loaded and shows no toast, so callers
        // can tell a failed load from an empty list.
        ApiConfig.getApi().getQuizTitles(0, TestState.userId(), uniqueExam).enqueue(new ApiCallback<com.tornevo.core.model.QuizTitlesResponseModel>() {
            @Override
            protected void onSuccess(com.tornevo.core.model.QuizTitlesResponseModel body) {
                loaded.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                loaded.accept(null);
            }
        });
    }

    /**
     * Only sets submitRequested to true; this method sends nothing itself.
     */
    public void submitQuiz() {
        submitRequested.setValue(true);
    }

    /** Sends the answers of an attempt; the screen then shows the score. */
    public void saveResponseByApi(Context context, String quizId, String responseJson, QuizResultFragment fragment) {
        // The empty map and the quiz id are sent with the user id and the answers JSON. On success
        // the fragment receives the whole response.
        ApiConfig.getApi().postQuizResult(new HashMap<>(), TestState.userId(), quizId, responseJson).enqueue(new ApiCallback<QuizSolutionResponseModel>() {
            @Override
            protected void onSuccess(QuizSolutionResponseModel body) {
                fragment.onQuizSubmitted(body);
            }

            @Override
            protected void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                // Turns the submit button back on after a failed send, so the answers can be
                // submitted again.
                fragment.binding.submitButton.setEnabled(true);
            }
        });
    }

    public void fetchQuizTopScorers(String quizId, String sectionId) {
        // quizId is parsed as an integer, as in fetchQuizQuestions. Results arrive through
        // topScorers rather than through a callback.
        ApiConfig.getApi().getTopQuizScorers(Integer.parseInt(quizId)).enqueue(new ApiCallback<TopScorersResponseModel>() {
            @Override
            protected void onSuccess(TopScorersResponseModel body) {
                topScorers.setValue(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                showToast(message);
                topScorers.setValue(new ArrayList<>());
            }
        });
    }

    /** Sends the user's report of a quiz question. */
    public void reportQuestion(ReportQuizQuestionBodyModel report) {
        ApiConfig.getApi().reportQuizQuestion(report).enqueue(new ApiCallback<StatusResponseModel>() {
            @Override
            protected void onSuccess(StatusResponseModel body) {
                // Shown once the server accepts the report; the response body is not read.
                showToast("Thanks, your report was sent");
            }

            @Override
            protected void onError(String message) {
                showToast(message);
            }
        });
    }

    /** The quiz being opened, for the attempt screen. */
    public void selectQuiz(QuizTitleModel quiz) {
        // Overwrites any earlier selection stored under the same key.
        TestState.write(SELECTED_QUIZ, quiz);
    }

    public QuizTitleModel getSelectedQuiz() {
        return TestState.read(SELECTED_QUIZ, QuizTitleModel.class);
    }

    /** Keeps the quizzes opened, by id, so they list offline. */
    public void cacheQuiz(QuizTitleModel quiz) {
        // Reads the cache as JSON; the default "{}" gives an empty map on first use. The TypeToken
        // subclass keeps the generic map type for Gson.
        Map<String, QuizTitleModel> cached = TestState.GSON.fromJson(TestState.preferences().getString(CACHED_QUIZZES, "{}"),
                new com.google.gson.reflect.TypeToken<HashMap<String, QuizTitleModel>>() {
                }.getType());
        // Entries are keyed by id, so caching a quiz again replaces the older copy instead of
        // adding a duplicate. The whole map is then written back.
        cached.put(quiz.getId(), quiz);
        TestState.write(CACHED_QUIZZES, cached);
    }
}
