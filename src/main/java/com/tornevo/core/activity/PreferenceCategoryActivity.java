/*
 * Shows the course categories held in CourseViewModel's cache as a plain text list, with one row
 * per category name. It also attaches click handlers to the title and the main layout.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;

/** The exam categories the courses are grouped in (the cached list); tapping the title or the screen does nothing (ClickDispatcher2 case 24, ActionClickListener case 0). */
public final class PreferenceCategoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference_category);
        List<String> categories = new ArrayList<>();
        // Rows follow the order of the cached list, each showing its exam category text; an empty
        // cache leaves the list empty.
        for (CourseCategoryItem category : new ViewModelProvider(this).get(CourseViewModel.class).getCourseCategoriesFromCache()) {
            categories.add(category.getExamCategory());
        }
        ListView list = findViewById(R.id.category_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categories));
        findViewById(R.id.title_text).setOnClickListener(new ClickDispatcher2(this, 24));
        findViewById(R.id.main_layout).setOnClickListener(new ActionClickListener(this, 0));
    }
}
