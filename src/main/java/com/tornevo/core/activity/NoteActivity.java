/*
 * Lists the note subjects in a RecyclerView placed inside the fragment container, and opens a
 * NoteFragment for the subject tapped. The subjects are filled once, asynchronously, from
 * NoteViewModel. The adapter reads this activity's own subjects list, so adding to it and
 * notifying is enough to redraw. Choosing a subject puts a fragment on the back stack, and a
 * back-stack listener hides the list while that fragment shows.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.NoteViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CategorizedNoteAdapter;
import app.interfaces.NoteCategoryListener;
import app.ui.NoteFragment;
import app.ui.listeners.BaseActivity;

/** The notes: the note subjects, and the chosen one's notes over them (back returns to the subjects). */
public final class NoteActivity extends BaseActivity implements NoteCategoryListener {
    /**
     * Shared with CategorizedNoteAdapter: the adapter reads this same list, and each position
     * passed to onCategorySelected indexes it.
     */
    private final List<String> subjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        CategorizedNoteAdapter adapter = new CategorizedNoteAdapter(subjects, this);
        list.setAdapter(adapter);
        ((FrameLayout) findViewById(R.id.fragment_container)).addView(list);
        // The list is a plain child view of the container, which a fragment replace does not
        // remove, so it is hidden while any entry is on the back stack (count 1 after a subject is
        // picked) and shown again at count 0.
        getSupportFragmentManager().addOnBackStackChangedListener(() ->
                list.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
        new ViewModelProvider(this).get(NoteViewModel.class).getNoteCategories(names -> {
            subjects.addAll(names);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onCategorySelected(int position) {
        // addToBackStack lets back pop the NoteFragment, which drops the count to 0 and brings the
        // list back through the listener above.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new NoteFragment(subjects.get(position)))
                .addToBackStack(null).commit();
    }
}
