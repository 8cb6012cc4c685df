/*
 * Fills an OMR test result overview screen from two models set on the fragment before its view is
 * created: the test itself and its result overview. onCreateView builds the binding from the
 * layout, and onViewCreated writes score, accuracy, answer counts and time taken into it. Time
 * taken is derived from the test's duration and the time left, and is hidden when it comes to
 * zero. A solution PDF button is shown only when the view model has a selected PDF with a solution
 * link.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrResultOverviewModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import com.kiran.guruji.R;

import java.util.Locale;

import app.util.AppUtils;
import app.adapter.ActionClickListener2;
import app.binding.OmrInstructionsBinding;
import androidx.viewbinding.ViewBindings;

public final class OmrResultFragment2 extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    public TestOmrViewModel testOmrViewModel;
    public OmrInstructionsBinding binding;
    /**
     * Must be assigned before onViewCreated runs, which dereferences it for the time and question
     * count; nothing in this class sets it.
     */
    public TestOmrModel testOmrModel;
    /**
     * Same precondition as testOmrModel; supplies score, accuracy and answer counts.
     */
    public TestOmrResultOverviewModel testOmrResultModel;

    public OmrResultFragment2() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required view is looked up in order with id tracking the current one, so a missing
        // view is named in the exception below; the root must be a LinearLayout.
        View view = inflater.inflate(R.layout.fragment_omr_result_overview_layout, null, false);
        int id = R.id.accuracy;
        TextView accuracy = (TextView) ViewBindings.findChildViewById(view, R.id.accuracy);
        if (accuracy != null) {
            id = R.id.accuracy_percentage;
            ProgressBar accuracyPercentage = (ProgressBar) ViewBindings.findChildViewById(view, R.id.accuracy_percentage);
            if (accuracyPercentage != null) {
                id = R.id.correct_answers;
                TextView correctAnswers = (TextView) ViewBindings.findChildViewById(view, R.id.correct_answers);
                if (correctAnswers != null) {
                    id = R.id.incorrect_answers;
                    TextView incorrectAnswers = (TextView) ViewBindings.findChildViewById(view, R.id.incorrect_answers);
                    if (incorrectAnswers != null) {
                        id = R.id.out_of;
                        TextView outOf = (TextView) ViewBindings.findChildViewById(view, R.id.out_of);
                        if (outOf != null) {
                            id = R.id.score;
                            TextView score = (TextView) ViewBindings.findChildViewById(view, R.id.score);
                            if (score != null) {
                                id = R.id.share;
                                LinearLayout share = (LinearLayout) ViewBindings.findChildViewById(view, R.id.share);
                                if (share != null) {
                                    id = R.id.solution_pdf;
                                    Button solutionPdf = (Button) ViewBindings.findChildViewById(view, R.id.solution_pdf);
                                    if (solutionPdf != null) {
                                        id = R.id.time_taken;
                                        TextView timeTaken = (TextView) ViewBindings.findChildViewById(view, R.id.time_taken);
                                        if (timeTaken != null) {
                                            id = R.id.total_questions;
                                            TextView totalQuestions = (TextView) ViewBindings.findChildViewById(view, R.id.total_questions);
                                            if (totalQuestions != null) {
                                                id = R.id.unattempted_answers;
                                                TextView unattemptedAnswers = (TextView) ViewBindings.findChildViewById(view, R.id.unattempted_answers);
                                                if (unattemptedAnswers != null) {
                                                    binding = new OmrInstructionsBinding((LinearLayout) view, accuracy,
                                                            accuracyPercentage, correctAnswers, incorrectAnswers, outOf,
                                                            score, share, solutionPdf, timeTaken, totalQuestions,
                                                            unattemptedAnswers, 5);
                                                    return binding.getRoot();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testOmrViewModel = new ViewModelProvider(this).get(TestOmrViewModel.class);
        String calculatedTime = "";
        // Time is computed only when both the duration and the remaining time are non-empty;
        // otherwise calculatedTime stays empty and the row is hidden.
        if (!AppUtils.isTextEmpty(testOmrModel.getTime()) && !AppUtils.isTextEmpty(testOmrModel.getTimeRemaining())) {
            // The duration is multiplied by 60 and the remaining value subtracted, giving elapsed
            // seconds when getTime is in minutes and getTimeRemaining in seconds. Non-numeric text
            // throws NumberFormatException. For example, time "60" and remaining "1500" give 3600
            // - 1500 = 2100 seconds.
            long finalTime = Long.parseLong(testOmrModel.getTime()) * 60L
                    - Long.parseLong(testOmrModel.getTimeRemaining());

            // 2100 seconds splits into 0 hours, 35 minutes and 0 seconds; 5400 would give 1 hour,
            // 30 minutes and 0 seconds.
            long hours = finalTime / 3600;
            long minutes = (finalTime % 3600) / 60;
            long seconds = finalTime % 60;

            // Zero elapsed time yields an empty string; under an hour drops the hours part, so
            // 2100 seconds reads "35 Minutes : 00 Seconds", and an hour or more reads like "01
            // Hours : 30 Minutes : 00 Seconds".
            if (hours == 0 && minutes == 0 && seconds == 0)
                calculatedTime = "";
            else if (hours == 0) {
                calculatedTime = String.format(Locale.getDefault(), "%02d Minutes : %02d Seconds", minutes, seconds);
            } else if (minutes == 0) {
                calculatedTime = String.format(Locale.getDefault(), "%02d Hours : %02d Minutes : %02d Seconds", hours, minutes, seconds);
            } else {
                calculatedTime = String.format(Locale.getDefault(), "%02d Hours : %02d Minutes : %02d Seconds", hours, minutes, seconds);
            }
        }
        binding.score.setText(String.valueOf(testOmrResultModel.getScore()));

        // The accuracy is printed as given with a percent sign, so 72.5 becomes "72.5% Accuracy".
        binding.accuracy.setText(String.format("%s%% Accuracy", testOmrResultModel.getAccuracy()));
        // The bar's range is 0 to 100 so accuracy maps straight onto it; the cast further down
        // truncates, so 72.5 sets progress 72.
        binding.accuracyPercentage.setMax(100);
        binding.outOf.setText(new StringBuilder("Out of ")
                .append(testOmrResultModel.getMaxScore()).toString());

        if (AppUtils.isTextEmpty(calculatedTime)) {
            binding.timeTaken.setVisibility(View.GONE);
        } else {
            binding.timeTaken.setVisibility(View.VISIBLE);
            binding.timeTaken.setText("Time Taken - " + calculatedTime);
        }

        binding.accuracyPercentage.setProgress((int) testOmrResultModel.getAccuracy());

        binding.totalQuestions.setText(testOmrModel.getQuestions());
        binding.correctAnswers.setText(String.valueOf(testOmrResultModel.getCorrect()));
        binding.incorrectAnswers.setText(String.valueOf(testOmrResultModel.getIncorrect()));
        binding.unattemptedAnswers.setText(String.valueOf(testOmrResultModel.getUnattempted()));

        // The solution button depends on the view model's selected PDF, not on the result model;
        // with no selection or an empty solution link the button is hidden.
        TestPdfModel testPdfModel = testOmrViewModel.getSelectedTestPdfModel();
        if (testPdfModel != null && !AppUtils.isTextEmpty(testPdfModel.getSolutionPdf())) {
            binding.solutionPdf.setVisibility(View.VISIBLE);
            binding.solutionPdf.setOnClickListener(new ActionClickListener2(this, testPdfModel, 9));
        } else {
            binding.solutionPdf.setVisibility(View.GONE);
        }
    }
}
