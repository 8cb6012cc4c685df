/*
 * Lists trending market news by pages. SensexDataViewModel.getTrendingNews delivers the whole list
 * to setTrendingNewsData, which keeps it in recyclerList and gives the adapter only the first
 * PAGE_SIZE items. Further pages are taken from that kept list when the scroll reaches the end, so
 * no new request is made per page. A tap on a row opens the article in NewsWebViewActivity, and
 * the share action sends its title and link as text.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.viewmodel.SensexDataViewModel;

import java.util.ArrayList;
import java.util.List;

import adapter.TrendingNewsAdapter;
import androidx.activity.TaskRunnable;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ScrollEndListener;
import app.util.AppUtils;
import listener.TickerListener;

/**
 * All trending market news, ten at a time: reaching the end of the scroll view adds the next ten
 * of recyclerList (ScrollEndListener, then TaskRunnable case 24).
 */
public final class TrendingNewsListActivity extends BaseActivity implements TickerListener, TrendingNewsAdapter.TrendingNewsListener {
    public static final int stableFlag = 0;
    /**
     * Items per page; the first page is min(PAGE_SIZE, list size) items long.
     */
    public static final int PAGE_SIZE = 10;

    public Binding binding;
    /**
     * The full list from the view model, set in setTrendingNewsData; later pages are read from
     * here.
     */
    public List<TrendingNew> recyclerList;
    public boolean isLoading;
    private TrendingNewsAdapter adapter;

    /** The views of activity_trending_news_list. */
    public static final class Binding {
        public final NestedScrollView leftView;
        public final RecyclerView newsRecycler;

        Binding(BaseActivity activity) {
            leftView = activity.findViewById(R.id.left_view);
            newsRecycler = activity.findViewById(R.id.news_recycler);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_news_list);
        binding = new Binding(this);
        adapter = new TrendingNewsAdapter(this, this);
        binding.newsRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.newsRecycler.setAdapter(adapter);
        // Scroll changes are watched on the NestedScrollView that holds the list, so reaching the
        // end of that view is what triggers the next page.
        binding.leftView.getViewTreeObserver().addOnScrollChangedListener(new ScrollEndListener(this, 0));
        // The view model is not kept. The result returns through setTrendingNewsData because this
        // activity is passed as the TickerListener.
        new ViewModelProvider(this).get(SensexDataViewModel.class).getTrendingNews(this);
    }

    /**
     * getAdapter and adapter() both return the same adapter instance that onCreate set on the
     * RecyclerView.
     */
    public TrendingNewsAdapter getAdapter() {
        return adapter;
    }

    public TrendingNewsAdapter adapter() {
        return adapter;
    }

    /** Replaces the loading row with the next page. */
    public void fetchNews() {
        new TaskRunnable(this, 24).run();
    }

    @Override
    public void setTrendingNewsData(List<TrendingNew> trendingNews) {
        recyclerList = trendingNews;
        // Example: 25 items give a first page of items 0–9, 4 items give all 4, and an empty list
        // gives an empty page. The subList view is copied, so the adapter does not keep a view
        // into recyclerList.
        adapter.items = new ArrayList<>(trendingNews.subList(0, Math.min(PAGE_SIZE, trendingNews.size())));
        // The whole item list was replaced, so a full redraw is signalled.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTrendingClick(TrendingNew trendingNew) {
        // The article link goes in the "url" extra and its headline in the "title" extra.
        Intent intent = new Intent(this, NewsWebViewActivity.class);
        intent.putExtra("url", trendingNew.getLink());
        intent.putExtra("title", trendingNew.getTitle());
        startActivity(intent);
    }

    @Override
    public void shareTrendingNews(TrendingNew trendingNew) {
        // Title and link are joined by a newline into one shared text.
        AppUtils.shareText(this, trendingNew.getTitle() + "\n" + trendingNew.getLink());
    }

    /**
     * Only trending news is requested here, so the other TickerListener callbacks do nothing.
     */
    @Override
    public void setSensexNiftyData(SensexNiftyResponseModel sensexNifty) {
    }

    @Override
    public void setFeatureStocksData(FeatureStocksDataModel featureStocks) {
    }

    @Override
    public void setTopGainersData(List<TopGainerX> topGainers) {
    }

    @Override
    public void setTopLoosersData(List<TopLooser> topLoosers) {
    }

    @Override
    public void setCommoditiesData(List<CommoditiesModel> commodities) {
    }

    @Override
    public void setCurrenciesData(List<CurrencyModel> currencies) {
    }

    @Override
    public void setAllShareData(List<AllShareModel> allShares) {
    }
}
