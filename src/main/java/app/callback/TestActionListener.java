package app.callback;

import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;

/**
 * The tests and quizzes attached to a recorded class.
 */
public interface TestActionListener {
    void openTest(TestTitleModel testTitleModel);

    void fetchTestByTitle(String titleId, boolean imageClickNext);

    TestPaperModel findTestPaper(String title);

    void onTestTitleSelected(TestTitleModel testTitleModel, boolean imageClickNext);

    void onTestTitleExtra(TestTitleModel testTitleModel, boolean imageClickNext);

    void onQuizTitleClick(QuizTitleModel quizTitleModel);
}
