package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui2.AppConfig;
import app.util.AppUtils;

/** The contents of the selected folder course: sub-course, content and demo tabs. */
public class FolderCourseTabContentsActivity extends CoursePurchaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadFolderCourse(() -> showFolderCourseTabs(AppUtils.getString(R.string.new_folder_ui_sub_course_tile),
                AppUtils.getString(R.string.new_folder_ui_content_tile), AppConfig.folderCourseDemoTitle()));
    }
}
