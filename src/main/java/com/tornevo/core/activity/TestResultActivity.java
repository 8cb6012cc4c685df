package com.tornevo.core.activity;

import android.widget.Toast;

import app.ui.listeners.BaseActivity;

/** The result of the chosen test. */
public class TestResultActivity extends BaseActivity {
    /** The attempt is fetched again; after a reattempt the result closes so the test starts afresh. */
    public void onTestAttemptLoaded(boolean reattempt) {
        if (reattempt) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
