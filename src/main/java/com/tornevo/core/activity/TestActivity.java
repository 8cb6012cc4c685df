/*
 * Runs one test. onCreate asks the test view model for the paper with fetchTestSection and shows a
 * progress dialog until onTestLoaded or onTestLoadFailed answers. onTestLoaded builds the tabs and
 * passes the questions to displayQuestions, which keeps the chosen answers when switching between
 * original and translated versions. showQuestion shows one question at a time, writes each
 * option's check into its model, and counts the seconds spent, storing them through
 * updateQuestionTimeConsumed when moving on. submitTest stores the last question's time and sends
 * all questions, then closes the screen or shows the quiz score.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.kiran.guruji.R;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.ui.ActionClickListener;
import app.ui.TestActivityHolder;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.LanguageSpinnerListener;
import app.ui.listeners.TestDialogClickListener;
import app.ui.listeners.TestNextClickListener;
import app.ui.listeners.TestTabSelectedListener;
import app.ui.listeners.TestToggleClickListener;
import ui.QuizScoreFragment;

/**
 * Takes the test the test list chose: its paper is loaded with its sections, one question is shown
 * at a time with its options, the time spent on each is kept, and the answers are submitted at the
 * end. Section tabs (and part tabs above them) show when the test has sections. A quiz of a quiz
 * series ("isQuizTestSeries") shows its score after the submission.
 */
public final class TestActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1001;

    public BaseActivity baseActivity;
    public TestViewModel testViewModel;
    public TestViewModel testSectionHelper;
    public ProgressDialog progressDialog;
    public CountDownTimer countDownTimer;
    public TestTitleModel testTitle;
    public TestPaperModel testData;
    public List<TestQuestionModel> questions = new ArrayList<>();
    public TestQuestionModel currentQuestion;
    public int currentIndex;
    public long questionTimeConsumed;
    public boolean showTranslated;
    public boolean isQuizTestSeries;
    public boolean isNonEnglish;
    public boolean hasPartTabs;
    public List<String> partTitles = new ArrayList<>();
    public Map<String, Integer> partTabPositions = new HashMap<>();
    public TabLayout partTabLayout;
    public TabLayout sectionTabLayout;
    /**
     * A question missing from the current list gets -1 from indexOf, so "No Data" is shown
     * instead.
     */
    public final Consumer<TestQuestionModel> currentQuestionCallback = question -> showQuestion(questions.indexOf(question));

    private TextView questionNumber;
    private TextView questionText;
    private RadioGroup options;
    private View noConnectionLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        baseActivity = this;
        isQuizTestSeries = getIntent().getBooleanExtra("isQuizTestSeries", false);
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        // Both names refer to the one view model object.
        testSectionHelper = testViewModel;
        testTitle = testViewModel.getSelectedTestTitle();
        ((TextView) findViewById(R.id.test_title)).setText(testTitle.getTitle());
        questionNumber = findViewById(R.id.question_no);
        questionText = findViewById(R.id.question);
        options = findViewById(R.id.options);
        noConnectionLayout = findViewById(R.id.test_no_connection_layout);
        partTabLayout = findViewById(R.id.part_tabs);
        sectionTabLayout = findViewById(R.id.test_tabs);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Not cancelable, so the dialog stays until a load or a submission answers.
        progressDialog.setCancelable(false);

        // The spinner adapter and its listener get the same list, so their positions match.
        List<String> languages = Arrays.asList("English", "Hindi");
        Spinner language = findViewById(R.id.language_spinner);
        language.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, languages));
        LanguageSpinnerListener languageListener = new LanguageSpinnerListener(this, languages);
        language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                languageListener.onItemSelected(parent, view, position, id);
                // The language chosen shows the translated or the original questions, as Translate does.
                if (testData != null && showTranslated != isNonEnglish) {
                    findViewById(R.id.translate).performClick();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.translate).setOnClickListener(new TestToggleClickListener(this));
        findViewById(R.id.next).setOnClickListener(new TestNextClickListener(this));
        findViewById(R.id.previous).setOnClickListener(v -> {
            // At the first question, Previous does nothing.
            if (currentIndex > 0) {
                showQuestion(currentIndex - 1);
            }
        });
        findViewById(R.id.submit).setOnClickListener(v -> showSubmitSheet());
        findViewById(R.id.testNoInternetRetry).setOnClickListener(new ActionClickListener(new TestActivityHolder(this), 14));

        // Dismissed by onTestLoaded or by onTestLoadFailed.
        progressDialog.show();
        testSectionHelper.fetchTestSection(this);
    }

    /** The paper is in: section and part tabs are built and the first question shown. */
    public void onTestLoaded(List<TestSectionResponseModel.Section> sections, TestPaperModel paper) {
        progressDialog.dismiss();
        noConnectionLayout.setVisibility(View.GONE);
        testData = paper;
        // Clearing first keeps tabs and part titles from doubling when the paper is loaded again
        // after a retry.
        sectionTabLayout.removeAllTabs();
        partTabLayout.removeAllTabs();
        partTitles.clear();
        for (TestSectionResponseModel.Section section : sections) {
            // Tabs are added unselected.
            sectionTabLayout.addTab(sectionTabLayout.newTab().setText(section.getTitle()), false);
            String part = section.getPartTitle();
            // Each part is kept once, in first-seen order: sections with parts A, A, B and none
            // give part tabs A and B. Null and empty parts are skipped.
            if (part != null && !part.isEmpty() && !partTitles.contains(part)) {
                partTitles.add(part);
                partTabLayout.addTab(partTabLayout.newTab().setText(part), false);
            }
        }
        hasPartTabs = !partTitles.isEmpty();
        // A single section shows no section tabs; part tabs show whenever any part title was
        // found.
        sectionTabLayout.setVisibility(sections.size() > 1 ? View.VISIBLE : View.GONE);
        partTabLayout.setVisibility(hasPartTabs ? View.VISIBLE : View.GONE);
        // Old listeners are removed so that, after a reload, only one listener answers section
        // changes.
        sectionTabLayout.clearOnTabSelectedListeners();
        sectionTabLayout.addOnTabSelectedListener(new TestTabSelectedListener(this));
        displayQuestions(showTranslated ? paper.getTranslatedQuestions() : paper.getOriginalQuestions());
    }

    public void onTestLoadFailed() {
        progressDialog.dismiss();
        noConnectionLayout.setVisibility(View.VISIBLE);
    }

    /** Shows another version of the same questions (original or translated), keeping the place and the answers chosen. */
    public void displayQuestions(List<TestQuestionModel> list) {
        // Maps the questions now shown by id, so their choices can be copied onto the new list.
        Map<String, TestQuestionModel> shown = new HashMap<>();
        for (TestQuestionModel question : questions) {
            shown.put(question.getQuestionId(), question);
        }
        questions = list == null ? new ArrayList<>() : list;
        for (TestQuestionModel question : questions) {
            TestQuestionModel before = shown.get(question.getQuestionId());
            List<TestOptionModel> options = question.getTestOptionModelArrayList();
            // Choices are copied by option position, and only for a question with the same id held
            // as a different object; the same object already has its choices.
            for (int i = 0; before != null && before != question && options != null && i < options.size(); i++) {
                options.get(i).setSelected(before.getTestOptionModelArrayList().get(i).isSelected());
            }
        }
        // The place is kept when it still fits: at question 8 (index 7), a new list of 5 moves to
        // index 4. An empty or null list gives "No Data".
        showQuestion(questions.isEmpty() ? -1 : Math.min(currentIndex, questions.size() - 1));
    }

    private void showQuestion(int index) {
        // A timer exists only after a question was shown, so the very first show stores no time;
        // otherwise the time on the question being left is stored before the switch.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            if (currentQuestion != null) {
                testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), questionTimeConsumed);
            }
        }
        options.removeAllViews();
        // With no current question, neither submitting nor the next switch stores time for it.
        if (index < 0) {
            currentQuestion = null;
            questionText.setText("No Data");
            return;
        }
        currentIndex = index;
        currentQuestion = questions.get(index);
        // Index 2 of 10 questions reads "Question 3 of 10".
        questionNumber.setText("Question " + (index + 1) + " of " + questions.size());
        questionText.setText(currentQuestion.getQuestion());
        List<TestOptionModel> optionList = currentQuestion.getTestOptionModelArrayList();
        for (int i = 0; optionList != null && i < optionList.size(); i++) {
            TestOptionModel option = optionList.get(i);
            RadioButton button = new RadioButton(this);
            button.setText(option.getOption());
            // The check is set before the listener is attached, so restoring a choice does not
            // write back to the model.
            button.setChecked(option.isSelected());
            // The answer lives in the option model, so it survives moving between questions and
            // between versions.
            button.setOnCheckedChangeListener((view, checked) -> option.setSelected(checked));
            options.addView(button);
        }
        // The count restarts on each visit, and each switch stores that visit's count.
        questionTimeConsumed = 0;
        // Ticks every 1000 ms over a Long.MAX_VALUE span, so it runs until cancelled; each tick
        // adds one, making questionTimeConsumed about the seconds spent on this visit.
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                questionTimeConsumed++;
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /** The next question, or at the last one the request to submit. */
    public static void showNextQuestion(TestActivity activity) {
        // Example: with 10 questions, index 8 moves to 9, while at index 9 the submit dialog
        // opens; its Cancel just closes it.
        if (activity.currentIndex < activity.questions.size() - 1) {
            activity.showQuestion(activity.currentIndex + 1);
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage("Submit the test?")
                    .setPositiveButton("Submit", new TestDialogClickListener(activity))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    private void showSubmitSheet() {
        // A question counts as attempted when any option is selected, and break counts it once
        // even with several selected. Example: 6 answered out of 10 reads "Attempted 6 of 10".
        int attempted = 0;
        for (TestQuestionModel question : questions) {
            List<TestOptionModel> options = question.getTestOptionModelArrayList();
            for (int i = 0; options != null && i < options.size(); i++) {
                if (options.get(i).isSelected()) {
                    attempted++;
                    break;
                }
            }
        }
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.test_submit_sheet);
        ((TextView) sheet.findViewById(R.id.summary)).setText("Attempted " + attempted + " of " + questions.size());
        sheet.findViewById(R.id.submit_test).setOnClickListener(new ClickDispatcher((Object) this, sheet, 12));
        sheet.show();
    }

    public void onDialogConfirmed() {
        submitTest();
    }

    public void submitTest() {
        // The timer is stopped and the current question's time stored before sending, so the
        // question on screen at submission has its time counted.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (currentQuestion != null) {
            testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), questionTimeConsumed);
        }
        progressDialog.show();
        testViewModel.submitTest(testTitle, questions, result -> {
            progressDialog.dismiss();
            Toast.makeText(this, "Test submitted", Toast.LENGTH_SHORT).show();
            // RESULT_OK tells the opening screen that the test was submitted.
            setResult(RESULT_OK);
            // Only a quiz-series quiz with a non-null result stays open to show its score; every
            // other success closes the screen.
            if (isQuizTestSeries && result != null) {
                findViewById(R.id.test_fragment_container).setVisibility(View.VISIBLE);
                // commitAllowingStateLoss does not throw if the answer arrives after the screen's
                // state was saved.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.test_fragment_container, new QuizScoreFragment(testTitle, result)).commitAllowingStateLoss();
            } else {
                finish();
            }
        }, message -> {
            // On failure the screen stays with the answers as they are, so the test can be
            // submitted again.
            progressDialog.dismiss();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks once the screen is gone, and dismissing keeps the dialog from
        // outliving its window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
