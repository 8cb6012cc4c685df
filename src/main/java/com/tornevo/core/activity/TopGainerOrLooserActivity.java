/*
 * Shows a one-column list of top gainers or top losers, chosen by the "sortType" extra, which also
 * becomes the title. onCreate wires the list and pull-to-refresh, then asks SensexDataViewModel
 * for one of the two lists, passing this activity as the TickerListener. The matching callback
 * stops the spinner and puts the rows in a new adapter. A tap on a row of either kind sends its
 * ticker id to ShareDetailPageActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.heartbeatinfo.CallbackDispatcher;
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

import adapter.TopGainersAdapter;
import adapter.TopLoosersAdapter;
import app.ui.listeners.BaseActivity;
import listener.TickerListener;

/**
 * The full list of top gainers or, for any other sortType (extra "sortType"), top losers; pull to
 * refresh reloads it. A tap opens the stock's detail page.
 */
public final class TopGainerOrLooserActivity extends BaseActivity implements TickerListener,
        TopGainersAdapter.TopGainersListener, TopLoosersAdapter.TopLoosersListener {
    public static final int flag = 0;

    public String sortType;
    public SensexDataViewModel sensexDataViewModel;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_gainer_or_looser);
        // With no extra the screen defaults to "Top Gainers"; any other value, such as "Top
        // Losers", takes the losers branch below.
        sortType = getIntent().getStringExtra("sortType") == null ? "Top Gainers" : getIntent().getStringExtra("sortType");
        setTitle(sortType);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 10));
        sensexDataViewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);
        // Only an exact, case-sensitive "Top Gainers" loads gainers; every other string loads
        // losers.
        if ("Top Gainers".equals(sortType)) loadGainers(false);
        else loadLosers(false);
    }

    /**
     * The spinner is shown only when refresh is true; the first load passes false. The data
     * callback turns it off again.
     */
    public void loadGainers(boolean refresh) {
        swipeRefresh.setRefreshing(refresh);
        sensexDataViewModel.getTopGainers(this);
    }

    public void loadLosers(boolean refresh) {
        swipeRefresh.setRefreshing(refresh);
        sensexDataViewModel.getTopLoosers(this);
    }

    @Override
    public void setTopGainersData(List<TopGainerX> topGainers) {
        swipeRefresh.setRefreshing(false);
        // A fresh adapter is set for every result, so a refresh replaces the previous rows rather
        // than adding to them.
        TopGainersAdapter adapter = new TopGainersAdapter(this, this, true);
        list.setAdapter(adapter);
        // The rows are copied into a new ArrayList, so the adapter does not hold the list object
        // the view model passed in.
        adapter.setItems(new ArrayList<>(topGainers));
    }

    @Override
    public void setTopLoosersData(List<TopLooser> topLoosers) {
        swipeRefresh.setRefreshing(false);
        TopLoosersAdapter adapter = new TopLoosersAdapter(this, this, true);
        list.setAdapter(adapter);
        adapter.setItems(new ArrayList<>(topLoosers));
    }

    @Override
    public void onGainerClick(TopGainerX topGainer) {
        // Gainer and loser rows both go through openShare, so both reach the same detail page.
        openShare(topGainer.getTicker_id());
    }

    @Override
    public void onLooserClick(TopLooser topLooser) {
        openShare(topLooser.getTicker_id());
    }

    private void openShare(String tickerId) {
        // The detail page receives only the ticker id, under the key "TICKER_ID".
        startActivity(new Intent(this, ShareDetailPageActivity.class).putExtra("TICKER_ID", tickerId));
    }

    /**
     * This screen requests only gainers or losers, so the remaining TickerListener callbacks do
     * nothing.
     */
    @Override
    public void setSensexNiftyData(SensexNiftyResponseModel sensexNifty) {
    }

    @Override
    public void setFeatureStocksData(FeatureStocksDataModel featureStocks) {
    }

    @Override
    public void setTrendingNewsData(List<TrendingNew> trendingNews) {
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
