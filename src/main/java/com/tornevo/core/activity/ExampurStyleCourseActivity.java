package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.ExamPagerState;

/** The exam-category course home (featured courses and categories) and its purchases. */
public class ExampurStyleCourseActivity extends CoursePurchaseActivity {
    public static final int REQUEST_CODE = 101;
    public static final int staticCode = REQUEST_CODE;
    public Dialog dialog;
    /** The call-back request sheet; closed once a valid phone number is sent. */
    public Dialog successDialog;
    public boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new ExamPagerState());
        }
    }

    public void openFragment(Fragment fragment) {
        showFragment(fragment);
    }
}
