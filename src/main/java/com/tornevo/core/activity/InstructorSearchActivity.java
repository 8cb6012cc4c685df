/*
 * Lets the user type a name and lists the matching teachers' names in a simple list. The search
 * button and the keyboard's search action both go through shared listeners holding this activity,
 * and search() only forwards to searchInstructors(). A blank query is refused with a toast before
 * any request is made; otherwise the view model's callback refills the adapter.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.model.TeacherModel;
import com.tornevo.core.viewmodel.FacultyViewModel;

import java.util.ArrayList;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.SearchEditorActionListener;

/** Searches the teachers by name (get/search_teacher) and lists them. */
public final class InstructorSearchActivity extends BaseActivity {
    public EditText searchInput;
    public ArrayAdapter<String> resultsAdapter;
    public FacultyViewModel facultyViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        facultyViewModel = new ViewModelProvider(this).get(FacultyViewModel.class);
        searchInput = findViewById(R.id.search_input);
        // The adapter gets its own ArrayList because clear and add change the backing list, which
        // a fixed-size list would not allow.
        resultsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.results)).setAdapter(resultsAdapter);
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        findViewById(R.id.search_button).setOnClickListener(new ClickDispatcher2(this, 15));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
    }

    public void search() {
        searchInstructors();
    }

    public void searchInstructors() {
        // Trimming makes a query of only spaces count as empty.
        String search = searchInput.getText().toString().trim();
        if (search.isEmpty()) {
            Toast.makeText(this, "Please enter search text", Toast.LENGTH_SHORT).show();
            return;
        }
        facultyViewModel.searchTeachers(search, teachers -> {
            // Old results are cleared first, so an empty reply leaves the list blank and shows "No
            // data found" instead of the previous matches.
            resultsAdapter.clear();
            for (TeacherModel teacher : teachers) resultsAdapter.add(teacher.getName());
            if (teachers.isEmpty()) Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
        });
    }
}
