/*
 * Searches courses and content. The back button, the search button and the keyboard action key are
 * wired to shared listener classes with their case numbers. performSearch sends the trimmed query
 * through CourseViewModel, and its callback replaces the result list with the titles of the found
 * items.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.SearchEditorActionListener;
import app.util.AppUtils;

/** Searches the courses and content (get/search) and lists what is found by title. */
public final class SearchActivity extends BaseActivity {
    public EditText searchInput;
    public ArrayAdapter<String> resultsAdapter;
    public CourseViewModel courseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        searchInput = findViewById(R.id.search_input);
        // Backed by a growable ArrayList because the callback calls clear and add. An ArrayAdapter
        // over a fixed-size list would throw on those calls.
        resultsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.results)).setAdapter(resultsAdapter);
        findViewById(R.id.back_button).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.search_button).setOnClickListener(new ClickDispatcher2(this, 26));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 2));
    }

    /** Searches the field's text; hideKeyboard closes the keyboard first. */
    public void performSearch(boolean hideKeyboard) {
        // The text is trimmed before the check, so input made only of spaces counts as empty and
        // is never sent.
        String search = searchInput.getText().toString().trim();
        if (search.isEmpty()) {
            Toast.makeText(this, "Please enter search text", Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyboard is hidden only after the input passes the empty check, so an empty submit
        // leaves it open beside the toast.
        if (hideKeyboard) AppUtils.hideKeyboard(this);
        // Each callback clears the adapter before adding, so results from a new search never mix
        // with titles from the previous one.
        courseViewModel.search(search, 0, items -> {
            resultsAdapter.clear();
            for (SearchResponseModel.Item item : items) resultsAdapter.add(item.getTitle());
            // The list is cleared first, so an empty result also removes the old titles before the
            // message shows.
            if (items.isEmpty()) Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
        });
    }
}
