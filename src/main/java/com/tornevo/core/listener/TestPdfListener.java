package com.tornevo.core.listener;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.List;

/**
 * A screen listing the tests of a series through TestSeriesViewModel and its test adapters: the
 * lists, the chosen series, loading, attempts and opening a test.
 */
public interface TestPdfListener {
    void showTestTitles(List<TestTitleModel> testTitles, List<TestPdfModel> testPdfs, List<TestSubjectiveModel> testSubjectives);

    void showEmptyState();

    void onTestSeriesSelected(QuizTestSeriesDataModel quizTestSeries);

    void onTestSeriesLoaded(TestSeriesModel testSeries);

    void onLoadingChanged(boolean isLoading);

    void onRetry();

    void onRefresh();

    void setTestMode(int testMode);

    boolean hasTestAttempt(TestTitleModel testTitle);

    TestPaperModel getTestAttempt(TestTitleModel testTitle);

    void fetchAttemptsCount(TestTitleModel testTitle, boolean reattempt);

    /** A reattempt goes back to the view model, otherwise the mode is set and the test opens. */
    void onTestTitleAttempt(TestTitleModel testTitle, boolean reattempt);

    void onTestTitleClick(TestTitleModel testTitle);

    void showTestDialog(TestTitleModel testTitle);

    void openSubjectiveTest(TestSubjectiveModel testSubjective);
}
