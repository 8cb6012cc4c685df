package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui.InstructorsFragment;
import app.ui.listeners.BaseActivity;

/** The teachers of the home tile. */
public class TeachersActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.course_container, new InstructorsFragment()).commit();
        }
    }
}
