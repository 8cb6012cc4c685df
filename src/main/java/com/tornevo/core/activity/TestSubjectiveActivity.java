/*
 * Shows the selected subjective test's title from TestSeriesViewModel. On first creation it puts
 * the question-paper fragment in the main frame, then asks the view model for the checked result.
 * When a result arrives, the result and response fragments go into their own frames in one
 * transaction.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.adapter.TestSubjectiveFragment;
import app.adapter.TestSubjectiveResultFragment;
import app.ui.listeners.BaseActivity;
import ui.TestSubjectiveResponseFragment;

/**
 * The chosen subjective test: its question paper, and once the answer sheet is checked, the
 * result, solution and checked response PDFs.
 */
public final class TestSubjectiveActivity extends BaseActivity {
    /**
     * Taken from this activity's ViewModelProvider, so the same instance, with its selected test,
     * is returned after a rotation.
     */
    public TestSeriesViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_subjective);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        ((TextView) findViewById(R.id.title)).setText(viewModel.getSelectedTestSubjective().getTitle());
        // Fragments are added only on first creation; after a re-creation the fragment manager
        // restores them, so adding them again would stack duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, new TestSubjectiveFragment()).commit();
            viewModel.fetchSubjectiveResult(result -> {
                // A null result leaves only the question paper on screen. The callback may arrive
                // after the state is saved, which is why commitAllowingStateLoss is used: a plain
                // commit then throws.
                if (result != null && !isFinishing()) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.result_frame, new TestSubjectiveResultFragment(result))
                            .replace(R.id.response_frame, new TestSubjectiveResponseFragment(result))
                            .commitAllowingStateLoss();
                }
            });
        }
    }
}
