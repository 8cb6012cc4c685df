package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.model.TestPdfModel;

import java.util.HashMap;
import java.util.Map;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.util.AppUtils;

/**
 * The OMR sheet of the chosen PDF test: the sheet being filled, the sheets saved for resuming (by
 * test id), the test's status, submitting and fetching the submitted sheet.
 */
public final class TestOmrViewModel extends ViewModel {
    private static final String SELECTED_TEST_PDF = "SELECTED_TEST_PDF";
    private static final String TEST_OMR_MODEL = "TEST_OMR_MODEL";
    private static final String TEST_OMR_STATUS = "TEST_OMR_STATUS";
    private static final String TEST_OMR_LIST = "TEST_OMR_LIST";

    /** The sheet the screen edits in place; saved to the preferences on each save. */
    private TestOmrModel testOmrModel;

    public TestPdfModel getSelectedTestPdfModel() {
        return TestState.read(SELECTED_TEST_PDF, TestPdfModel.class);
    }

    public void setSelectedTestPdfModel(TestPdfModel testPdf) {
        TestState.write(SELECTED_TEST_PDF, testPdf);
    }

    public TestOmrModel getTestOMRModel() {
        if (testOmrModel == null) {
            testOmrModel = TestState.read(TEST_OMR_MODEL, TestOmrModel.class);
        }
        return testOmrModel;
    }

    public void setTestOMRModel(TestOmrModel testOmrModel) {
        this.testOmrModel = testOmrModel;
        TestState.write(TEST_OMR_MODEL, testOmrModel);
    }

    public TestOmrTestStatus getTestStatus() {
        return TestState.read(TEST_OMR_STATUS, TestOmrTestStatus.class);
    }

    public void setTestStatus(TestOmrTestStatus status) {
        TestState.write(TEST_OMR_STATUS, status);
    }

    private static Map<String, TestOmrModel> savedSheets() {
        return TestState.GSON.fromJson(TestState.preferences().getString(TEST_OMR_LIST, "{}"),
                new TypeToken<HashMap<String, TestOmrModel>>() {
                }.getType());
    }

    /** The sheet saved for resuming this test, or null. */
    public TestOmrModel getTestOmrFromList(TestPdfModel testPdf) {
        return savedSheets().get(testPdf.getId());
    }

    /** Saves the sheet as it stands, so the test can be resumed from here. */
    public void saveAndNextQuestion(TestOmrMainActivity activity) {
        Map<String, TestOmrModel> sheets = savedSheets();
        sheets.put(getSelectedTestPdfModel().getId(), getTestOMRModel());
        TestState.write(TEST_OMR_LIST, sheets);
        setTestOMRModel(getTestOMRModel());
        activity.onSheetSaved();
    }

    /** Submits the sheet; the test has ended, so its saved sheet is dropped. */
    public void submitTestByApi(TestOmrMainActivity activity) {
        String testId = getSelectedTestPdfModel().getId();
        JsonObject body = new JsonObject();
        body.addProperty("test_id", testId);
        body.addProperty("user_id", TestState.userId());
        JsonObject sheet = TestState.GSON.toJsonTree(getTestOMRModel()).getAsJsonObject();
        if (!AppUtils.isTextEmpty(getTestOMRModel().getTime())) {
            // The seconds left of the test's time when the sheet is submitted; the result shows the time taken from them.
            sheet.addProperty("timeRemaining", String.valueOf(Long.parseLong(getTestOMRModel().getTime()) * 60 - activity.elapsedSeconds));
        }
        body.add("sheet", sheet);
        ApiConfig.getApi().endOmrTestAttempt(body).enqueue(new ApiCallback<TestAttemptServerResponseModel>() {
            @Override
            protected void onSuccess(TestAttemptServerResponseModel response) {
                Map<String, TestOmrModel> sheets = savedSheets();
                sheets.remove(testId);
                TestState.write(TEST_OMR_LIST, sheets);
                setTestStatus(TestOmrTestStatus.ENDED);
                activity.onTestSubmitted();
            }

            @Override
            protected void onError(String message) {
                activity.showMessage(message);
            }
        });
    }

    /**
     * Fetches the sheet the user submitted for the chosen test and shows it as the result. Its
     * callers (the result button and the sheet screen opened by View Result) pass resume false;
     * nothing here resumes a sheet.
     */
    public void getTestOmrWithUrl(TestOmrMainActivity activity, boolean resume) {
        Map<String, String> query = new HashMap<>();
        query.put("test_id", getSelectedTestPdfModel().getId());
        query.put("user_id", TestState.userId());
        ApiConfig.getApi().omrTestAttemptWithUrls(query).enqueue(new ApiCallback<TestAttemptServerResponseModel>() {
            @Override
            protected void onSuccess(TestAttemptServerResponseModel response) {
                TestOmrModel sheet = TestState.GSON.fromJson(response.getData(), TestOmrModel.class);
                if (sheet == null) {
                    activity.showMessage("No attempt found");
                    activity.finish();
                    return;
                }
                setTestOMRModel(sheet);
                JsonObject result = response.getData().getAsJsonObject().getAsJsonObject("result");
                activity.showResult(sheet, TestState.GSON.fromJson(result, com.tornevo.core.model.TestOmrResultOverviewModel.class),
                        TestState.GSON.fromJson(result.get("attempts"), new TypeToken<java.util.ArrayList<com.tornevo.core.model.TestOmrResultAttemptModel>>() {
                        }.getType()));
            }

            @Override
            protected void onError(String message) {
                activity.showMessage(message);
            }
        });
    }
}
