/*
 * Shows a checked subjective test's result. The result PDF button goes to ActionClickListener case
 * 22, and the solution PDF button goes to ActionClickListener2 case 11, both with the result
 * model. The result arrives through the constructor and is saved as JSON in the instance state. A
 * fragment the system recreates through the empty constructor therefore gets it back in
 * onCreateView.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.ui.BaseFragment;

/** The result and the solution PDFs of a checked subjective test. */
public final class TestSubjectiveResultFragment extends BaseFragment {
    public TestSubjectiveResultModel result;
    public FragmentActivity activity;
    public TestSubjectiveActivity hostActivity;
    public TestSeriesViewModel viewModel;

    /**
     * The system uses this constructor when it recreates the fragment; result then stays null
     * until onCreateView reads the saved state.
     */
    public TestSubjectiveResultFragment() {
    }

    public TestSubjectiveResultFragment(TestSubjectiveResultModel result) {
        this.result = result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (TestSubjectiveActivity) context;
        activity = hostActivity;
        // Scoped to the host activity, so the same TestSeriesViewModel is shared with the rest of
        // that activity.
        viewModel = new ViewModelProvider(hostActivity).get(TestSeriesViewModel.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("result", new Gson().toJson(result));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // When saved state exists, it replaces any result passed to the constructor.
            result = new Gson().fromJson(savedInstanceState.getString("result"), TestSubjectiveResultModel.class);
        }
        View view = inflater.inflate(R.layout.fragment_test_subjective_result, container, false);
        view.findViewById(R.id.result_pdf).setOnClickListener(new ActionClickListener(this, result, 22));
        view.findViewById(R.id.solution_pdf).setOnClickListener(new ActionClickListener2(this, result, 11));
        return view;
    }
}
