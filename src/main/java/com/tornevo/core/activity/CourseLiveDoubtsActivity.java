/*
 * Stand-in: the live doubt session, a video call between the student and a teacher, runs on a
 * calling service that is not rebuilt here. The screen opens (isVideoDoubt tells a video doubt)
 * and says the sessions are unavailable.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;

public final class CourseLiveDoubtsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_live_doubts);
    }
}
