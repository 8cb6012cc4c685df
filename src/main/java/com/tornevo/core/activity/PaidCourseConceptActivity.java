/*
 * Lists the concepts of one topic, loaded through RecordedViewModel with the course, subject and
 * topic ids from the intent, in a RecyclerView whose inline adapter reads the concepts field.
 * Results arrive through the RecordedSubjectCallback methods: onConceptsLoaded replaces the list
 * and toggles the empty view, and showError only stops the spinner and toasts. Tapping any concept
 * opens PaidCourseRecordActivity with the same ids and the isPurchased extra passed through
 * unchanged. Pull to refresh goes to CallbackDispatcher case 6.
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

import com.google.firebase.heartbeatinfo.CallbackDispatcher;
import com.kiran.guruji.R;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.RecordedSubjectCallback;
import app.ui.listeners.BaseActivity;

/**
 * The concepts of a bought course's topic (extras courseid, batchid, subjectid, topicid,
 * isPurchased); a concept opens the topic's recorded classes.
 */
public class PaidCourseConceptActivity extends BaseActivity implements RecordedSubjectCallback {
    public RecordedViewModel viewModel;
    /**
     * These ids are copied from the intent in onCreate and forwarded by each row's click to the
     * next screen.
     */
    public String courseId;
    public String batchId;
    public String subjectId;
    public String topicId;
    /**
     * Backing list of the adapter; only onConceptsLoaded changes it, and it is always followed by
     * notifyDataSetChanged.
     */
    private final List<AllConceptModel> concepts = new ArrayList<>();
    private SwipeRefreshLayout swipeRefresh;
    private TextView noData;
    /**
     * Created at field initialisation, before onCreate; it only reads concepts and the ids when
     * binding or on a click, which come after onCreate has set them.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // simple_list_item_1's root is a TextView, which is why onBindViewHolder can cast
            // itemView directly; the empty anonymous subclass is needed because ViewHolder is
            // abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(concepts.get(position).getConcept_name());
            // The row's concept is not sent on: the intent carries only the ids read in onCreate,
            // so which row is tapped does not change the extras.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(PaidCourseConceptActivity.this, PaidCourseRecordActivity.class);
                intent.putExtra("courseid", courseId);
                intent.putExtra("batchid", batchId);
                intent.putExtra("subjectid", subjectId);
                intent.putExtra("topicid", topicId);
                // Read from this activity's intent at click time and passed on as the same string,
                // null when it was absent.
                intent.putExtra("isPurchased", getIntent().getStringExtra("isPurchased"));
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return concepts.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_content_list);
        courseId = getIntent().getStringExtra("courseid");
        batchId = getIntent().getStringExtra("batchid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = getIntent().getStringExtra("topicid");
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        RecyclerView recycler = findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        noData = findViewById(R.id.no_data);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 6));
        // Shows the spinner for the first load; onConceptsLoaded or showError turns it off.
        swipeRefresh.setRefreshing(true);
        // batchId is not part of the load; it is only forwarded on click.
        viewModel.getAllConcepts(courseId, subjectId, topicId, this);
    }

    @Override
    public void onConceptsLoaded(List<AllConceptModel> list) {
        swipeRefresh.setRefreshing(false);
        // Cleared before adding, so a refresh replaces rather than appends; a null list leaves it
        // empty and shows the no-data view.
        concepts.clear();
        if (list != null) {
            concepts.addAll(list);
        }
        adapter.notifyDataSetChanged();
        noData.setVisibility(concepts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Topics are not shown on this screen, so this callback does nothing.
     */
    @Override
    public void onTopicsLoaded(List<AllTopicModel> topics) {
    }

    @Override
    public void showError(String error) {
        swipeRefresh.setRefreshing(false);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
