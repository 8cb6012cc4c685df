/*
 * Shows the instructions for the PDF test selected in the activity's TestOmrViewModel: its
 * question count, its positive and negative marks (each row hidden when that mark is null or
 * empty), and a start button handed to ClickDispatcher.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;

import app.binding.OmrInstructionsBinding;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher;
import app.util.AppUtils;

/**
 * The instructions of the chosen PDF (OMR) test: its question count and marks. Start opens the OMR
 * sheet (a new one, or the saved one when the test is resumed).
 */
public final class TestOmrInstructionsActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1002;
    public TestOmrViewModel testOmrViewModel;
    public OmrInstructionsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.kiran.guruji.R.layout.activity_test_omr_instructions);
        binding = OmrInstructionsBinding.bind(findViewById(com.kiran.guruji.R.id.instructions));
        // The selected test is read once, here; the screen is not updated if the view model's
        // selection changes later.
        testOmrViewModel = new ViewModelProvider(this).get(TestOmrViewModel.class);
        TestPdfModel test = testOmrViewModel.getSelectedTestPdfModel();
        ((android.widget.TextView) binding.questionText).setText(test.getQuestions());
        // The label shows when either mark exists. For example, positive "4" and negative "" leave
        // the label and the positive row visible and hide the negative row.
        boolean hasPositive = !AppUtils.isNullOrEmpty(test.getPositiveMark());
        boolean hasNegative = !AppUtils.isNullOrEmpty(test.getNegativeMark());
        binding.positiveLabel.setVisibility(hasPositive || hasNegative ? View.VISIBLE : View.GONE);
        binding.positiveMarkView.setVisibility(hasPositive ? View.VISIBLE : View.GONE);
        binding.negativeMarkView.setVisibility(hasNegative ? View.VISIBLE : View.GONE);
        ((android.widget.TextView) binding.positiveMarkView).setText("+ " + test.getPositiveMark());
        ((android.widget.TextView) binding.negativeMarkView).setText("- " + test.getNegativeMark());
        // What Start does is decided inside ClickDispatcher by case 14, which receives this
        // activity and the binding.
        findViewById(com.kiran.guruji.R.id.start_test).setOnClickListener(new ClickDispatcher(this, binding, 14));
    }
}
