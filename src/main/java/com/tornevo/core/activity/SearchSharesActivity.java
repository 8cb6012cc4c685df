/*
 * Searches shares by name. The keyboard's search action sends the trimmed text to
 * SensexDataViewModel with this activity as the TickerListener. setAllShareData then stores the
 * result list and shows one row per share. Tapping a row opens ShareDetailPageActivity with the
 * ticker id of the share at the same position. That works only because shares and the adapter rows
 * are filled in the same order. The remaining TickerListener callbacks have empty bodies, so any
 * other ticker data delivered here is ignored.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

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

import app.ui.listeners.BaseActivity;
import listener.TickerListener;

/** Searches the listed shares by name; a tapped share opens its detail page. */
public final class SearchSharesActivity extends BaseActivity implements TickerListener {
    /**
     * Replaced as a whole by each result. Its index order matches the adapter rows, which the row
     * click depends on.
     */
    public List<AllShareModel> shares = new ArrayList<>();
    public ArrayAdapter<String> resultsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shares);
        SensexDataViewModel viewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);
        EditText searchInput = findViewById(R.id.search_input);
        ListView results = findViewById(R.id.results);
        resultsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        results.setAdapter(resultsAdapter);
        results.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, ShareDetailPageActivity.class).putExtra("TICKER_ID", shares.get(position).getTicker_id())));
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for any other action leaves that key to its default handling.
            // Returning true for search marks the action as consumed.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            viewModel.searchShares(v.getText().toString().trim(), this);
            return true;
        });
    }

    @Override
    public void setAllShareData(List<AllShareModel> allShares) {
        shares = allShares;
        resultsAdapter.clear();
        // Each row is the name, two spaces, then the price, in the order the result list gives.
        for (AllShareModel share : allShares) resultsAdapter.add(share.getName() + "  " + share.getPrice());
        // The adapter is cleared before this check, so an empty result both empties the list and
        // shows the message.
        if (allShares.isEmpty()) Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
    }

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
    public void setTrendingNewsData(List<TrendingNew> trendingNews) {
    }

    @Override
    public void setCommoditiesData(List<CommoditiesModel> commodities) {
    }

    @Override
    public void setCurrenciesData(List<CurrencyModel> currencies) {
    }
}
