/*
 * Shows a submitted quiz's title and score and offers back, top scorers, share and solutions. The
 * quiz data comes through the constructor and is saved in the instance state, with the questions
 * as Gson JSON, so a recreated fragment that gets no constructor arguments can restore them in
 * onCreate. The top scorer list comes from the activity-scoped VideoQuizViewModel. Each value it
 * emits dismisses the progress dialog and opens a dialog listing the scorers. The solutions button
 * puts a QuizSolutionsFragment in this fragment's container and adds the change to the back stack.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kiran.guruji.R;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.TopScorersResponseModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The score of a submitted quiz, with back, share, top scorers and the solutions of its questions.
 */
public final class QuizFragment extends BaseFragment {
    /**
     * Set in onAttach by casting the context.
     */
    public FragmentActivity activity;
    /**
     * Taken from the activity, so the quiz attempt screen and this one share the same instance.
     */
    public VideoQuizViewModel quizViewModel;
    public ProgressDialog progressDialog;
    public Dialog dialog;
    /**
     * QuizResultFragment sets this to true before showing this screen; it is saved and restored
     * with the rest of the state.
     */
    public boolean finishActivityOnBack;
    public String quizId;
    public String quizTitle;
    public String sectionId = "";
    public int score;
    public int totalQuestions;
    /**
     * Handed on to QuizSolutionsFragment when the solutions are opened.
     */
    public List<QuizQuestionsModel> questions = new ArrayList<>();

    /**
     * Used when the fragment is recreated; its fields then come from onCreate's saved state.
     */
    public QuizFragment() {
    }

    public QuizFragment(String quizId, String quizTitle, int score, int totalQuestions, List<QuizQuestionsModel> questions) {
        this.quizId = quizId;
        this.quizTitle = quizTitle;
        this.score = score;
        this.totalQuestions = totalQuestions;
        this.questions = questions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on a first start; only a recreated fragment restores its fields here.
        if (savedInstanceState != null) {
            finishActivityOnBack = savedInstanceState.getBoolean("finishActivityOnBack");
            quizId = savedInstanceState.getString("quizId");
            quizTitle = savedInstanceState.getString("quizTitle");
            score = savedInstanceState.getInt("score");
            totalQuestions = savedInstanceState.getInt("totalQuestions");
            // The TypeToken keeps the list's element type, so Gson builds QuizQuestionsModel
            // items.
            questions = new Gson().fromJson(savedInstanceState.getString("questions"), new TypeToken<List<QuizQuestionsModel>>() {}.getType());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("finishActivityOnBack", finishActivityOnBack);
        outState.putString("quizId", quizId);
        outState.putString("quizTitle", quizTitle);
        outState.putInt("score", score);
        outState.putInt("totalQuestions", totalQuestions);
        // Stored as one JSON string so the list fits in the Bundle without the model needing to be
        // Parcelable.
        outState.putString("questions", new Gson().toJson(questions));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host is not a FragmentActivity.
        activity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_score, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(quizTitle);
        ((TextView) view.findViewById(R.id.score)).setText(score + "/" + totalQuestions);
        progressDialog = new ProgressDialog(context);
        // Activity scope lets this screen read the scorers the shared view model loads.
        quizViewModel = new ViewModelProvider(requireActivity()).get(VideoQuizViewModel.class);
        // Observing with the view's lifecycle stops updates once this view is destroyed.
        quizViewModel.topScorers.observe(getViewLifecycleOwner(), this::showTopScorers);
        view.findViewById(R.id.back).setOnClickListener(new QuizActionClickListener(this, 0));
        view.findViewById(R.id.top_scorers).setOnClickListener(new QuizActionClickListener(this, 2));
        view.findViewById(R.id.share).setOnClickListener(new QuizActionClickListener(this, 3));
        // replace(getId()) swaps this fragment out of its own container, and addToBackStack lets
        // back return to the score.
        view.findViewById(R.id.solutions).setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .replace(getId(), new QuizSolutionsFragment(questions)).addToBackStack(null).commit());
        return view;
    }

    private void showTopScorers(List<TopScorersResponseModel.Scorer> scorers) {
        // Closes the progress dialog that the top scorers request presumably opened.
        progressDialog.dismiss();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < scorers.size(); i++) {
            // Each row reads like "1. " then the name, two spaces and the score.
            text.append(i + 1).append(". ").append(scorers.get(i).getName()).append("  ").append(scorers.get(i).getScore()).append('\n');
        }
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.top_scorers_dialog);
        ((TextView) dialog.findViewById(R.id.scorers)).setText(scorers.isEmpty() ? "No scores yet" : text.toString().trim());
        // Kind 1 of QuizActionClickListener is the close button of this dialog.
        dialog.findViewById(R.id.close).setOnClickListener(new QuizActionClickListener(this, 1));
        dialog.show();
    }
}
