package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.VideoCourseDetailFragment;

/** The selected course's detail page (video, counts, FAQ, faculty, buy). */
public class CourseExploreActivity extends CoursePurchaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new VideoCourseDetailFragment());
        }
    }

    /** The detail page is on screen: the title bar says so. */
    public void onCourseDetailShown() {
        setTitle("Course Details");
    }
}
