/*
 * Shows FolderFreeCourseFragment through the base showFragment, only on first creation; after
 * recreation the fragment manager keeps the existing one.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.FolderFreeCourseFragment;

/** The free folder courses. */
public class FolderFreeCourseActivity extends CoursePurchaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new FolderFreeCourseFragment());
        }
    }
}
