/*
 * Shows FreeClassFragment in course_container, titled by the "examName" extra, adding it only on
 * first creation.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui.FreeClassFragment;
import app.ui.listeners.BaseActivity;

/** The free classes of one exam ("examid", "examName" extras). */
public class FreeCourseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_container);
        setTitle(getIntent().getStringExtra("examName"));
        if (savedInstanceState == null) {
            FreeClassFragment fragment = new FreeClassFragment();
            // The fragment receives all of the intent's extras as its arguments, which is how
            // "examid" reaches it.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.course_container, fragment).commit();
        }
    }
}
