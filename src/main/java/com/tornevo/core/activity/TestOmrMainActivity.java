package com.tornevo.core.activity;

import android.widget.Toast;

import com.tornevo.core.model.TestOmrAttemptModel;
import com.tornevo.core.model.TestOmrAttemptState;
import com.tornevo.core.model.TestOmrModel;

import app.ui.listeners.BaseActivity;

/** The OMR sheet of a PDF test. */
public class TestOmrMainActivity extends BaseActivity {
    /** The sheet is saved, so the test can be resumed from here. */
    public void onSheetSaved() {
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
    }

    /** The sheet is submitted and the test ended. */
    public void onTestSubmitted() {
        Toast.makeText(this, "Test submitted", Toast.LENGTH_SHORT).show();
    }

    /** The submitted sheet, as the server keeps it: how many questions were answered. */
    public void showResult(TestOmrModel sheet) {
        int attempted = 0;
        for (TestOmrAttemptModel row : sheet.getTestAttempt()) {
            if (row.getState() == TestOmrAttemptState.ATTEMPTED) {
                attempted++;
            }
        }
        Toast.makeText(this, "Attempted " + attempted + " of " + sheet.getQuestions(), Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
