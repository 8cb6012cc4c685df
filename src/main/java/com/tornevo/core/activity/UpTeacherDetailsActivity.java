package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.ui.AllUpCoursesFragment;
import app.ui.CourseDetailFragment;

/**
 * A teacher's courses ("teacherId", "teacherName" extras): a bought course opens its contents,
 * any other its detail page with coupon, demo request and buy.
 */
public class UpTeacherDetailsActivity extends CoursePurchaseActivity {
    public static final int REQUEST_CODE = 104;
    public View contentLayout;
    /** The call-back request sheet; closed once a valid phone number is sent. */
    public Dialog dialog;
    public BottomSheetDialog paymentDialog;
    public PaymentViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = paymentViewModel;
        contentLayout = findViewById(R.id.course_container);
        setTitle(getIntent().getStringExtra("teacherName"));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.course_container,
                    new AllUpCoursesFragment(getIntent().getStringExtra("teacherId"), null, getIntent().getStringExtra("teacherName"))).commit();
        }
    }

    public void openPaidCourse(String courseId, String testSeriesId, String isPaid) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    /** The selected teacher course's detail, over the list. */
    public void openCourseDetail() {
        getSupportFragmentManager().beginTransaction().replace(R.id.course_container, new CourseDetailFragment(true))
                .addToBackStack("CourseDetailFragment").commit();
    }
}
