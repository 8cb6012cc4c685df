/*
 * Shows one course's contents by placing a MyCourseFragment in the course container and handing it
 * every extra of the starting intent as its arguments.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import ui.MyCourseFragment;

/** A course's contents ("courseid", "isPurchased" extras, else the course last selected). */
public class MyCourseActivity extends BaseActivity {
    public MyCourseFragment courseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_container);
        // This runs on every creation, so after recreation a new fragment with the same extras
        // replaces the restored one.
        courseFragment = new MyCourseFragment();
        courseFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.course_container, courseFragment).commit();
    }
}
