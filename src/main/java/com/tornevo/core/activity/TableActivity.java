/*
 * Lists the timetable PDFs by placing a StudyFragment whose "type" argument is "timetable", under
 * a title taken from the "title" extra.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import fragment.StudyFragment;

/** The timetables, as PDFs. */
public final class TableActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
        // Only on first creation; after recreation the fragment manager restores the fragment it
        // had.
        if (savedInstanceState == null) {
            StudyFragment fragment = new StudyFragment();
            Bundle args = new Bundle();
            args.putString("type", "timetable");
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }
}
