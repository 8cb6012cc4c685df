/*
 * Shows a list of links under the intent's "title" extra. onCreate binds the list to
 * QuickLinksAdapter, turns on the spinner and starts the first load through the same ActionRouter
 * case 11 that handles pull-to-refresh. showQuickLinks takes a list of links, adds them to the
 * adapter's items, stops the spinner and toggles the empty-state view.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.net.Uri;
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

import com.kiran.guruji.R;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.viewmodel.DashboardViewModel;

import java.util.ArrayList;
import java.util.List;

import app.router.ActionRouter;
import app.ui.listeners.BaseActivity;

/** Quick links: each opens its page; pulling the list down reloads it. */
public final class QuickLinksActivity extends BaseActivity {
    public final QuickLinksAdapter quickLinksAdapter = new QuickLinksAdapter();
    public DashboardViewModel viewModel;
    private SwipeRefreshLayout swipeRefresh;
    private TextView noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_content_list);
        setTitle(getIntent().getStringExtra("title"));
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        RecyclerView recycler = findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(quickLinksAdapter);
        noData = findViewById(R.id.no_data);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        ActionRouter refresh = new ActionRouter(this, 11);
        swipeRefresh.setOnRefreshListener(refresh);
        swipeRefresh.setRefreshing(true);
        // Calling onRefresh directly runs the first load through the refresh path, since
        // setRefreshing(true) alone doesn't invoke the listener.
        refresh.onRefresh();
    }

    public void showQuickLinks(List<SocialLinksModel> links) {
        swipeRefresh.setRefreshing(false);
        // New links are appended to the rows already held; the list isn't cleared first.
        quickLinksAdapter.items.addAll(links);
        quickLinksAdapter.notifyDataSetChanged();
        noData.setVisibility(quickLinksAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The links' rows: a title that opens the link. */
    public static final class QuickLinksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<SocialLinksModel> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows reuse the item_pdf layout, reading its title and button views.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SocialLinksModel link = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(link.getTitle());
            // Only the button opens the link, with an ACTION_VIEW intent on the parsed URL, so
            // whichever app handles that URL opens it.
            holder.itemView.findViewById(R.id.button).setOnClickListener(v ->
                    v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getUrl()))));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
