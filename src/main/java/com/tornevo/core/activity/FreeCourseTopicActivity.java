/*
 * Lists the topic names of an exam's free classes, fetched through
 * RecordedViewModel.getFreeClassTopics with the "examid" extra. The anonymous adapter reads the
 * shared topics list directly. refreshTopics shows the spinner and fills that list in place in the
 * callback. It then notifies the adapter and toggles the no-data view. The first load happens in
 * onCreate.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.heartbeatinfo.CallbackDispatcher;
import com.kiran.guruji.R;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.BaseActivity;

/** The topics of an exam's free classes ("examid" extra), refreshed by pulling the list down. */
public class FreeCourseTopicActivity extends BaseActivity {
    public static final int flag = 0;
    /**
     * Final and shared with the adapter; it is cleared and refilled rather than replaced, so the
     * adapter always reads the current data.
     */
    private final List<AllTopicModel> topics = new ArrayList<>();
    private RecordedViewModel viewModel;
    private SwipeRefreshLayout swipeRefresh;
    private TextView noData;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // simple_list_item_1 has a TextView as its root, which is why onBindViewHolder casts
            // itemView to TextView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(topics.get(position).getTopic_name());
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_content_list);
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        RecyclerView recycler = findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        noData = findViewById(R.id.no_data);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 4));
        refreshTopics();
    }

    public void refreshTopics() {
        swipeRefresh.setRefreshing(true);
        viewModel.getFreeClassTopics(getIntent().getStringExtra("examid"), list -> {
            // The spinner is stopped first, so it also stops when the topic list comes back empty.
            swipeRefresh.setRefreshing(false);
            // Clear then addAll replaces the whole list; a null list from the view model would
            // make addAll throw.
            topics.clear();
            topics.addAll(list);
            // A full notify is used because every row may have changed.
            adapter.notifyDataSetChanged();
            noData.setVisibility(topics.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
