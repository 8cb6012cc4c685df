/*
 * Shows the FacultyDataModel from the "faculty" extra in the platform two-line list item: the name
 * in text1 and as the title, the subject in text2.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.tornevo.core.model.FacultyDataModel;

import app.ui.listeners.BaseActivity;

/** One faculty member of a course (the "faculty" extra): name and subject. */
public class FacultyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(android.R.layout.simple_list_item_2);
        // The "faculty" extra must be present; nothing here handles its absence.
        FacultyDataModel faculty = (FacultyDataModel) getIntent().getSerializableExtra("faculty");
        setTitle(faculty.getName());
        ((TextView) findViewById(android.R.id.text1)).setText(faculty.getName());
        ((TextView) findViewById(android.R.id.text2)).setText(faculty.getSubject());
    }
}
