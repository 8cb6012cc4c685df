package com.tornevo.core.activity;

import android.os.Bundle;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kiran.guruji.R;

import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrResultAttemptModel;
import com.tornevo.core.model.TestOmrResultOverviewModel;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.viewmodel.TestOmrViewModel;

import app.router.ActionRouter;
import app.ui.OmrResultFragment;
import app.ui.OmrResultFragment2;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.OmrCountdownTimer;
import app.ui.listeners.PdfOptionClickListener;
import app.ui.listeners.TestOmrClickListener;
import databinding.TestOmrBinding;

/**
 * The OMR sheet of a PDF test: the answer grid of the sheet set up by the instructions screen, a
 * clock counting the time spent (at the hour's end the sheet is saved), Save & Next, which saves the
 * sheet so it can be resumed, and Submit, which ends the test and offers its result when the test
 * shows results.
 */
public class TestOmrMainActivity extends BaseActivity {
    public static final int flag = 0;
    public TestOmrBinding binding;
    public TestOmrViewModel testOmrViewModel;
    /** The clock counts only while this is set. */
    public boolean isTimerRunning = true;
    public long elapsedSeconds;
    private OmrCountdownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TestOmrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        testOmrViewModel = new ViewModelProvider(this).get(TestOmrViewModel.class);
        if (testOmrViewModel.getTestStatus() == TestOmrTestStatus.ENDED) {
            // Opened by a test's View Result: the submitted sheet is loaded first, then built with its result.
            testOmrViewModel.getTestOmrWithUrl(this, false);
        } else {
            buildSheet();
        }
    }

    private void buildSheet() {
        binding.nextButton.setOnClickListener(new TestOmrClickListener(this, 0));
        showSheet();
        findViewById(R.id.submit).setOnClickListener(v -> {
            BottomSheetDialog sheet = new BottomSheetDialog(this);
            sheet.setContentView(R.layout.test_submit_sheet);
            ((TextView) sheet.findViewById(R.id.summary)).setText("Submit the OMR sheet?");
            sheet.findViewById(R.id.submit_test).setOnClickListener(new DispatchClickListener(sheet, this, 12));
            sheet.show();
        });
        timer = new OmrCountdownTimer(this, new int[1], new int[1], true);
        timer.start();
    }

    /** Fills the sheet's panel with its answers; the loading indicator goes. */
    private void showSheet() {
        new TestOmrClickListener(this, 1).onClick(binding.nextButton);
        new ActionRouter(this, 12).hideLoadingState();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /** The sheet is saved, so the test can be resumed from here. */
    public void onSheetSaved() {
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
    }

    /** The sheet is submitted and the test ended: its result is offered when the test shows results. */
    public void onTestSubmitted() {
        endSheet();
        Toast.makeText(this, "Test submitted", Toast.LENGTH_SHORT).show();
        Dialog dialog = new Dialog(this);
        Button button = new Button(this);
        button.setText("1".equals(testOmrViewModel.getSelectedTestPdfModel().getShowResult()) ? R.string.view_result : R.string.ok);
        button.setOnClickListener(new PdfOptionClickListener(dialog, button, this));
        dialog.setContentView(button);
        dialog.show();
    }

    /** The submitted sheet, as the server keeps it, and its marking: the result overview over the marked answers. */
    public void showResult(TestOmrModel sheet, TestOmrResultOverviewModel result, List<TestOmrResultAttemptModel> attempts) {
        endSheet();
        OmrResultFragment2 overview = new OmrResultFragment2();
        overview.testOmrModel = sheet;
        overview.testOmrResultModel = result;
        OmrResultFragment answers = new OmrResultFragment();
        answers.attempts = attempts;
        findViewById(R.id.result_container).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.result_overview, overview)
                .replace(R.id.result_answers, answers).commitAllowingStateLoss();
    }

    /** The test has ended: its sheet is shown as sent, with no clock and no way to save or send it again. */
    private void endSheet() {
        if (timer == null) {
            showSheet();
        } else {
            timer.cancel();
            ((RecyclerView) findViewById(R.id.options_list)).getAdapter().notifyDataSetChanged();
        }
        findViewById(R.id.submit).setVisibility(View.GONE);
        binding.nextButton.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
