package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui.FolderAllCoursesFragment;
import app.ui.listeners.ClickDispatcher2;

/** The folder courses of the home tile when the categorized folder UI is on. */
public class CategorizedFolderLevelCoursesActivity extends CoursePurchaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.activity_course_bar_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showButton(R.id.search_button, new ClickDispatcher2(this, 1));
        if (savedInstanceState == null) {
            showFragment(new FolderAllCoursesFragment());
        }
    }
}
