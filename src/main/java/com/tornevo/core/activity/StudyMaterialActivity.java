package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kiran.guruji.R;

import app.tasks.TaskRunnable;
import app.ui.MaterialFragment;
import app.ui.OnlyBooksFragment;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.BaseActivity;
import app.ui2.AppConfig;

/**
 * Study material, e-books or books, as the extras isEBook, isBook, categorizedBook and onlyBook
 * choose; a search opens when the configuration allows it.
 */
public final class StudyMaterialActivity extends BaseActivity {
    /** Read by the task that builds the list; the screen has one state. */
    public static int initState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
        View search = findViewById(R.id.search_button);
        search.setVisibility(AppConfig.isStudyMaterialSearch() ? View.VISIBLE : View.GONE);
        search.setOnClickListener(new ActionClickListener(this, 6));
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            new TaskRunnable(this, extras == null ? new Bundle() : extras, 8).run();
        }
    }

    /** Plain books (onlyBook) are the books section, OnlyBooksFragment; the other flags get the list. */
    public void showFragment(MaterialFragment fragment) {
        Fragment shown = fragment.requireArguments().getBoolean("onlyBook") ? new OnlyBooksFragment() : fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, shown).commit();
    }
}
