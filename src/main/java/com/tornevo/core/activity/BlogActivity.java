/*
 * Lists blog posts in pages. A pull-to-refresh or the first load asks for offset 0 and replaces
 * the list. Scrolling to the end asks for the next page at the current item count, and the result
 * is appended. The loadingMore flag, set in load and cleared in show, stops a second page request
 * while one is still running.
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
import com.tornevo.core.model.CaModel;
import com.tornevo.core.viewmodel.DashboardViewModel;

import java.util.List;

import app.adapter.ArticleAdapter;
import app.util.AppUtils;
import app.ui.listeners.BaseActivity;

/** The blogs: a row opens the post, its button shares it. */
public class BlogActivity extends BaseActivity {
    private ArticleAdapter adapter;
    private DashboardViewModel viewModel;
    private SwipeRefreshLayout swipeRefresh;
    private TextView noData;
    /**
     * True from the moment a request starts until its result reaches show.
     */
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_content_list);
        setTitle(getIntent().getStringExtra("title"));
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        adapter = createAdapter();
        RecyclerView recycler = findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        noData = findViewById(R.id.no_data);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(() -> load(0));
        // With 20 posts loaded, reaching the end calls load(20), so the next page starts right
        // after the last shown item.
        AppUtils.onScrolledToEnd(recycler, () -> {
            if (!loadingMore) load(adapter.articles.size());
        });
        load(0);
    }

    /**
     * Subclasses can override this to list another kind of article through the same paging.
     */
    protected ArticleAdapter createAdapter() {
        return new ArticleAdapter(this, "Blog");
    }

    /** The page from start; 0 starts the list again. */
    private void load(int start) {
        swipeRefresh.setRefreshing(true);
        loadingMore = true;
        viewModel.getBlogs(start, articles -> show(start, articles));
    }

    private void show(int start, List<CaModel> articles) {
        loadingMore = false;
        swipeRefresh.setRefreshing(false);
        // Only a start of 0 clears the list; any other offset appends, so a refresh never keeps
        // stale items and a later page never drops earlier ones.
        if (start == 0) adapter.articles.clear();
        adapter.articles.addAll(articles);
        adapter.notifyDataSetChanged();
        // Checked against the whole list, not the page just received, so an empty later page keeps
        // earlier posts visible.
        noData.setVisibility(adapter.articles.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
