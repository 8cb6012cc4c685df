/*
 * Asks RecordedViewModel.getFreeContent for the course's free recorded content, passing this
 * activity as the callback. Results arrive in showRecords, which toggles the empty view and fills
 * RecordAdapter. The pull-to-refresh spinner is driven by setRefreshing and setLoading, and
 * showError stops it. View counts go to VideoRecordViewModel. The topic, concept, study-item and
 * extra-record callbacks do nothing here.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.List;

import app.adapter.RecordAdapter;
import app.callback.RecordedSubjectCallback;
import app.callback.StudyItemsListener;
import app.listener.RecordListener;
import app.router.ActionRouter;
import app.ui.listeners.BaseActivity;
import flags.SecurityFlags;

/** The free recorded classes of a course (extras courseid and isFolder); pulling down reloads them. */
public final class FreeCourseRecordActivity extends BaseActivity implements StudyItemsListener, RecordedSubjectCallback, RecordListener {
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
        adapter = new RecordAdapter(this, this, false);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        refresh = findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new ActionRouter(this, 6));
        loadRecords();
    }

    public void loadRecords() {
        // ViewModelProvider returns the same activity-scoped instance on each call; "isFolder"
        // defaults to false when the extra is absent.
        new ViewModelProvider(this).get(RecordedViewModel.class)
                .getFreeContent(getIntent().getStringExtra("courseid"), this, getIntent().getBooleanExtra("isFolder", false));
    }

    @Override
    public void showRecords(List<AllRecordModel> records) {
        // A null list and an empty one both show the no-data view; only a non-null list reaches
        // the adapter, so a null result leaves the current rows as they are.
        findViewById(R.id.no_data).setVisibility(records == null || records.isEmpty() ? View.VISIBLE : View.GONE);
        if (records != null) {
            adapter.setItems(records);
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        refresh.setRefreshing(isRefreshing);
    }

    @Override
    public void showError(String error) {
        // Stops the spinner before the toast, so a failed load does not leave it running.
        refresh.setRefreshing(false);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateVideoViews(String videoId, int ytFlag) {
        // Uses the same activity-scoped view model instance on each call.
        new ViewModelProvider(this).get(VideoRecordViewModel.class).updateVideoViews(this, videoId, ytFlag);
    }

    @Override
    public void setLoading(boolean isLoading) {
        refresh.setRefreshing(isLoading);
    }

    @Override
    public void onRecordsExtra(List<AllRecordModel> records) {
    }

    @Override
    public void onStudyItemsLoaded(List<MyCourseStudyModel> items) {
    }

    @Override
    public void onTopicsLoaded(List<AllTopicModel> topics) {
    }

    @Override
    public void onConceptsLoaded(List<AllConceptModel> concepts) {
    }
}
