/*
 * Declares what a recorded-class screen must provide for the quizzes and tests attached to a
 * video. Most members are plain callbacks, while two answer the caller directly.
 */
package app.listener;

import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;

/**
 * The quizzes and tests attached to a recorded class.
 */
public interface VideoQuizListener {
    void fetchQuiz(String videoId);

    void openQuizAttempt(QuizTitleModel quizTitleModel);

    /**
     * Unlike the void callbacks, this one hands the paper for the given title id straight back to
     * the caller.
     */
    TestPaperModel getTestPaper(String testTitleId);

    /**
     * Answers with a yes or no whether the test with this id may be opened.
     */
    boolean canOpen(String testId);

    void onTestTitleClicked(TestTitleModel testTitleModel);

    void onTestTitleChecked(TestTitleModel testTitleModel, boolean isChecked);

    void onTestTitleUpdated(TestTitleModel testTitleModel, boolean isChecked);
}
