package com.tornevo.core.activity;

import android.view.WindowManager;

import flags.SecurityFlags;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui2.AppConfig;
import app.util.AppUtils;

/** The contents of the selected folder course: sub-course, content, live and demo tabs. */
public class FolderCourseTabContentsActivity extends CoursePurchaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The course's videos and notes play only in a window kept out of screenshots and recordings.
        if (SecurityFlags.blockScreenshots || SecurityFlags.blockScreenRecording) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        loadFolderCourse(() -> showFolderCourseTabs(AppUtils.getString(R.string.new_folder_ui_sub_course_tile),
                AppUtils.getString(R.string.new_folder_ui_content_tile), AppUtils.getString(R.string.new_folder_ui_live_tile),
                AppConfig.folderCourseDemoTitle()));
    }
}
