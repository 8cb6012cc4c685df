/*
 * Sends the query as the single "search" parameter and hands the results to StockTrackerActivity
 * directly, so this view model works only with that activity type. Null data becomes an empty
 * list.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.model.StockTrackerResponseModel;

import java.util.ArrayList;
import java.util.Collections;

import app.config.ApiCallback;
import app.config.ApiConfig;

/** The stock tracker's search: the listed companies whose name or symbol matches the query. */
public final class StockViewModel extends ViewModel {

    public void getStockCompanies(String query, StockTrackerActivity activity) {
        ApiConfig.getApi().getStockCompanies(Collections.singletonMap("search", query)).enqueue(new ApiCallback<StockTrackerResponseModel>() {
            @Override
            protected void onSuccess(StockTrackerResponseModel body) {
                activity.showStockCompanies(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                // The error path shows the message without calling showStockCompanies, so this
                // method sends no new list on failure.
                activity.showMessage(message);
            }
        });
    }
}
