/*
 * Renders one quiz question into four text views: the question, its options numbered from 1 with
 * one per line, the answer, and the solution.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kiran.guruji.R;
import com.tornevo.core.model.QuizQuestionsModel;

/** One quiz question with its options, its right answer and its explanation. */
public final class FullSolutionFragment extends BaseFragment {
    public QuizQuestionsModel question;

    /**
     * Leaves question null; onCreateView requires a question, so this form works only once one has
     * been assigned.
     */
    public FullSolutionFragment() {
    }

    public FullSolutionFragment(QuizQuestionsModel question) {
        this.question = question;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_solution, container, false);
        StringBuilder options = new StringBuilder();
        for (int i = 0; i < question.getOptions().size(); i++) {
            // For example, options [A, B] build "1. A\n2. B\n"; trim below removes the trailing
            // newline.
            options.append(i + 1).append(". ").append(question.getOptions().get(i)).append('\n');
        }
        ((TextView) view.findViewById(R.id.question)).setText(question.getQuestion());
        ((TextView) view.findViewById(R.id.options)).setText(options.toString().trim());
        ((TextView) view.findViewById(R.id.answer)).setText("Answer: " + question.getAnswer());
        ((TextView) view.findViewById(R.id.solution)).setText(question.getSolution());
        return view;
    }
}
