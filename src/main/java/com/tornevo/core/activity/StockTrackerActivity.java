package com.tornevo.core.activity;

import android.widget.Toast;

import com.tornevo.core.model.StockTrackerDataModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.BaseActivity;

/** The stock tracker: searches the listed companies and shows the matches. */
public class StockTrackerActivity extends BaseActivity {
    /** The companies of the last search. */
    public List<StockTrackerDataModel> stockCompanies = new ArrayList<>();

    /** Shows the companies of a search; none found is told with a toast. */
    public void showStockCompanies(List<StockTrackerDataModel> companies) {
        stockCompanies = companies;
        if (companies.isEmpty()) {
            Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
