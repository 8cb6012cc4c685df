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
import app.ui.listeners.BaseActivity;

/** The blogs: a row opens the post, its button shares it. */
public class BlogActivity extends BaseActivity {
    private ArticleAdapter adapter;
    private DashboardViewModel viewModel;
    private SwipeRefreshLayout swipeRefresh;
    private TextView noData;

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
        swipeRefresh.setOnRefreshListener(this::load);
        load();
    }

    protected ArticleAdapter createAdapter() {
        return new ArticleAdapter(this, "Blog");
    }

    private void load() {
        swipeRefresh.setRefreshing(true);
        viewModel.getBlogs(0, this::show);
    }

    private void show(List<CaModel> articles) {
        swipeRefresh.setRefreshing(false);
        adapter.articles.clear();
        adapter.articles.addAll(articles);
        adapter.notifyDataSetChanged();
        noData.setVisibility(articles.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
