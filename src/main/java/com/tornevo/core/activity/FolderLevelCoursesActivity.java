package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;

import app.ui.FolderAllCoursesFragment;
import app.ui.listeners.ClickDispatcher2;

/** The folder courses of the home tile, level by level, with their purchase. */
public class FolderLevelCoursesActivity extends CoursePurchaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.activity_course_bar_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showButton(R.id.search_button, new ClickDispatcher2(this, 9));
        if (savedInstanceState == null) {
            showFragment(new FolderAllCoursesFragment());
        }
    }

    /** After the up-sell sheet: pays for the folder course. */
    public void showPaymentDialog(CourseModel course) {
        showPaymentDialog(course, PurchaseType.FolderCourse, 0, isBookSelected);
    }
}
