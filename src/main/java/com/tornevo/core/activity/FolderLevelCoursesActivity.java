package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;

import app.ui.FolderAllCoursesFragment;

/** The folder courses of the home tile, level by level, with their purchase. */
public class FolderLevelCoursesActivity extends CoursePurchaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new FolderAllCoursesFragment());
        }
    }

    /** After the up-sell sheet: pays for the folder course. */
    public void showPaymentDialog(CourseModel course) {
        showPaymentDialog(course, PurchaseType.FolderCourse, 0, isBookSelected);
    }
}
