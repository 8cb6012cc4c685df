/*
 * Loads a course's past live classes a page at a time. load marks isLoading and asks
 * NavigationLiveClassViewModel for the page starting at the given offset, and accept appends each
 * page to LiveVideoAdapter's items. The scroll listener requests the next page when the last row
 * comes into view. A Vimeo class gets its files from VimeoVideoViewModel, and playVideo then opens
 * the streaming screen through the adapter's LiveStreamLauncher.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;

import java.util.List;
import java.util.function.Consumer;

import app.adapter.LiveVideoAdapter;
import app.listener.RecordListener;
import app.listener.VimeoVideoListener;
import app.router.ActionRouter;
import app.ui.listeners.BaseActivity;
import app.ui2.AppConfig;
import app.ui2.LiveStreamLauncher;

/**
 * A course's past live classes (extras "courseid" and "isFolderCourse"), paged as the list
 * scrolls, with pull-to-refresh.
 */
public final class PreviousLiveActivity extends BaseActivity implements Consumer<List<AllRecordModel>>, VimeoVideoListener, RecordListener {
    public String courseId;
    public String folderId;
    public boolean isLoading;
    public NavigationLiveClassViewModel liveUpcomingViewModel;
    public LiveVideoAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private TextView noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_live_list);
        courseId = getIntent().getStringExtra("courseid");
        // For a folder course the course id doubles as the folder id; otherwise folderId is null.
        folderId = getIntent().getBooleanExtra("isFolderCourse", false) ? courseId : null;
        liveUpcomingViewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);
        adapter = new LiveVideoAdapter(this, new LiveStreamLauncher(this, this));
        RecyclerView recycler = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The offset is the number of rows already held: with 20 rows and row 19 the last
                // one visible, the next request asks for start "20".
                if (!isLoading && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    load(String.valueOf(adapter.getItemCount()));
                }
            }
        });
        noData = findViewById(R.id.no_data);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new ActionRouter(this, 10));
        // When AppConfig hides previous live classes, no first page is requested and the list
        // starts empty.
        if (!AppConfig.isHidePreviousLive()) {
            load("0");
        }
    }

    private void load(String start) {
        // Set before the request so scrolling during the load doesn't ask for the same page again.
        isLoading = true;
        liveUpcomingViewModel.getPreviousLiveVideos(courseId, folderId, this, start);
    }

    /** A page arrived; an empty page ends the paging. */
    @Override
    public void accept(List<AllRecordModel> classes) {
        swipeRefresh.setRefreshing(false);
        // An empty page leaves isLoading true, so the scroll listener stops asking; any non-empty
        // page clears it for the next request.
        isLoading = classes.isEmpty();
        // Pages are appended to the rows already held rather than replacing them.
        adapter.items.addAll(classes);
        adapter.notifyDataSetChanged();
        noData.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadVideoLinks(AllRecordModel record) {
        new ViewModelProvider(this).get(VimeoVideoViewModel.class).fetchVideoLinks(this, record, true);
    }

    @Override
    public void playVideo(AllRecordModel record, List<Progressive> progressiveList) {
        // The first file's URL is stored on the record for the streaming screen, so the list must
        // hold at least one entry.
        record.setCurrentUrl(progressiveList.get(0).getUrl());
        adapter.launcher.openStreamingActivity(record);
    }

    @Override
    public void updateVideoViews(String videoId, int ytFlag) {
    }

    @Override
    public void setLoading(boolean loading) {
        swipeRefresh.setRefreshing(loading);
    }
}
