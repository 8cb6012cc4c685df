/*
 * Shows the title and score of a submitted quiz from a TestTitleModel and a
 * QuizSolutionResponseModel handed in through the constructor. Share goes to ActionClickListener
 * kind 21 with the test title. Back finishes the hosting activity.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kiran.guruji.R;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.TestTitleModel;

import app.adapter.ActionClickListener;
import app.ui.BaseFragment;

/** The score of a submitted quiz of a quiz series, with its share button; Back closes the test. */
public final class QuizScoreFragment extends BaseFragment {
    public static final int[] DEFAULT_VALUES = {0, 0};
    public TestTitleModel testTitle;
    public QuizSolutionResponseModel quizResult;

    public QuizScoreFragment() {
    }

    public QuizScoreFragment(TestTitleModel testTitle, QuizSolutionResponseModel quizResult) {
        this.testTitle = testTitle;
        this.quizResult = quizResult;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both models arrive only through the two-argument constructor and are not saved, so after
        // recreation through the empty constructor they are null; the activity is then closed and
        // no view is returned.
        if (testTitle == null || quizResult == null) {
            requireActivity().finish();
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_quiz_score, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(testTitle.getTitle());
        ((TextView) view.findViewById(R.id.score)).setText(quizResult.score + "/" + quizResult.total);
        view.findViewById(R.id.share).setOnClickListener(new ActionClickListener(this, testTitle, 21));
        view.findViewById(R.id.back).setOnClickListener(v -> requireActivity().finish());
        // The top scorers and solutions views are hidden unconditionally on this screen.
        view.findViewById(R.id.top_scorers).setVisibility(View.GONE);
        view.findViewById(R.id.solutions).setVisibility(View.GONE);
        return view;
    }
}
