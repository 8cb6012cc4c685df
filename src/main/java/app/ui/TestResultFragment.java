/*
 * Builds the result screen for the test selected in the activity-scoped TestViewModel. Link
 * buttons show only when the test has the link, and reattempt is always wired. The host activity's
 * result view model then fills in the score, the solutions button and the rank through callbacks,
 * and sends errors to the activity's message display.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.text.DecimalFormat;

import app.util.AppUtils;

/**
 * The result actions of the chosen test: its solution video and PDF and its Telegram group when it
 * has them, a reattempt, the score and rank of the attempt, and its solutions one question at a time.
 */
public final class TestResultFragment extends BaseFragment {
    public static final int[] RESULT_IDS = {R.id.solution_video, R.id.solution_pdf, R.id.telegram, R.id.reattempt};
    public TestResultActivity testResultActivity;
    public TestViewModel testViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast allows this fragment only on a TestResultActivity; any other host throws
        // ClassCastException here.
        testResultActivity = (TestResultActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_result, container, false);
        // Scoped to the activity, so this reads the selection held by the activity's shared
        // instance; a null selection would throw when its title is read on the next lines.
        testViewModel = new ViewModelProvider(requireActivity()).get(TestViewModel.class);
        TestTitleModel test = testViewModel.getSelectedTestTitle();
        ((TextView) view.findViewById(R.id.title)).setText(test.getTitle());
        show(view, R.id.solution_video, test.getTestSolutionsVideo(), new TestActionClickListener(this, 0));
        show(view, R.id.solution_pdf, test.getTestSolutionsPdf(), new TestSolutionClickListener(this, test, 0));
        show(view, R.id.telegram, test.getTelegramLink(), new TestSolutionClickListener(this, test, 1));
        view.findViewById(R.id.reattempt).setOnClickListener(new TestActionClickListener(this, 1));
        TextView score = view.findViewById(R.id.score);
        TextView rank = view.findViewById(R.id.rank);
        View solutions = view.findViewById(R.id.solutions);
        testResultActivity.testResultViewModel.fetchResult(attempt -> {
            // The score keeps at most two decimals, so 7.5 shows as 7.5, 7.0 as 7 and 7.333 as
            // 7.33.
            score.setText(view.getContext().getString(R.string.result_score, new DecimalFormat("0.##").format(attempt.getScore()), attempt.getTotal()));
            // Without original questions the solutions button is hidden, so the listener set below
            // cannot be tapped with a null question list.
            solutions.setVisibility(attempt.getOriginalQuestions() == null ? View.GONE : View.VISIBLE);
            // The solutions pager replaces this fragment in its own container (getId), and
            // addToBackStack lets back return to the result.
            solutions.setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                    .replace(getId(), new QuestionPagerFragment(attempt.getOriginalQuestions(), attempt.getSolutions())).addToBackStack(null).commit());
        }, place -> rank.setText(view.getContext().getString(R.string.result_rank, place.getRank(), place.getTotal())), testResultActivity::showMessage);
        return view;
    }

    /** A button shows only when the test has what it opens. */
    private static void show(View root, int id, String link, View.OnClickListener listener) {
        View button = root.findViewById(id);
        button.setVisibility(AppUtils.isNullOrEmpty(link) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(listener);
    }
}
