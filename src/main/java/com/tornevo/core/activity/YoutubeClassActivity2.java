/*
 * Loads YouTube class entries through RecordedViewModel into a YoutubeClassAdapter list, and shows
 * the no-data view whenever a loaded list is empty.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.RecordedViewModel;

import app.adapter.YoutubeClassAdapter;
import app.ui.listeners.BaseActivity;

/** The recorded YouTube classes (the previous-year tile): tap to watch, or open the class's PDF. */
public final class YoutubeClassActivity2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        RecyclerView recycler = findViewById(R.id.recycler);
        View noData = findViewById(R.id.no_data);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        YoutubeClassAdapter adapter = new YoutubeClassAdapter(this);
        recycler.setAdapter(adapter);
        new ViewModelProvider(this).get(RecordedViewModel.class).getYoutubeClasses(classes -> {
            // The adapter's own list is refilled in place and then redrawn in full, so each
            // callback replaces the previous contents. An empty result clears the list and reveals
            // the no-data view.
            adapter.items.clear();
            adapter.items.addAll(classes);
            adapter.notifyDataSetChanged();
            noData.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
