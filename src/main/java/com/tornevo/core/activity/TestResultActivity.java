package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.TestResultViewModel;
import com.tornevo.core.viewmodel.TestViewModel;

import app.ui.TestResultFragment;
import app.ui.listeners.BaseActivity;

/** The result of the chosen test, shown by TestResultFragment. */
public class TestResultActivity extends BaseActivity {
    public TestResultViewModel testResultViewModel;
    public TestViewModel testViewModel;
    public TestResultActivity testResultActivity;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        testResultActivity = this;
        testResultViewModel = new ViewModelProvider(this).get(TestResultViewModel.class);
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new TestResultFragment()).commit();
        }
    }

    /** A reattempt is under way: a progress spinner covers the result until the attempt is back. */
    public void prepareReattempt() {
        progressBar = new ProgressBar(this);
        addContentView(progressBar, new android.widget.FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
    }

    /** The attempt is fetched again; after a reattempt the result closes so the test starts afresh. */
    public void onTestAttemptLoaded(boolean reattempt) {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (reattempt) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void showMessage(String message) {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
