/*
 * Lists the topics of one subject and opens the chosen topic's concepts. onCreate reads the course
 * and subject ids, starts the spinner and asks RecordedViewModel for the topics. The result lands
 * in onTopicsLoaded, which refills the topics list that the inline adapter reads, or an error
 * lands in showError. Each row's click starts PaidCourseConceptActivity with the course, subject
 * and topic ids and the isPurchased extra exactly as this screen received it.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.RecordedSubjectCallback;
import app.router.ActionRouter;
import app.ui.listeners.BaseActivity;

/** The topics of a bought course's subject (extras courseid, subjectid, isPurchased); a topic opens its concepts. */
public class PaidCourseTopicActivity extends BaseActivity implements RecordedSubjectCallback {
    public RecordedViewModel topicViewModel;
    public String courseId;
    /** The subject whose topics are shown. */
    public String sectionId;
    /**
     * Backing list of the inline adapter; onTopicsLoaded replaces its contents and must then
     * notify the adapter.
     */
    private final List<AllTopicModel> topics = new ArrayList<>();
    private SwipeRefreshLayout swipeRefresh;
    private TextView noData;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The click listener captures this topic, so a tap opens the topic the row showed when
            // it was bound.
            AllTopicModel topic = topics.get(position);
            ((TextView) holder.itemView).setText(topic.getTopic_name());
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(PaidCourseTopicActivity.this, PaidCourseConceptActivity.class);
                intent.putExtra("courseid", courseId);
                intent.putExtra("subjectid", sectionId);
                intent.putExtra("topicid", topic.getTopicid());
                // Forwarded as received, so a missing extra arrives as null on the concepts
                // screen.
                intent.putExtra("isPurchased", getIntent().getStringExtra("isPurchased"));
                startActivity(intent);
            });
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
        courseId = getIntent().getStringExtra("courseid");
        sectionId = getIntent().getStringExtra("subjectid");
        topicViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        RecyclerView recycler = findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        noData = findViewById(R.id.no_data);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        // Pull-to-refresh goes through ActionRouter case 9 with this activity.
        swipeRefresh.setOnRefreshListener(new ActionRouter(this, 9));
        // setRefreshing(true) shows the spinner without calling the refresh listener, so the first
        // load is started directly below; onTopicsLoaded or showError turns the spinner off.
        swipeRefresh.setRefreshing(true);
        topicViewModel.getAllTopics(courseId, sectionId, this);
    }

    @Override
    public void onTopicsLoaded(List<AllTopicModel> list) {
        swipeRefresh.setRefreshing(false);
        topics.clear();
        // A null result is treated as an empty one: the list is cleared and the empty-state view
        // appears.
        if (list != null) {
            topics.addAll(list);
        }
        adapter.notifyDataSetChanged();
        noData.setVisibility(topics.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onConceptsLoaded(List<AllConceptModel> concepts) {
    }

    @Override
    public void showError(String error) {
        // On failure the rows already shown stay on screen; only the spinner stops and the message
        // is shown briefly.
        swipeRefresh.setRefreshing(false);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
