package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui.CustomDoubtsFragment;
import app.ui.listeners.BaseActivity;

/**
 * The doubts board: everyone's doubts, or the user's own with isMyDoubt, of the course given as
 * courseId (all courses, "-1", when none is given).
 */
public final class DoubtActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        if (savedInstanceState == null) {
            String courseId = getIntent().getStringExtra("courseId");
            getSupportFragmentManager().beginTransaction().replace(R.id.container, CustomDoubtsFragment.Companion.newInstance(
                    getIntent().getBooleanExtra("isMyDoubt", false), false, false, courseId == null ? "-1" : courseId)).commit();
        }
    }
}
