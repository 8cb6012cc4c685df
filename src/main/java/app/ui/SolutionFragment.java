/*
 * Lists each question with its matched solution in a plain ListView. The three lists come from the
 * constructor or, after recreation, from JSON saved in onSaveInstanceState. refresh reads the
 * stored flag to pick the question list and builds a new adapter on each call.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The solutions of a test's questions, in the original or the translated language as the stored
 * "CHANGE_SOLUTION_LANGUAGE" choice says; refresh follows a change of that choice.
 */
public final class SolutionFragment extends BaseFragment {
    public List<TestQuestionModel> originalQuestions = new ArrayList<>();
    public List<TestQuestionModel> translatedQuestions = new ArrayList<>();
    public List<TestQuestionSolutionModel> solutions = new ArrayList<>();
    private ListView list;

    /**
     * The empty constructor lets the system recreate the fragment; its lists then come from the
     * saved state.
     */
    public SolutionFragment() {
    }

    public SolutionFragment(List<TestQuestionModel> originalQuestions, List<TestQuestionModel> translatedQuestions, List<TestQuestionSolutionModel> solutions) {
        this.originalQuestions = originalQuestions;
        this.translatedQuestions = translatedQuestions;
        this.solutions = solutions;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each list goes into the bundle as a JSON string, which onCreateView parses back.
        outState.putString("originalQuestions", new Gson().toJson(originalQuestions));
        outState.putString("translatedQuestions", new Gson().toJson(translatedQuestions));
        outState.putString("solutions", new Gson().toJson(solutions));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The TypeToken keeps the element type, so Gson rebuilds TestQuestionModel objects
            // rather than generic maps.
            Type type = new TypeToken<List<TestQuestionModel>>() {}.getType();
            originalQuestions = new Gson().fromJson(savedInstanceState.getString("originalQuestions"), type);
            translatedQuestions = new Gson().fromJson(savedInstanceState.getString("translatedQuestions"), type);
            solutions = new Gson().fromJson(savedInstanceState.getString("solutions"), new TypeToken<List<TestQuestionSolutionModel>>() {}.getType());
        }
        list = new ListView(requireContext());
        refresh();
        return list;
    }

    public void refresh() {
        // There is no list before onCreateView, so an early call does nothing.
        if (list == null) {
            return;
        }
        boolean translated = preferences.getBoolean("CHANGE_SOLUTION_LANGUAGE", false);
        List<String> rows = new ArrayList<>();
        int number = 1;
        for (TestQuestionModel question : translated ? translatedQuestions : originalQuestions) {
            String solution = "";
            // Every solution is scanned and the last one whose id equals the question id wins; if
            // none matches, the row shows an empty solution.
            for (TestQuestionSolutionModel candidate : solutions) {
                if (candidate.getId().equals(question.getQuestionId())) {
                    solution = candidate.getSolution();
                }
            }
            // Numbering starts at 1, giving rows such as "1. " followed by the question, with the
            // solution on the next line.
            rows.add(number++ + ". " + question.getQuestion() + "\n" + solution);
        }
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
    }
}
