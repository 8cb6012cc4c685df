package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.function.Consumer;

import app.config.ApiCallback;
import app.config.ApiConfig;

/** The result screen's attempt of the chosen test. */
public final class TestResultViewModel extends ViewModel {
    public void removeTestAttempt(String testId) {
        TestState.putAttempt(testId, null);
    }

    /**
     * Fetches the server's attempt of the chosen test again and hands it to the result screen; a
     * reattempt first clears the attempt on the server.
     */
    public void fetchTestAttemptWithUrl(TestResultActivity activity, boolean reattempt) {
        String testId = TestState.read(TestState.SELECTED_TEST_TITLE, TestTitleModel.class).getId();
        if (!reattempt) {
            TestState.fetchAttempt(testId, paper -> activity.onTestAttemptLoaded(false), activity::showMessage);
            return;
        }
        ApiConfig.getApi().reattemptTest(new ReattemptTestModel(testId, TestState.userId())).enqueue(new ApiCallback<StatusResponseModel>() {
            @Override
            protected void onSuccess(StatusResponseModel body) {
                TestState.fetchAttempt(testId, paper -> activity.onTestAttemptLoaded(true), activity::showMessage);
            }

            @Override
            protected void onError(String message) {
                activity.showMessage(message);
            }
        });
    }

    /** The chosen test's submitted attempt (its score and solutions), then its rank among all who took it. */
    public void fetchResult(Consumer<TestPaperModel> attempt, Consumer<RankResponse.Rank> rank, Consumer<String> failed) {
        TestTitleModel test = TestState.read(TestState.SELECTED_TEST_TITLE, TestTitleModel.class);
        TestState.fetchAttempt(test.getId(), paper -> {
            if (paper == null) {
                return;
            }
            attempt.accept(paper);
            ApiConfig.getApi().getTestRank(Integer.parseInt(test.getId()), TestState.userId(), paper.getScore(), test.getTestSeriesId()).enqueue(new ApiCallback<RankResponse>() {
                @Override
                protected void onSuccess(RankResponse body) {
                    rank.accept(body.getData());
                }

                @Override
                protected void onError(String message) {
                    failed.accept(message);
                }
            });
        }, failed);
    }
}
