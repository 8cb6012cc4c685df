/*
 * Pages a test's questions and their translations into a RecyclerView built in code, ten questions
 * per step. The two lists come from the constructor and are written into the saved state as JSON,
 * so onCreateView can rebuild them after recreation through the no-argument constructor. Reaching
 * the bottom while primary questions remain appends a null loading row and posts a task one second
 * later.
 */
package fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.TaskRunnable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.NewTestQuestionCombinedModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import adapters.QuestionAdapter;
import app.ui.BaseFragment;

/**
 * The questions of a test with their translations, ten at a time: scrolling to the end shows a
 * loading row and adds the next ten a second later.
 */
public final class QuestionListFragment extends BaseFragment {
    public static int stableFlag;
    public QuestionAdapter adapter;
    public List<NewTestQuestionCombinedModel> primaryQuestions = new ArrayList<>();
    public List<NewTestQuestionCombinedModel> secondaryQuestions = new ArrayList<>();
    public boolean isLoading;

    public QuestionListFragment() {
    }

    public QuestionListFragment(List<NewTestQuestionCombinedModel> primaryQuestions, List<NewTestQuestionCombinedModel> secondaryQuestions) {
        this.primaryQuestions = primaryQuestions;
        this.secondaryQuestions = secondaryQuestions;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Gson turns each list into a JSON string so the model lists fit in the Bundle as plain
        // strings.
        outState.putString("primaryQuestions", new Gson().toJson(primaryQuestions));
        outState.putString("secondaryQuestions", new Gson().toJson(secondaryQuestions));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // TypeToken carries the generic List type, so Gson builds NewTestQuestionCombinedModel
            // items rather than untyped maps.
            Type type = new TypeToken<List<NewTestQuestionCombinedModel>>() {}.getType();
            primaryQuestions = new Gson().fromJson(savedInstanceState.getString("primaryQuestions"), type);
            secondaryQuestions = new Gson().fromJson(savedInstanceState.getString("secondaryQuestions"), type);
        }
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new QuestionAdapter();
        list.setAdapter(adapter);
        int first = Math.min(10, primaryQuestions.size());
        // The translation sublist is capped by its own size, so a shorter secondary list does not
        // throw. Example: 25 primary and 4 secondary questions add 10 and 4, and 6 primary with 4
        // secondary add 6 and 4.
        adapter.addItems(primaryQuestions.subList(0, first), secondaryQuestions.subList(0, Math.min(first, secondaryQuestions.size())));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The bound is the primary list, so loading stops once the adapter holds as many
                // rows as there are primary questions.
                if (!isLoading && !recyclerView.canScrollVertically(1) && adapter.getItemCount() < primaryQuestions.size()) {
                    isLoading = true;
                    adapter.items.add(null);
                    adapter.notifyItemInserted(adapter.getItemCount() - 1);
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(QuestionListFragment.this, 28), 1000);
                }
            }
        });
        return list;
    }
}
