/*
 * Lists the user's video doubts from CourseLiveDoubtsViewModel in a RecyclerView whose inline
 * adapter reads the doubts field. One consumer, show, handles both the first load and every
 * pull-to-refresh. It stops the spinner, shows the no-data view for an empty list, replaces the
 * doubts' contents and redraws. Each row shows its doubt key and photo, and the card and the photo
 * get separate click listeners that carry that doubt.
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

import com.bumptech.glide.Glide;
import com.kiran.guruji.R;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.adapter.ActionClickListener;
import app.adapter.ActionClickListener2;
import app.binding.VideoDoubtHolder;
import app.ui.listeners.BaseActivity;
import binding.VideoDoubtBinding;

/** The user's live video doubts: a tap opens the doubt, a tap on its photo shows the photo full screen; pulling down reloads. */
public final class VideoDoubtsUserActivity extends BaseActivity {
    /**
     * The adapter's only data source. It is final and refilled in place, so the adapter always
     * reads this same list object.
     */
    private final List<VideoDoubtUserDataModel> doubts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new RecyclerView.Adapter<VideoDoubtHolder>() {
            @Override
            public VideoDoubtHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows are inflated with attachToParent false because RecyclerView attaches each
                // row itself.
                return new VideoDoubtHolder(VideoDoubtBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(VideoDoubtHolder holder, int position) {
                VideoDoubtUserDataModel doubt = doubts.get(position);
                holder.binding.doubtKey.setText(doubt.getDoubtKey());
                // Glide.with(view) scopes the request to whatever hosts the view. Loading into a
                // recycled row's ImageView replaces the earlier request for that view.
                Glide.with(holder.binding.photo).load(doubt.getPhoto()).into(holder.binding.photo);
                // Both listeners are set again on every bind, so a recycled row never keeps the
                // previous doubt's clicks.
                holder.cardView.setOnClickListener(new ActionClickListener2(holder, doubt, 0));
                holder.binding.photo.setOnClickListener(new ActionClickListener(holder.binding, doubt, 8));
            }

            @Override
            public int getItemCount() {
                return doubts.size();
            }
        });
        SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        CourseLiveDoubtsViewModel viewModel = new ViewModelProvider(this).get(CourseLiveDoubtsViewModel.class);
        Consumer<List<VideoDoubtUserDataModel>> show = list -> {
            refresh.setRefreshing(false);
            // Example: an empty result makes no_data visible and leaves zero rows; one or more
            // doubts hide no_data again.
            findViewById(R.id.no_data).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            // Clearing and refilling the same list, rather than assigning a new one, keeps the
            // adapter's reference valid.
            doubts.clear();
            doubts.addAll(list);
            recycler.getAdapter().notifyDataSetChanged();
        };
        // Refresh calls the same request with the same consumer, so the list is replaced, not
        // appended to.
        refresh.setOnRefreshListener(() -> viewModel.getUserVideoDoubts(show));
        viewModel.getUserVideoDoubts(show);
    }
}
