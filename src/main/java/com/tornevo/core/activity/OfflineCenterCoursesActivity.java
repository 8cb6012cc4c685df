package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.kiran.guruji.R;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PurchaseType;

/** The courses of an offline centre: a course is ordered with or without its book (address form first for the book). */
public class OfflineCenterCoursesActivity extends CoursePurchaseActivity {
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;

    @Override
    protected int contentLayout() {
        return R.layout.activity_offline_center_courses;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
    }

    /** Shows the container the address form goes in. */
    public void prepareContainer() {
        findViewById(R.id.offlineCenterFragmentLayout).setVisibility(View.VISIBLE);
    }

    /** Orders the offline course, with its book when one was chosen. */
    public void openCourse(int courseId, String courseName, OfflineCenterCourseModel course, OfflineCenterCoursesActivity activity, int position) {
        customPaymentViewModel.initiatePayment(this, new CustomOrderModel(courseId, course.getPrice(), PurchaseType.Course.getKey(), "",
                "0", String.valueOf(isBookSelected), courseName, "0"));
    }
}
