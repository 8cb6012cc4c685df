/*
 * Collects date of birth, qualification and category, asks TestSeriesViewModel for matching items
 * and prints their titles one per line. The click handler switches from the input layout to the
 * progress layout. showResult then either swaps progress for the empty layout, or fills the result
 * text and hands on to TaskRunnable case 15.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.TaskRunnable;
import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.ui.listeners.BaseActivity;

/**
 * The eligibility calculator: from the date of birth, qualification and category it lists the
 * exams the user may sit. One of the input, progress, result and empty layouts shows at a time.
 */
public final class EligibilityCalculatorActivity extends BaseActivity {
    public LinearLayout inputLayout;
    public LinearLayout progressLayout;
    public LinearLayout resultLayout;
    public LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility_calculator);
        inputLayout = findViewById(R.id.input_layout);
        progressLayout = findViewById(R.id.progress_layout);
        resultLayout = findViewById(R.id.result_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        TestSeriesViewModel viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        EditText dob = findViewById(R.id.dob);
        EditText qualification = findViewById(R.id.qualification);
        EditText category = findViewById(R.id.category);
        findViewById(R.id.calculate).setOnClickListener(v -> {
            // Category is optional and may be sent as an empty string; the other two must be
            // non-blank after trimming, else a toast shows and nothing is sent.
            if (dob.getText().toString().trim().isEmpty() || qualification.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "Enter your date of birth and qualification", Toast.LENGTH_SHORT).show();
                return;
            }
            // Switched before the call, so the progress layout shows however long the fetch takes.
            inputLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            viewModel.fetchEligibleItems(new EligibilityCalculatorModel(dob.getText().toString().trim(),
                    qualification.getText().toString().trim(), category.getText().toString().trim()), this::showResult);
        });
    }

    private void showResult(java.util.List<SearchResponseModel.Item> items) {
        // Null and empty results are treated alike: progress is hidden and the empty layout shows.
        if (items == null || items.isEmpty()) {
            progressLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Each title is followed by a newline and trim drops the last one, so titles "A" and "B"
        // give "A\nB"; this path hides no layout itself.
        StringBuilder exams = new StringBuilder();
        for (SearchResponseModel.Item item : items) {
            exams.append(item.getTitle()).append('\n');
        }
        ((TextView) findViewById(R.id.result_text)).setText(exams.toString().trim());
        new TaskRunnable(this, 15).run();
    }
}
