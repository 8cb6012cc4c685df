/*
 * Runs a quiz attempt for the quiz in the "quizTitleModel" argument. The activity-scoped
 * VideoQuizViewModel holds the current question; the previous and next buttons and the first
 * loaded question all move it by setting that value, and its observer draws the question. Checking
 * a radio button records its 1-based position for the question on screen in quizResponse, which
 * keeps one answer per question and is also given to the numbered grid. The submit button asks for
 * confirmation, and onQuizSubmitted then replaces this screen with a QuizFragment that carries the
 * score.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ActionClickListener;
import app.adapter.ActionClickListener2;
import app.adapter.QuizNavAdapter;
import app.interfaces.QuizNavListener;
import app.ui.listeners.ObserverDispatcher;
import app.ui.listeners.SwitchObserver;

/**
 * A quiz attempt: one question at a time with its four options and a numbered grid of all
 * questions; the answers are sent on submit and the score screen follows. The quiz comes in the
 * "quizTitleModel" argument.
 */
public final class QuizResultFragment extends BaseFragment implements QuizNavListener {
    public Binding binding;
    public VideoQuizViewModel quizViewModel;
    public String quizId;
    public String quizTitle;
    /**
     * Replaced by the loaded list once fetchQuizQuestions returns.
     */
    public List<QuizQuestionsModel> questionList = new ArrayList<>();
    /**
     * The question on screen; move and the option listener read it, and while it is null no answer
     * is recorded.
     */
    public QuizQuestionsModel quizQuestionsModel;
    /**
     * Final, so the grid adapters and the JSON all read the same answer list.
     */
    public final QuizResponse quizResponse = new QuizResponse();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding(inflater.inflate(R.layout.fragment_quiz_attempt, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast expects a QuizTitleModel stored as Serializable.
        QuizTitleModel quiz = (QuizTitleModel) requireArguments().getSerializable("quizTitleModel");
        quizId = quiz.getId();
        quizTitle = quiz.getTitle();
        binding.title.setText(quizTitle);
        // Activity scope lets the score screen that follows use the same view model.
        quizViewModel = new ViewModelProvider(requireActivity()).get(VideoQuizViewModel.class);
        // Every change of the current question reaches this fragment through the observer, which
        // is tied to the view lifecycle.
        quizViewModel.currentQuestion.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, -1));
        quizViewModel.submitRequested.observe(getViewLifecycleOwner(), new SwitchObserver(this, -1));
        binding.options.setOnCheckedChangeListener((group, checkedId) -> {
            // clearCheck in displayQuiz reports View.NO_ID, which is skipped here. Otherwise,
            // checking the third button, for example, stores "3".
            if (checkedId != View.NO_ID && quizQuestionsModel != null) {
                quizResponse.put(quizQuestionsModel.getId(), String.valueOf(group.indexOfChild(group.findViewById(checkedId)) + 1));
            }
        });
        binding.previous.setOnClickListener(v -> move(-1));
        binding.next.setOnClickListener(v -> move(1));
        // Kind 6 of ActionClickListener2 gets this fragment and the drop-down arrow drawable.
        binding.report.setOnClickListener(new ActionClickListener2(this, ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_drop_down), 6));
        binding.submitButton.setOnClickListener(v -> {
            Dialog dialog = new Dialog(requireContext());
            dialog.setContentView(R.layout.quiz_submit_dialog);
            // The confirm button's kind 17 listener gets the dialog along with this fragment.
            dialog.findViewById(R.id.confirm).setOnClickListener(new ActionClickListener(this, dialog, 17));
            dialog.show();
        });
        // Stays visible while the questions load; its maximum becomes the number of questions.
        binding.progressBar.setVisibility(View.VISIBLE);
        quizViewModel.fetchQuizQuestions(quizId, questions -> {
            questionList = questions;
            binding.progressBar.setMax(questions.size());
            // With no questions the page shows "No Data" and submit is disabled, so an empty quiz
            // cannot be sent.
            if (questions.isEmpty()) {
                binding.progressBar.setVisibility(View.GONE);
                binding.question.setText("No Data");
                binding.submitButton.setEnabled(false);
            } else {
                // Setting the value triggers the currentQuestion observer, which draws the first
                // question.
                quizViewModel.currentQuestion.setValue(questions.get(0));
            }
        });
    }

    private void move(int step) {
        // For example, on the third of five questions (index 2), next gives 3 and previous gives
        // 1. At either end the index falls outside the list and nothing changes.
        int index = questionList.indexOf(quizQuestionsModel) + step;
        if (index >= 0 && index < questionList.size()) {
            quizViewModel.currentQuestion.setValue(questionList.get(index));
        }
    }

    /** Shows a question with its options; the grid marks it current and re-checks its answer. */
    public void displayQuiz(QuizQuestionsModel model) {
        // For example, the second of ten questions reads "Question 2 of 10".
        binding.questionNumber.setText("Question " + (questionList.indexOf(model) + 1) + " of " + questionList.size());
        binding.question.setText(model.getQuestion());
        // Clearing before the buttons are removed keeps the previous question's check from
        // carrying over.
        binding.options.clearCheck();
        binding.options.removeAllViews();
        for (String option : model.getOptions()) {
            RadioButton button = new RadioButton(requireContext());
            // Each button needs its own id so the RadioGroup can track which one is checked.
            button.setId(View.generateViewId());
            button.setText(option);
            binding.options.addView(button);
        }
        // The grid of question numbers has six columns.
        binding.navigation.setLayoutManager(new GridLayoutManager(requireContext(), 6));
        // A new adapter is built for every question shown, with the current answers and this model
        // as the current one.
        binding.navigation.setAdapter(new QuizNavAdapter(requireActivity(), this, questionList, quizResponse.responses, model));
    }

    /** Checks the given option (1-4) of the question on screen. */
    public void setSelectedOption(int option) {
        // The option maps to child option-1, so 2 checks the second button. Values outside 1 to
        // the number of buttons are ignored, and checking a button also records it through the
        // listener.
        if (option >= 1 && option <= binding.options.getChildCount()) {
            ((RadioButton) binding.options.getChildAt(option - 1)).setChecked(true);
        }
    }

    /** The answers were accepted: the score screen takes this one's place. */
    public void onQuizSubmitted(QuizSolutionResponseModel result) {
        // The score and total come from the server's result, and the questions go along for the
        // solutions.
        QuizFragment scoreFragment = new QuizFragment(quizId, quizTitle, result.score, result.total, questionList);
        // Set before the transaction so the score screen starts with it.
        scoreFragment.finishActivityOnBack = true;
        // commitAllowingStateLoss does not throw when the result arrives after the state was
        // saved, but the change may then be lost.
        getParentFragmentManager().beginTransaction().replace(getId(), scoreFragment).commitAllowingStateLoss();
    }

    /** The answers given so far, one per question, the latest choice kept. */
    public static final class QuizResponse {
        public final List<QuizQuestionResponseModel> responses = new ArrayList<>();

        /**
         * Any earlier answer for the question is removed before the new one is appended, so the
         * list ends in the order of latest answers. For example, answering q1, then q2, then q1
         * again gives q2 followed by q1.
         */
        public void put(String questionId, String option) {
            for (int i = 0; i < responses.size(); i++) {
                if (responses.get(i).getQid().equals(questionId)) {
                    responses.remove(i);
                    break;
                }
            }
            responses.add(new QuizQuestionResponseModel(questionId, option));
        }

        public String getResponseJson() {
            // Serializes the answers as a JSON array of QuizQuestionResponseModel objects.
            return new Gson().toJson(responses);
        }
    }

    /** The views of fragment_quiz_attempt. */
    public static final class Binding {
        public final View root;
        public final TextView title;
        public final TextView questionNumber;
        public final TextView question;
        public final RadioGroup options;
        public final RecyclerView navigation;
        public final ProgressBar progressBar;
        public final Button previous;
        public final Button next;
        public final Button submitButton;
        public final View report;

        /**
         * Looks up each view once by id in fragment_quiz_attempt.
         */
        Binding(View root) {
            this.root = root;
            title = root.findViewById(R.id.title);
            questionNumber = root.findViewById(R.id.question_no);
            question = root.findViewById(R.id.question);
            options = root.findViewById(R.id.options);
            navigation = root.findViewById(R.id.quiz_navigation);
            progressBar = root.findViewById(R.id.progress_bar);
            previous = root.findViewById(R.id.previous);
            next = root.findViewById(R.id.next);
            submitButton = root.findViewById(R.id.submit_button);
            report = root.findViewById(R.id.report);
        }
    }
}
