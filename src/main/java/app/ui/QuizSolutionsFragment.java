/*
 * Fragment that shows a list of quiz questions in a vertical RecyclerView. It takes the list from
 * its constructor and carries it across recreation as JSON in the saved-state Bundle using Gson.
 * onCreateView builds the binding, onSaveInstanceState writes solutions, and onViewCreated
 * restores them when a Bundle is present, before it creates the adapter.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuizSolutionsAdapter;
import app.binding.QuizSolutionsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.QuizQuestionsModel;
import com.kiran.guruji.R;

import androidx.viewbinding.ViewBindings;

import java.util.List;

public class QuizSolutionsFragment extends BaseFragment {
    public QuizSolutionsBinding binding;
    /**
     * Questions shown by the adapter. They are set by the list constructor or restored in
     * onViewCreated, and stay null for a fragment built with the no-arg constructor and no saved
     * state.
     */
    public List<QuizQuestionsModel> solutions;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent, so layout parameters from the fragment's container are not
        // applied to the root.
        View inflate = layoutInflater.inflate(R.layout.fragment_quiz_solutions, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.solutions_recycler);
        if (recyclerView != null) {
            LinearLayout layout = (LinearLayout) inflate;
            this.binding = new QuizSolutionsBinding(layout, recyclerView, 1);
            return layout;
        }
        // Thrown when the layout lacks the recycler id; the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.solutions_recycler)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("solutions", new Gson().toJson(solutions));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (bundle != null) {
            // A present Bundle always replaces solutions. A Bundle without the key gives null,
            // since Gson returns null for null input. The anonymous TypeToken keeps the element
            // type, so the elements come back as QuizQuestionsModel.
            solutions = new Gson().fromJson(bundle.getString("solutions"), new TypeToken<List<QuizQuestionsModel>>() {}.getType());
        }
        QuizSolutionsAdapter adapter = new QuizSolutionsAdapter(getActivity(), this.solutions);
        this.binding.solutionsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.binding.solutionsRecycler.setHasFixedSize(true);
        this.binding.solutionsRecycler.setAdapter(adapter);
    }

    /**
     * Android recreates fragments through this constructor; onViewCreated then takes solutions
     * from the saved state.
     */
    public QuizSolutionsFragment() {
    }

    public QuizSolutionsFragment(List<QuizQuestionsModel> list) {
        this.solutions = list;
    }
}
