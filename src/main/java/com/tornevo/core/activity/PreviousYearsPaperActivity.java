/*
 * Hosts a StudyFragment set to previous-year papers, under the title from the intent. The help
 * dialog is only built here. A task for TaskRunnable case 20 is posted on the main looper and runs
 * after onCreate.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.TaskRunnable;
import androidx.appcompat.app.AlertDialog;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import fragment.StudyFragment;

/** Previous years' papers, as PDFs; on the first start a note says how to open one. */
public final class PreviousYearsPaperActivity extends BaseActivity {
    public AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
        dialog = new AlertDialog.Builder(this).setMessage("Tap Open beside a paper to read it.")
                .setPositiveButton(android.R.string.ok, null).create();
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // the posted task isn't repeated.
        if (savedInstanceState == null) {
            StudyFragment fragment = new StudyFragment();
            Bundle args = new Bundle();
            args.putString("type", "previous_year");
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            // Posting defers the task until the current main-thread work, including this onCreate,
            // has finished.
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 20));
        }
    }
}
