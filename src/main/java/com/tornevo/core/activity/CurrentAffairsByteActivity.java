/*
 * Loads the day's current affairs bytes for the language chosen in settings and shows them in a
 * list. A pull to refresh reruns the same load, and a message appears when nothing comes back.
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
import com.tornevo.core.viewmodel.SettingViewModel;

import java.util.List;

import app.adapter.ArticleAdapter;
import app.ui.listeners.BaseActivity;

/** Current affairs bytes in the app's language: a row opens the byte, its button shares it. */
public final class CurrentAffairsByteActivity extends BaseActivity {
    /**
     * Created with the activity before onCreate runs, so the list it holds lives as long as the
     * screen.
     */
    private final ArticleAdapter adapter = new ArticleAdapter(this, "Daily");
    private DashboardViewModel viewModel;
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
        recycler.setAdapter(adapter);
        noData = findViewById(R.id.no_data);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        // A pull reruns the same load, always from offset 0.
        swipeRefresh.setOnRefreshListener(this::load);
        load();
    }

    private void load() {
        swipeRefresh.setRefreshing(true);
        // The language is read again on each load, so a refresh follows a changed setting.
        viewModel.getCurrentAffairBytes(0, new ViewModelProvider(this).get(SettingViewModel.class).getLanguage(), this::show);
    }

    private void show(List<CaModel> articles) {
        swipeRefresh.setRefreshing(false);
        // The result replaces the list rather than adding to it, so repeated refreshes do not
        // duplicate rows.
        adapter.articles.clear();
        adapter.articles.addAll(articles);
        adapter.notifyDataSetChanged();
        // An empty result hides nothing else; it only shows the no-data text over the empty list.
        noData.setVisibility(articles.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
