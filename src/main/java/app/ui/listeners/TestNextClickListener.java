/*
 * Moves a test to its next question when Next is tapped. If the selected test title marks
 * answering as mandatory, the current question must have a selected option first. The test title
 * comes from the activity's view model and the question from the activity. The move itself is done
 * by TestActivity.showNextQuestion.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.kiran.guruji.R;

import app.util.AppUtils;

public final class TestNextClickListener implements View.OnClickListener {
    public final TestActivity activity;
    @Override
    public final void onClick(View view) {
        // When answering is mandatory, the current question needs a selected option before moving on
        if ("1".equals(activity.testViewModel.getSelectedTestTitle().getAttemptMandatory())) {
            TestQuestionModel testQuestionModel = activity.currentQuestion;
            // If the test is mandatory but there is no current question or its option list is
            // empty, the tap neither warns nor advances.
            if (!(testQuestionModel == null || AppUtils.isListEmpty(testQuestionModel.getTestOptionModelArrayList()))) {
                // The loop checks every option without stopping early; one selected option out of,
                // say, four is enough.
                boolean anySelected = false;
                for (TestOptionModel testOptionModel : testQuestionModel.getTestOptionModelArrayList()) {
                    if (testOptionModel.isSelected()) {
                        anySelected = true;
                    }
                }
                if (!anySelected) {
                    BaseActivity baseActivity = activity.baseActivity;
                    // A duration of 0 is Toast.LENGTH_SHORT; the text comes from the base
                    // activity's resources.
                    Toast.makeText(baseActivity, baseActivity.getResources().getString(R.string.please_attempt_the_current_question), 0).show();
                } else {
                    TestActivity.showNextQuestion(activity);
                }
            }
        } else {
            TestActivity.showNextQuestion(activity);
        }
    }

    public TestNextClickListener(TestActivity activity) {
        this.activity = activity;
    }
}
