/*
 * Lists a topic's recorded classes and lets them play. onCreate reads the course, batch, subject
 * and topic ids from the intent, builds the list around a RecordAdapter and asks RecordedViewModel
 * for the records, which come back through accept. As RecordListener the screen forwards view
 * counts and loading state. As VimeoVideoListener it asks VimeoVideoViewModel for a class's files,
 * and once they arrive in playVideo it hands the first file's URL back to the adapter to play.
 */
package com.tornevo.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.heartbeatinfo.CallbackDispatcher;
import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;

import java.util.List;
import java.util.function.Consumer;

import app.adapter.RecordAdapter;
import app.listener.RecordListener;
import app.listener.VimeoVideoListener;
import app.ui.listeners.BaseActivity;
import flags.SecurityFlags;

/**
 * The recorded classes of a bought course's topic (extras courseid, subjectid, topicid and
 * isPurchased, "1" when bought); they play only when the course is bought. Pulling down reloads.
 */
public final class PaidCourseRecordActivity extends BaseActivity implements Consumer<List<AllRecordModel>>, RecordListener, VimeoVideoListener {
    public PaidCourseRecordActivity activityContext;
    public RecordedViewModel viewModel;
    public VideoQuizViewModel videoQuizViewModel;
    public String courseId;
    /**
     * Null when the intent carries no "batchid"; it is passed on unchanged to getAllRecorded.
     */
    public String batchId;
    public String subjectId;
    public String topicId;
    private RecordAdapter adapter;
    private SwipeRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        // The classes play only in a window kept out of screenshots and recordings (RecordAdapter checks it).
        if (SecurityFlags.blockScreenshots || SecurityFlags.blockScreenRecording) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        activityContext = this;
        courseId = getIntent().getStringExtra("courseid");
        batchId = getIntent().getStringExtra("batchid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = getIntent().getStringExtra("topicid");
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        // The third argument is true unless isPurchased is exactly "1", so a missing extra counts
        // the same as not bought.
        adapter = new RecordAdapter(this, this, !"1".equals(getIntent().getStringExtra("isPurchased")));
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        refresh = findViewById(R.id.refresh);
        // Pull-to-refresh is routed through CallbackDispatcher case 7 with this activity.
        refresh.setOnRefreshListener(new CallbackDispatcher(this, 7));
        // The first load starts here, and its result arrives in accept.
        viewModel.getAllRecorded(courseId, batchId, subjectId, topicId, this);
    }

    @Override
    public void accept(List<AllRecordModel> records) {
        // A finished load stops the pull spinner, shows the empty-state view only for an empty
        // list and gives the adapter the new records.
        refresh.setRefreshing(false);
        findViewById(R.id.no_data).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setItems(records);
    }

    @Override
    public void updateVideoViews(String videoId, int ytFlag) {
        // ViewModelProvider returns the same VideoRecordViewModel for this activity on each call,
        // so repeated calls reuse one view model.
        new ViewModelProvider(this).get(VideoRecordViewModel.class).updateVideoViews(this, videoId, ytFlag);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Callers of RecordListener drive the pull spinner through this method.
        refresh.setRefreshing(isLoading);
    }

    /** A Vimeo class: its video files are fetched, then the first plays in the streaming screen. */
    @Override
    public void loadVideoLinks(AllRecordModel record) {
        new ViewModelProvider(this).get(VimeoVideoViewModel.class).fetchVideoLinks(this, record, false);
    }

    @Override
    public void playVideo(AllRecordModel record, List<Progressive> progressiveList) {
        // Only the first file in the list is played, so the list must hold at least one entry; the
        // null and true arguments go to RecordAdapter.playDirect unchanged.
        adapter.playDirect(record, progressiveList.get(0).getUrl(), null, true);
    }
}
