/*
 * Shows a subjective test's answer sheet screen whose PDF button hands the result model to
 * ActionClickListener kind 23. The model is carried across recreation as JSON in the saved state.
 * The host activity and an activity-scoped TestSeriesViewModel are taken in onAttach, before any
 * view exists.
 */
package ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.adapter.ActionClickListener;
import app.ui.BaseFragment;

/** The user's checked answer sheet of a subjective test. */
public final class TestSubjectiveResponseFragment extends BaseFragment {
    public TestSubjectiveResultModel result;
    public FragmentActivity activity;
    public TestSeriesViewModel viewModel;

    public TestSubjectiveResponseFragment() {
    }

    public TestSubjectiveResponseFragment(TestSubjectiveResultModel result) {
        this.result = result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity; any other Context throws
        // ClassCastException here.
        activity = (FragmentActivity) context;
        // Scoped to the activity, so every fragment of the same activity that asks for
        // TestSeriesViewModel gets the same instance.
        viewModel = new ViewModelProvider(activity).get(TestSeriesViewModel.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("result", new Gson().toJson(result));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The model is read back before the click listener is made, because the listener is given
        // the result object as it stands at that moment.
        if (savedInstanceState != null) {
            result = new Gson().fromJson(savedInstanceState.getString("result"), TestSubjectiveResultModel.class);
        }
        View view = inflater.inflate(R.layout.fragment_test_subjective_response, container, false);
        view.findViewById(R.id.response_pdf).setOnClickListener(new ActionClickListener(this, result, 23));
        return view;
    }
}
