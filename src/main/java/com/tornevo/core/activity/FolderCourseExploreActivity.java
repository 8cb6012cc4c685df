/*
 * Waits for the base class to load the folder course, then shows three tabs: overview and
 * contents, titled from string resources, and demo, titled from AppConfig.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui2.AppConfig;
import app.util.AppUtils;

/** The selected folder course explored: overview, contents and demo tabs. */
public class FolderCourseExploreActivity extends CoursePurchaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadFolderCourse(() -> showFolderCourseTabs(AppUtils.getString(R.string.new_folder_ui_overview_tile),
                AppUtils.getString(R.string.new_folder_ui_content_tile), AppConfig.folderCourseDemoTitle()));
    }
}
