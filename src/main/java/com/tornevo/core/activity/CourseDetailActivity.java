package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kiran.guruji.R;

/**
 * The selected course: name, text and price. It is bought from the address step (the "activity"
 * extra names this screen), so its own buttons are hidden.
 */
public class CourseDetailActivity extends CoursePurchaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.activity_slider_course;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseModel = courseViewModel.getSelectedCourse();
        ((TextView) findViewById(R.id.title)).setText(courseModel.getCourseName());
        ((TextView) findViewById(R.id.description)).setText(courseModel.getCourseDescription());
        ((TextView) findViewById(R.id.price)).setText(courseModel.getPrice());
        findViewById(R.id.bottom_layout).setVisibility(View.GONE);
    }
}
