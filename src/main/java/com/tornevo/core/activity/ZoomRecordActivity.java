/*
 * Lists Zoom class records in a RecyclerView whose anonymous adapter reads the activity's own
 * classes list. onCreate wires the adapter, then asks RecordedViewModel for page 0 once at start
 * and again on every pull-down. showClasses is the one callback for both requests. It replaces the
 * list's contents, switches the empty view and stops the refresh spinner.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;
import com.tornevo.core.model.ZoomRecordModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ZoomRecordViewHolder;
import app.ui.listeners.BaseActivity;

/** The Zoom classes, from the first page; pulling down reloads them. */
public final class ZoomRecordActivity extends BaseActivity {
    /**
     * The adapter indexes into this list directly, so it is only changed in place and each change
     * is followed by notifyDataSetChanged.
     */
    private final List<ZoomRecordModel> classes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps no data of its own: position maps straight to classes, and the item
        // count is that list's size.
        recycler.setAdapter(new RecyclerView.Adapter<ZoomRecordViewHolder>() {
            @Override
            public ZoomRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ZoomRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false));
            }

            @Override
            public void onBindViewHolder(ZoomRecordViewHolder holder, int position) {
                holder.bind(classes.get(position));
            }

            @Override
            public int getItemCount() {
                return classes.size();
            }
        });
        SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        RecordedViewModel viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        // A refresh requests page 0 again, never a later page.
        refresh.setOnRefreshListener(() -> viewModel.getZoomClasses(0, this::showClasses));
        // The view model hands its result to showClasses, the same callback a refresh uses.
        viewModel.getZoomClasses(0, this::showClasses);
    }

    /**
     * Stops the spinner first so it also ends on an empty result; an empty page shows no_data and
     * leaves the list empty.
     */
    private void showClasses(List<ZoomRecordModel> page) {
        ((SwipeRefreshLayout) findViewById(R.id.refresh)).setRefreshing(false);
        findViewById(R.id.no_data).setVisibility(page.isEmpty() ? View.VISIBLE : View.GONE);
        // Clearing before addAll makes each result a full replacement: a page of 3 arriving after
        // a page of 10 leaves 3 rows, not 13.
        classes.clear();
        classes.addAll(page);
        ((RecyclerView) findViewById(R.id.recycler)).getAdapter().notifyDataSetChanged();
    }
}
