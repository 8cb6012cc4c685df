/*
 * Lists the audio classes, which the RecordedViewModel publishes through its audioList LiveData.
 * Each fetch, the first in onCreate and later ones from the pull-to-refresh listener, ends in the
 * observer, which stops the refresh spinner, toggles the empty-state view and hands the list to
 * the adapter.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.heartbeatinfo.CallbackDispatcher;
import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import app.adapter.AudioRecordAdapterHolder;
import app.ui.listeners.BaseActivity;

/** The audio classes, from the first page (batchId is the page offset); pulling down reloads them. */
public final class AudioActivity extends BaseActivity {
    /**
     * The activity-scoped list source; the refresh listener built with this activity can reach it
     * through this field.
     */
    public RecordedViewModel viewModel;
    /**
     * An int field, so it is 0 unless something sets it before onCreate runs.
     */
    public int batchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        // A second provider on the same activity shares one ViewModel store, so each class gets
        // the activity's single instance.
        AudioRecordAdapterHolder adapter = new AudioRecordAdapterHolder(this, new ViewModelProvider(this).get(VideoRecordViewModel.class));
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new CallbackDispatcher(this, 2));
        // One observer serves the first load and every refresh. An empty list shows no_data and
        // also clears the adapter.
        viewModel.audioList.observe(this, audios -> {
            refresh.setRefreshing(false);
            findViewById(R.id.no_data).setVisibility(audios.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.setItems(audios);
        });
        viewModel.fetchAudioList(batchId);
    }
}
