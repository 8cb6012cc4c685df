/*
 * Shows an attempted test's questions one at a time. Each question has its options, with the
 * chosen ones ticked, and its solution. onCreateView starts at the first question and looks up its
 * solution with a FilterPredicate. The next button's ActionClickListener gets this fragment, and
 * showQuestion renders whatever currentQuestion, currentSolution and currentIndex hold.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.collect.Iterables;
import com.kiran.guruji.R;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The solutions of an attempted test, one question at a time: the question, the options with the
 * one chosen marked, and its solution. Next moves on (ActionClickListener case 13).
 */
public final class QuestionPagerFragment extends BaseFragment {
    public Binding binding;
    /**
     * Empty unless the second constructor is used, in which case nothing is shown.
     */
    public List<TestQuestionModel> questions = new ArrayList<>();
    public List<TestQuestionSolutionModel> solutions = new ArrayList<>();
    /**
     * Zero-based, and shown one-based in the question text.
     */
    public int currentIndex;
    public TestQuestionModel currentQuestion;
    public TestQuestionSolutionModel currentSolution;

    public QuestionPagerFragment() {
    }

    /**
     * Keeps the passed lists as they are; the no-argument constructor leaves both empty.
     */
    public QuestionPagerFragment(List<TestQuestionModel> questions, List<TestQuestionSolutionModel> solutions) {
        this.questions = questions;
        this.solutions = solutions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding(inflater.inflate(R.layout.fragment_question_pager, container, false));
        binding.next.setOnClickListener(new ActionClickListener(this, 13));
        if (!questions.isEmpty()) {
            currentQuestion = questions.get(0);
            // Takes the first solution that the predicate built from this question accepts, and
            // falls back to a blank TestQuestionSolutionModel so showQuestion always has one to
            // read.
            currentSolution = Iterables.tryFind(solutions, new FilterPredicate(currentQuestion, 0)).or(new TestQuestionSolutionModel());
            showQuestion();
        }
        return binding.root;
    }

    public void showQuestion() {
        // With currentIndex 0 the text reads "1. " followed by the question.
        binding.question.setText((currentIndex + 1) + ". " + currentQuestion.getQuestion());
        StringBuilder options = new StringBuilder();
        List<TestOptionModel> optionList = currentQuestion.getTestOptionModelArrayList();
        // A null option list leaves the options text empty.
        for (int i = 0; optionList != null && i < optionList.size(); i++) {
            // A chosen option gets a tick mark and the others get three spaces, so the option
            // texts line up.
            options.append(optionList.get(i).isSelected() ? "\u2713 " : "   ").append(optionList.get(i).getOption()).append('\n');
        }
        // trim drops the newline after the last option.
        binding.options.setText(options.toString().trim());
        binding.solution.setText(currentSolution.getSolution());
    }

    /** The views of fragment_question_pager. */
    public static final class Binding {
        public final View root;
        public final View scrollView;
        public final TextView question;
        public final TextView options;
        public final TextView solution;
        public final View next;

        /**
         * Looks up each view once by id in the given layout.
         */
        Binding(View root) {
            this.root = root;
            scrollView = root.findViewById(R.id.scroll_view);
            question = root.findViewById(R.id.question);
            options = root.findViewById(R.id.options);
            solution = root.findViewById(R.id.solution);
            next = root.findViewById(R.id.next);
        }
    }
}
