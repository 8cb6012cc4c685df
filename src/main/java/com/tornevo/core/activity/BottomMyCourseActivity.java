package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import ui.MyCourseFragment;

/** The my-course tab of the home tiles as a screen of its own: the selected course's contents. */
public class BottomMyCourseActivity extends BaseActivity {
    /** The tab the screen opens on. */
    public static final int DEFAULT_POSITION = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.course_container, new MyCourseFragment()).commit();
        }
    }
}
