package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.FolderAllCoursesFragment;

/** The folder courses of the home tile when the categorized folder UI is on. */
public class CategorizedFolderLevelCoursesActivity extends CoursePurchaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new FolderAllCoursesFragment());
        }
    }
}
