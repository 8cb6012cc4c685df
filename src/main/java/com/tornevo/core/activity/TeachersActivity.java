/*
 * Shows the instructors in InstructorsFragment, with a search button that opens
 * InstructorSearchActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui.InstructorsFragment;
import app.ui.listeners.BaseActivity;

/** The teachers of the home tile; its search button opens the teacher search. */
public class TeachersActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teachers);
        findViewById(R.id.search_button).setOnClickListener(v -> startActivity(new Intent(this, InstructorSearchActivity.class)));
        // Added only on first creation, since after recreation the fragment manager brings the
        // shown fragment back.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.course_container, new InstructorsFragment()).commit();
        }
    }
}
