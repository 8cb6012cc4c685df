package com.tornevo.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.config.ApiCallback;
import app.config.ApiConfig;

/**
 * The test being taken: the one the test list chose, its sections and paper, the time spent on
 * each question, and the submission of the answers.
 */
public final class TestViewModel extends ViewModel {
    public final MutableLiveData<List<TestSectionResponseModel.Section>> testSections = new MutableLiveData<>();
    private final Map<Integer, Long> questionTimeConsumed = new HashMap<>();
    private List<TestSectionResponseModel.Section> sections = new ArrayList<>();
    private TestPaperModel paper;
    private int currentSection;

    public TestTitleModel getSelectedTestTitle() {
        return TestState.read(TestState.SELECTED_TEST_TITLE, TestTitleModel.class);
    }

    /** Loads the sections of a test for the section screen; a failed call gives an empty list. */
    public void fetchTestSectionList(String testId) {
        loadSections(testId, testSections::setValue, () -> testSections.setValue(new ArrayList<>()));
    }

    private void loadSections(String testId, Consumer<List<TestSectionResponseModel.Section>> loaded, Runnable failed) {
        ApiConfig.getApi().get_test_section(Integer.parseInt(testId)).enqueue(new ApiCallback<TestSectionResponseModel>() {
            @Override
            protected void onSuccess(TestSectionResponseModel body) {
                loaded.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                failed.run();
            }
        });
    }

    /** Loads the sections and the question paper of the chosen test into the test screen. */
    public void fetchTestSection(TestActivity activity) {
        TestTitleModel testTitle = getSelectedTestTitle();
        loadSections(testTitle.getId(), loadedSections -> {
            sections = loadedSections;
            ApiConfig.getApi().getTestPaper(testTitle.getTestQuestionUrl()).enqueue(new ApiCallback<TestPaperModel>() {
                @Override
                protected void onSuccess(TestPaperModel body) {
                    paper = body;
                    activity.onTestLoaded(sections, body);
                }

                @Override
                protected void onError(String message) {
                    activity.onTestLoadFailed();
                }
            });
        }, activity::onTestLoadFailed);
    }

    public void updateQuestionTimeConsumed(int questionNumber, long seconds) {
        questionTimeConsumed.merge(questionNumber, seconds, Long::sum);
    }

    /** A section without questions in the paper can't be opened. */
    public boolean isCurrentTabDisabled(int position) {
        return firstQuestionOf(sections.get(position)) == null;
    }

    public void setCurrentTestSectionId(int position) {
        currentSection = position;
    }

    public TestSectionResponseModel.Section getSelectedTestSection() {
        return sections.get(currentSection);
    }

    /** Hands on the first question of the selected section, when it has one. */
    public void getCurrentQuestion(Consumer<TestQuestionModel> callback) {
        TestQuestionModel question = firstQuestionOf(getSelectedTestSection());
        if (question != null) {
            callback.accept(question);
        }
    }

    private TestQuestionModel firstQuestionOf(TestSectionResponseModel.Section section) {
        for (TestQuestionModel question : paper.getOriginalQuestions()) {
            if (section.getId().equals(question.getSectionId())) {
                return question;
            }
        }
        return null;
    }

    /**
     * Sends the chosen option of each question (1-based, 0 when unanswered) with the time spent,
     * keeps the attempt as completed and hands on the score the server gives.
     */
    public void submitTest(TestTitleModel testTitle, List<TestQuestionModel> questions, Consumer<QuizSolutionResponseModel> submitted, Consumer<String> failed) {
        Map<String, Integer> answers = new HashMap<>();
        for (TestQuestionModel question : questions) {
            int answer = 0;
            List<TestOptionModel> options = question.getTestOptionModelArrayList();
            for (int i = 0; options != null && i < options.size(); i++) {
                if (options.get(i).isSelected()) {
                    answer = i + 1;
                }
            }
            answers.put(question.getQuestionId(), answer);
        }
        UpdateTestAttemptRequestModel request = new UpdateTestAttemptRequestModel(testTitle.getId(), TestState.userId(), answers, questionTimeConsumed);
        ApiConfig.getApi().endTestAttemptNewLogic(request, new HashMap<>()).enqueue(new ApiCallback<TestAttemptServerResponseModel>() {
            @Override
            protected void onSuccess(TestAttemptServerResponseModel body) {
                TestState.putAttempt(testTitle.getId(), new TestPaperModel(true));
                submitted.accept(TestState.GSON.fromJson(body.getData(), QuizSolutionResponseModel.class));
            }

            @Override
            protected void onError(String message) {
                failed.accept(message);
            }
        });
    }
}
