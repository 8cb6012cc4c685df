package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.model.CourseModel;

import app.ui.CourseListFragment;

/** The linked courses: the course list, with each course's detail and purchase. */
public class LinkedCourseActivity extends CoursePurchaseActivity {
    public static final int REQUEST_CODE = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new CourseListFragment());
        }
    }

    /** After the up-sell sheet: pays for the course with the chosen up-sells. */
    public void openCourseDetail(CourseModel course) {
        showPaymentDialog(course, 0, isBookSelected, null);
    }
}
