/*
 * Shows FreeCourseFragment in course_container under the title given in the "title" extra; the
 * fragment is added only on first creation, so a restored screen keeps its existing one.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import ui.FreeCourseFragment;

/** The free courses of the home tile. */
public class FreeClassActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_container);
        setTitle(getIntent().getStringExtra("title"));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.course_container, new FreeCourseFragment()).commit();
        }
    }
}
