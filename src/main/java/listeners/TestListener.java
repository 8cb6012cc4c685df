/*
 * Callbacks for tests and quizzes in a folder course, keyed by test or quiz title id: fetching a
 * test by title id, checking for and reading its paper, handling title taps and dialogs, and
 * opening a quiz attempt.
 */
package listeners;

import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;

/**
 * The tests and quizzes inside a folder course.
 */
public interface TestListener {
    void fetchTestByTitle(String testTitleId, boolean isMock);

    TestPaperModel getTestPaper(String testTitleId);

    boolean hasTestPaper(String testTitleId);

    void loadQuiz(String quizTitleId);

    void onTestTitleClick(TestTitleModel testTitleModel);

    void onTestTitleClicked(TestTitleModel testTitleModel, boolean isStart);

    void showTestDialog(TestTitleModel testTitleModel, boolean isStart);

    void openQuizAttempt(QuizTitleModel quizTitleModel);
}
