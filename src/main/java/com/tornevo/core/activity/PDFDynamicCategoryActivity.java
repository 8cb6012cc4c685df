/*
 * Shows PDF notes for one category in the container, the category coming either from the "id"
 * extra or from a dialog of categories loaded through PDFNotesDynamicViewModel. The categories
 * button reloads the list and builds a fresh dialog each time, kept in the dialog field for the
 * TaskRunnable case 18 posted afterwards. Picking a category sets the toolbar subtitle and
 * replaces the container's fragment.
 */
package com.tornevo.core.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.TaskRunnable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;

import java.util.List;

import app.ui.PdfNotesFragment;
import app.ui.listeners.BaseActivity;

/**
 * PDF notes by category: the notes of the category in extra "id", or else the categories offered
 * in a dialog, the chosen one's notes filling the screen. The toolbar button offers them again.
 */
public class PDFDynamicCategoryActivity extends BaseActivity {
    public Dialog dialog;
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_notes);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        findViewById(R.id.categories).setOnClickListener(v -> loadCategories());
        String category = getIntent().getStringExtra("id");
        // Skipped after recreation, where the restored fragment already fills the container;
        // neither the notes nor the categories are requested again.
        if (savedInstanceState == null) {
            if (category != null) {
                showNotes(category);
            } else {
                loadCategories();
            }
        }
    }

    private void loadCategories() {
        new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class).getPdfNotesCategories(this::showCategories);
    }

    private void showCategories(List<String> categories) {
        // names is what the click handler indexes, so which maps straight to a category: which 2
        // picks the third name.
        String[] names = categories.toArray(new String[0]);
        // An empty list still builds the dialog, with no items and the "No notes available" title.
        dialog = new AlertDialog.Builder(this)
                .setTitle(categories.isEmpty() ? "No notes available" : "Choose a category")
                .setItems(names, (d, which) -> showNotes(names[which]))
                .create();
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 18));
    }

    /** Shows the notes of one category. */
    private void showNotes(String category) {
        toolbar.setSubtitle(category);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new PdfNotesFragment(category)).commit();
    }
}
