/*
 * Shows the chosen subjective test's paper screen. On attach it keeps the host
 * TestSubjectiveActivity. When the view is made, it reads the selected test from that activity's
 * view model and wires the view PDF button to ActionClickListener2 case 10 with that test.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kiran.guruji.R;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveModel;

import app.ui.BaseFragment;

/** The question paper of the chosen subjective test, opened in the PDF viewer. */
public final class TestSubjectiveFragment extends BaseFragment {
    public TestSubjectiveActivity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host, so this fragment must be
        // attached to a TestSubjectiveActivity.
        hostActivity = (TestSubjectiveActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_subjective, container, false);
        // The test is read once, when the view is made, so choosing another test later doesn't
        // change the button's target until the view is made again.
        TestSubjectiveModel test = hostActivity.viewModel.getSelectedTestSubjective();
        view.findViewById(R.id.view_pdf).setOnClickListener(new ActionClickListener2(this, test, 10));
        return view;
    }
}
