/*
 * Fetches test series, their tests and the user's attempts through ApiConfig, and hands each
 * result to the screen or callback it was given. Screens pass choices on through TestState, which
 * keeps each one as JSON in the app's preferences, while the lists loaded here live only in this
 * view model. A series must be chosen with setSelectedTestSeries before getSelectedTestSeries or
 * fetchSelectedSeriesTests run, and a subjective test with setSelectedTestSubjective before
 * fetchSubjectiveResult. Starting a test sets the mode in preferences first, so openTest and the
 * test screens it opens read that mode.
 */
package com.tornevo.core.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonElement;
import com.tornevo.core.Appx;
import com.tornevo.core.listener.TestPdfListener;
import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.OfflineTestFormModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.QuizTestSeriesResponseModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TestTitleResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.TestTitleAdapter;
import app.callback.TestSeriesView;
import app.config.ApiCallback;
import app.config.ApiConfig;
import app.helper.PaidStatusStore;
import app.listener.FormSubmitListener;
import app.listener.QuizTestSeriesView;
import app.ui.SearchFragment;

/**
 * The test series lists, the tests of the chosen series and the user's attempts. The choices a
 * screen makes (series, test, mode) are kept in {@link TestState} for the screens it opens.
 */
public final class TestSeriesViewModel extends ViewModel {
    /**
     * Preference keys for TestState.read and write, which store each value as Gson JSON; a key
     * never written reads as the string "null", which Gson turns into a null object.
     */
    private static final String SELECTED_TEST_SERIES = "SELECTED_TEST_SERIES";
    private static final String SELECTED_QUIZ_TEST_SERIES = "SELECTED_QUIZ_TEST_SERIES";
    private static final String OFFLINE_TEST_SERIES = "OFFLINE_TEST_SERIES";
    private static final String SELECTED_TEST_SUBJECTIVE = "SELECTED_TEST_SUBJECTIVE";

    /**
     * Final and refilled in place, so the list returned by getLiveTestSeries stays the same
     * object; a failed refresh leaves the earlier series here.
     */
    private final List<TestSeriesModel> liveTestSeries = new ArrayList<>();
    /**
     * Replaced by a new list on each successful fetchTitles and left as they were on a failure, so
     * the getters return the latest successful load.
     */
    private List<TestTitleModel> testTitles = new ArrayList<>();
    private List<TestPdfModel> testPDF = new ArrayList<>();
    private List<TestSubjectiveModel> testSubjective = new ArrayList<>();
    /** The test list's screen, which asks for a test's password and opens a test of another ui type in the web view. */
    public TestTitleAdapter.Listener testListener;

    /** The page of test series from offset start whose title matches search ("" for all); none on a failure. */
    public void fetchAllTestSeries(SearchFragment fragment, int start, String search) {
        // The page offset and the search text go out as the query parameters "start" and "search".
        HashMap<String, Object> query = new HashMap<>();
        query.put("start", start);
        query.put("search", search);
        ApiConfig.getApi().getTestSeries("get/test_series", query).enqueue(new ApiCallback<TestSeriesResponseModel>() {
            @Override
            protected void onSuccess(TestSeriesResponseModel body) {
                // A null data list becomes an empty one, and start is passed back so the fragment
                // knows which page the items belong to.
                fragment.showTestSeries(body.getData() == null ? new ArrayList<>() : body.getData(), start);
            }

            @Override
            protected void onError(String message) {
                // A failed call reaches the fragment as an empty page at the same offset, with no
                // error message.
                fragment.showTestSeries(new ArrayList<>(), start);
            }
        });
    }

    /** Loads the test series, every page of them; offline, the ones loaded before stay on screen. */
    public void fetchLiveTestSeries(TestSeriesView view) {
        // The first lambda requests the page at an offset, getData takes that page's items, and
        // the empty list is the seed; the success callback receives the series and the error
        // callback receives a message.
        ApiCallback.loadAllPages(start -> ApiConfig.getApi().getLiveTestSeries(start), TestSeriesResponseModel::getData, new ArrayList<>(), series -> {
            // The list is cleared and refilled rather than replaced, so any earlier reference to
            // it sees the new series.
            liveTestSeries.clear();
            liveTestSeries.addAll(series);
            view.showTestSeries(liveTestSeries);
        }, message -> {
            view.hideProgress();
            // An empty list means no earlier load has filled it, so there is nothing to fall back
            // on.
            if (liveTestSeries.isEmpty()) {
                view.showNoNetwork();
            } else {
                view.showCachedTestSeries();
            }
        });
    }

    /** Looks a test series up by id (from a slider, pop-up or notification) and makes it the chosen one. */
    public void fetchTestSeriesById(String id, java.util.function.Consumer<TestSeriesModel> loaded, java.util.function.Consumer<String> failed) {
        // Integer.parseInt throws NumberFormatException for a non-numeric id before any request is
        // sent.
        ApiConfig.getApi().getTestSeriesById(Integer.parseInt(id), "0").enqueue(new ApiCallback<com.tornevo.core.model.TestSeriesByIdResponseModel>() {
            @Override
            protected void onSuccess(com.tornevo.core.model.TestSeriesByIdResponseModel body) {
                // The series is stored before loaded runs, so a screen opened from that callback
                // can already read it from TestState.
                setSelectedTestSeries(body.getData());
                loaded.accept(body.getData());
            }

            @Override
            protected void onError(String message) {
                failed.accept(message);
            }
        });
    }

    /** The test series of a course, for its test series tab. */
    public void fetchTestSeriesByCourseID(ui.CourseTestSeriesFragment fragment, String courseId, String testSeriesType) {
        // The user id goes out as the raw string from TestState, not as the number from userId().
        ApiConfig.getApi().getCourseTestSeries(0, TestState.userId(), courseId, testSeriesType)
                .enqueue(new ApiCallback<com.tornevo.core.model.CourseTestSeriesResponseModel>() {
                    @Override
                    protected void onSuccess(com.tornevo.core.model.CourseTestSeriesResponseModel body) {
                        fragment.showTestSeries(body.getData() == null ? new ArrayList<>() : body.getData());
                    }

                    @Override
                    protected void onError(String message) {
                        // Null tells the fragment the call failed; an empty list means the course
                        // has no test series.
                        fragment.showTestSeries(null);
                    }
                });
    }

    /** The test series the user bought. */
    public void fetchPurchasedTestSeries(ui.CourseTestSeriesFragment fragment) {
        ApiConfig.getApi().getPurchasedTestSeries(userId()).enqueue(new ApiCallback<TestSeriesResponseModel>() {
            @Override
            protected void onSuccess(TestSeriesResponseModel body) {
                fragment.showTestSeries(asCourseTestSeries(body.getData()));
            }

            @Override
            protected void onError(String message) {
                fragment.showTestSeries(null);
            }
        });
    }

    /**
     * Converts series to the course tab's model and keeps only id, title and logo; a null list
     * gives an empty result.
     */
    private static List<com.tornevo.core.model.CourseTestSeriesDataModel> asCourseTestSeries(List<TestSeriesModel> series) {
        List<com.tornevo.core.model.CourseTestSeriesDataModel> items = new ArrayList<>();
        for (TestSeriesModel model : series == null ? new ArrayList<TestSeriesModel>() : series) {
            items.add(new com.tornevo.core.model.CourseTestSeriesDataModel(model.getId(), model.getTitle(), model.getLogo()));
        }
        return items;
    }

    /** The free test series. */
    public void fetchFreeTestSeries(ui.CourseTestSeriesFragment fragment) {
        // Only offset 0 is requested, so only the first page is returned.
        ApiConfig.getApi().getFreeTestSeries(0).enqueue(new ApiCallback<TestSeriesResponseModel>() {
            @Override
            protected void onSuccess(TestSeriesResponseModel body) {
                fragment.showTestSeries(asCourseTestSeries(body.getData()));
            }

            @Override
            protected void onError(String message) {
                fragment.showTestSeries(null);
            }
        });
    }

    /**
     * Returns the live list itself, not a copy, so callers see later refreshes.
     */
    public List<TestSeriesModel> getLiveTestSeries() {
        return liveTestSeries;
    }

    public void fetchQuizTestSeries(QuizTestSeriesView view) {
        ApiConfig.getApi().getQuizTestSeries(0).enqueue(new ApiCallback<QuizTestSeriesResponseModel>() {
            @Override
            protected void onSuccess(QuizTestSeriesResponseModel body) {
                view.onQuizSeriesLoaded(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                // A failure reports no network and gives the view no list.
                view.onNoNetwork();
            }
        });
    }

    /** Loads the tests of a series; subjectId -1 stands for every subject. */
    public void fetchTestTitle(TestPdfListener listener, TestSeriesModel testSeries, boolean refresh, int subjectId) {
        // The loading indicator is shown only on refresh, but fetchTitles always clears it on both
        // outcomes.
        if (refresh) {
            listener.onLoadingChanged(true);
        }
        // The series id is stored as a string and parsed here; a non-numeric id throws.
        fetchTitles(listener, Integer.parseInt(testSeries.getId()), subjectId);
    }

    /**
     * Quiz titles always show loading, and the series id and subject id both arrive as strings to
     * parse.
     */
    public void fetchQuizTestTitles(TestPdfListener listener, String testSeriesId, String subjectId) {
        listener.onLoadingChanged(true);
        fetchTitles(listener, Integer.parseInt(testSeriesId), Integer.parseInt(subjectId));
    }

    /**
     * One call returns three kinds of test (titles, PDFs and subjective tests), which are stored
     * together and shown together.
     */
    private void fetchTitles(TestPdfListener listener, int testSeriesId, int subjectId) {
        ApiConfig.getApi().getTestTitles(0, testSeriesId, userId(), subjectId).enqueue(new ApiCallback<TestTitleResponseModel>() {
            @Override
            protected void onSuccess(TestTitleResponseModel body) {
                TestTitleResponseModel.Data data = body.getData();
                // Each list that is missing from the response becomes empty on its own, so a
                // response with only PDFs still shows them.
                testTitles = data == null || data.getTestTitles() == null ? new ArrayList<>() : data.getTestTitles();
                testPDF = data == null || data.getTestPdfs() == null ? new ArrayList<>() : data.getTestPdfs();
                testSubjective = data == null || data.getTestSubjectives() == null ? new ArrayList<>() : data.getTestSubjectives();
                // Loading is cleared before the lists are shown.
                listener.onLoadingChanged(false);
                listener.showTestTitles(testTitles, testPDF, testSubjective);
            }

            @Override
            protected void onError(String message) {
                listener.onLoadingChanged(false);
                // On failure the earlier lists stay in the fields, and the screen shows its empty
                // state.
                listener.showEmptyState();
            }
        });
    }

    /** The tests of the chosen series with the user's attempt flags; null when the call fails. */
    public void fetchSelectedSeriesTests(java.util.function.Consumer<List<TestTitleModel>> loaded) {
        // If setSelectedTestSeries never ran, read returns null and series.getId() throws.
        TestSeriesModel series = TestState.read(SELECTED_TEST_SERIES, TestSeriesModel.class);
        ApiConfig.getApi().getTestTitles(0, Integer.parseInt(series.getId()), userId(), -1).enqueue(new ApiCallback<TestTitleResponseModel>() {
            @Override
            protected void onSuccess(TestTitleResponseModel body) {
                // Returns an empty list when the response has no titles, and null only on failure,
                // so callers can tell the two apart.
                loaded.accept(body.getData() == null || body.getData().getTestTitles() == null ? new ArrayList<>() : body.getData().getTestTitles());
            }

            @Override
            protected void onError(String message) {
                loaded.accept(null);
            }
        });
    }

    /** The address of the user's progress report page; null when the call fails. */
    public void fetchProgressReportUrl(java.util.function.Consumer<String> loaded) {
        // The user id is the only query parameter, sent as "user_id".
        Map<String, String> query = new HashMap<>();
        query.put("user_id", TestState.userId());
        ApiConfig.getApi().getTestAnalysisUrl(query).enqueue(new ApiCallback<com.tornevo.core.model.TestAnalysisUrlModel>() {
            @Override
            protected void onSuccess(com.tornevo.core.model.TestAnalysisUrlModel body) {
                loaded.accept(body.getUrl());
            }

            @Override
            protected void onError(String message) {
                loaded.accept(null);
            }
        });
    }

    public List<TestTitleModel> getTestTitles() {
        return testTitles;
    }

    public List<TestPdfModel> getTestPDF() {
        return testPDF;
    }

    public List<TestSubjectiveModel> getTestSubjective() {
        return testSubjective;
    }

    /** The chosen series, and its paid status for the test list's purchase check. */
    public void setSelectedTestSeries(TestSeriesModel testSeries) {
        // A JSON copy is saved, so changes made to the object later are not seen by screens that
        // read it back.
        TestState.write(SELECTED_TEST_SERIES, testSeries);
        // Records the series' paid flag under its id.
        PaidStatusStore.put(PaidStatusStore.PaidStatusType.TestSeries, testSeries.getId(), testSeries.getIsPaid());
    }

    /** Hands the chosen series to the screen, then loads its tests. */
    public void getSelectedTestSeries(TestPdfListener listener) {
        // Each read deserialises a new object from preferences.
        TestSeriesModel testSeries = TestState.read(SELECTED_TEST_SERIES, TestSeriesModel.class);
        listener.onTestSeriesLoaded(testSeries);
        fetchTestTitle(listener, testSeries, true, -1);
    }

    public void setSelectedQuizTestSeries(QuizTestSeriesDataModel quizTestSeries) {
        TestState.write(SELECTED_QUIZ_TEST_SERIES, quizTestSeries);
    }

    public void getSelectedQuizTestSeries(TestPdfListener listener) {
        // Passes null to the listener when no quiz series has been chosen.
        listener.onTestSeriesSelected(TestState.read(SELECTED_QUIZ_TEST_SERIES, QuizTestSeriesDataModel.class));
    }

    public void setOfflineTestSeries(TestSeriesModel testSeries) {
        TestState.write(OFFLINE_TEST_SERIES, testSeries);
    }

    public TestSeriesModel getOfflineTestSeries() {
        return TestState.read(OFFLINE_TEST_SERIES, TestSeriesModel.class);
    }

    public void setSelectedTestTitle(TestTitleModel testTitle) {
        TestState.write(TestState.SELECTED_TEST_TITLE, testTitle);
    }

    public TestTitleModel getSelectedTestTitle() {
        return TestState.read(TestState.SELECTED_TEST_TITLE, TestTitleModel.class);
    }

    /** The user's checked sheet of the chosen subjective test; null before it is checked. */
    public void fetchSubjectiveResult(java.util.function.Consumer<com.tornevo.core.model.TestSubjectiveResultModel> loaded) {
        // Needs setSelectedTestSubjective to have run first; otherwise getSelectedTestSubjective
        // returns null and getId() throws.
        ApiConfig.getApi().getSubjectiveQuestionResponse(TestState.userId(), getSelectedTestSubjective().getId())
                .enqueue(new ApiCallback<com.tornevo.core.model.TestSubjectiveResponseResultModel>() {
                    @Override
                    protected void onSuccess(com.tornevo.core.model.TestSubjectiveResponseResultModel body) {
                        loaded.accept(body.getData());
                    }

                    @Override
                    protected void onError(String message) {
                        loaded.accept(null);
                    }
                });
    }

    /** Loads the test pass on sale into the test pass screen. */
    public void getTestPassSubscription(com.tornevo.core.activity.TestPassActivity activity) {
        // The base URL from AppUtils goes out with the request.
        ApiConfig.getApi().getNewTestPassSubscription("get/test_pass_subscription", app.util.AppUtils.getBaseUrl())
                .enqueue(new ApiCallback<com.tornevo.core.model.TestPassSubscriptionResponseModel>() {
                    @Override
                    protected void onSuccess(com.tornevo.core.model.TestPassSubscriptionResponseModel body) {
                        activity.showSubscription(body.getData());
                    }

                    @Override
                    protected void onError(String message) {
                        activity.showSubscription(null);
                    }
                });
    }

    public QuizTestSeriesDataModel getSelectedQuizTestSeries() {
        return TestState.read(SELECTED_QUIZ_TEST_SERIES, QuizTestSeriesDataModel.class);
    }

    /** The exams the user is eligible for; null when the call fails. */
    public void fetchEligibleItems(com.tornevo.core.model.EligibilityCalculatorModel form,
                                   java.util.function.Consumer<List<com.tornevo.core.model.SearchResponseModel.Item>> loaded) {
        ApiConfig.getApi().getEligibleItems(form).enqueue(new ApiCallback<com.tornevo.core.model.SearchResponseModel>() {
            @Override
            protected void onSuccess(com.tornevo.core.model.SearchResponseModel body) {
                // A response with no data gives an empty list; null is passed only when the call
                // fails.
                loaded.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                loaded.accept(null);
            }
        });
    }

    public void setSelectedTestSubjective(TestSubjectiveModel testSubjective) {
        TestState.write(SELECTED_TEST_SUBJECTIVE, testSubjective);
    }

    public TestSubjectiveModel getSelectedTestSubjective() {
        return TestState.read(SELECTED_TEST_SUBJECTIVE, TestSubjectiveModel.class);
    }

    /** 1 starts a test, 2 resumes it, 3 shows its result. */
    public void setTestMode(int testMode) {
        // Kept in preferences so other screens' view models read the same mode; getTestMode
        // returns 0 if it was never set.
        TestState.preferences().edit().putInt(TestState.TEST_MODE, testMode).apply();
    }

    public int getTestMode() {
        return TestState.preferences().getInt(TestState.TEST_MODE, 0);
    }

    public void setHideSolution(boolean hideSolution) {
        // Written under its own literal key; nothing in this class reads it back.
        TestState.preferences().edit().putBoolean("HIDE_SOLUTION", hideSolution).apply();
    }

    public void setMyTestSeries(boolean myTestSeries) {
        TestState.preferences().edit().putBoolean("MY_TEST_SERIES", myTestSeries).apply();
    }

    public boolean isTestAttemptPresent(TestTitleModel testTitle) {
        // The whole attempt map is deserialised from preferences on every call.
        return TestState.attempt(testTitle.getId()) != null;
    }

    public TestPaperModel getTestAttemptPresent(TestTitleModel testTitle) {
        return TestState.attempt(testTitle.getId());
    }

    /** The name the test list uses for {@link #getTestAttemptPresent}. */
    public TestPaperModel getTestAttempt(TestTitleModel testTitle) {
        return getTestAttemptPresent(testTitle);
    }

    /** The name the test list uses for {@link #setTestMode}. */
    public void setTestState(int testMode) {
        setTestMode(testMode);
    }

    /** Starts the test in mode 1; a reattempt first forgets the attempt kept here. */
    public void startTest(TestTitleModel testTitle, boolean reattempt) {
        // A reattempt forgets only the copy kept on the device; the server copy is cleared by
        // reattemptTest.
        if (reattempt) {
            TestState.putAttempt(testTitle.getId(), null);
        }
        setTestMode(1);
        // When the test list is listening, the test is stored and the listener opens it, and
        // return stops openTest from opening it a second time.
        if (testListener != null) {
            setSelectedTestTitle(testTitle);
            testListener.onTestResultOpen(false, testTitle);
            return;
        }
        openTest(testTitle);
    }

    /**
     * Opens the test in the current mode: its result in mode 3, else the test screen (a quiz of the
     * chosen quiz series scores at the end), through its section picker on a first attempt of a
     * test that has one.
     */
    public void openTest(TestTitleModel testTitle) {
        setSelectedTestTitle(testTitle);
        // Mode 3 always opens the result screen. Mode 1 with a show-section-selector value of "1"
        // opens the section picker. Mode 2 with "1", or any mode with another value, opens the
        // test screen.
        Class<?> screen = getTestMode() == 3 ? com.tornevo.core.activity.TestResultActivity.class
                : "1".equals(testTitle.getShowSectionSelector()) && getTestMode() == 1 ? com.tornevo.core.activity.TestSectionActivity.class
                : com.tornevo.core.activity.TestActivity.class;
        // The quiz flag is true only when a stored quiz series exists and its id equals the test's
        // series id; without a stored quiz series it is false.
        QuizTestSeriesDataModel quizSeries = getSelectedQuizTestSeries();
        // Starting an activity from the application context, not an activity, needs
        // FLAG_ACTIVITY_NEW_TASK.
        com.tornevo.core.Appx.context.startActivity(new android.content.Intent(com.tornevo.core.Appx.context, screen)
                .putExtra("isQuizTestSeries", quizSeries != null && quizSeries.getId().equals(testTitle.getTestSeriesId()))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Fetches the user's attempt of the test, then the screen opens it (its result once completed). */
    public void getTestAttempt(TestPdfListener listener, TestTitleModel testTitle) {
        listener.onLoadingChanged(true);
        // fetchAttempt saves the attempt in TestState before this callback runs; the callback
        // ignores the paper and always passes reattempt as false.
        TestState.fetchAttempt(testTitle.getId(), paper -> {
            listener.onLoadingChanged(false);
            listener.onTestTitleAttempt(testTitle, false);
        }, message -> listener.onLoadingChanged(false));
    }

    /** Fetches the attempt of the tapped test; a completed one opens its result. */
    public void fetchTestAttemptWithUrl(TestTitleAdapter.Listener listener, TestTitleModel testTitle) {
        // No attempt on the server (null paper) opens the test rather than its result, and a
        // failure message goes to the listener's toast.
        TestState.fetchAttempt(testTitle.getId(),
                paper -> listener.onTestResultOpen(paper != null && paper.isCompleted(), testTitle),
                listener::showToast);
    }

    /** Asks whether another attempt is allowed: then the test opens, else its result dialog shows. */
    public void getTestAttemptsCount(TestPdfListener listener, TestTitleModel testTitle, boolean reattempt) {
        // onRetry runs before the request, and onRefresh runs after it on both success and
        // failure.
        listener.onRetry();
        ApiConfig.getApi().check_test_attempt(Integer.parseInt(testTitle.getId()), TestState.userId())
                .enqueue(new ApiCallback<AttemptTestModel>() {
                    @Override
                    protected void onSuccess(AttemptTestModel body) {
                        listener.onRefresh();
                        // True means another attempt is allowed; false shows the result dialog
                        // instead.
                        if (body.getData()) {
                            listener.onTestTitleAttempt(testTitle, reattempt);
                        } else {
                            listener.showTestDialog(testTitle);
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        listener.onRefresh();
                    }
                });
    }

    /** Clears the user's attempt on the server and here, then starts the test afresh. */
    public void reattemptTest(TestTitleModel testTitle, TestPdfListener listener) {
        // The server clears the attempt first, and the device copy is forgotten only after that
        // succeeds.
        ApiConfig.getApi().reattemptTest(new ReattemptTestModel(testTitle.getId(), TestState.userId())).enqueue(new ApiCallback<StatusResponseModel>() {
            @Override
            protected void onSuccess(StatusResponseModel response) {
                TestState.putAttempt(testTitle.getId(), null);
                // Mode 1 is set through the listener before it opens the test.
                listener.setTestMode(1);
                listener.onTestTitleClick(testTitle);
            }

            @Override
            protected void onError(String message) {
                // On failure the local attempt is kept and the test is not started.
                listener.onRefresh();
            }
        });
    }

    /** Posts the offline test enrolment form; the form screen confirms it. */
    public void postOfflineTestData(OfflineTestFormModel form, FormSubmitListener listener) {
        // Turns the form into a flat map of strings through Gson's JSON tree. Null fields are left
        // out, since Gson skips them by default, and a nested object or array field would make
        // getAsString throw.
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, JsonElement> field : TestState.GSON.toJsonTree(form).getAsJsonObject().entrySet()) {
            fields.put(field.getKey(), field.getValue().getAsString());
        }
        ApiConfig.getApi().offlineTest(fields).enqueue(new ApiCallback<GenericModel>() {
            @Override
            protected void onSuccess(GenericModel body) {
                listener.submitForm();
            }

            @Override
            protected void onError(String message) {
                // The form has no error state: the message shows and it stays filled in for another try.
                Toast.makeText(Appx.context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Gives the numeric user id for calls that take an int: "42" gives 42, while a null or
     * non-numeric id gives 0, because Integer.parseInt throws NumberFormatException for both.
     */
    private static int userId() {
        try {
            return Integer.parseInt(TestState.userId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
