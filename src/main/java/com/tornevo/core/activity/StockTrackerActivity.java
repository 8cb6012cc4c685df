package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.StockTrackerDataModel;
import com.tornevo.core.viewmodel.StockViewModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.StockTrackerBinding;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.SearchEditorActionListener;

/** The stock tracker: searches the listed companies and shows the matches. */
public class StockTrackerActivity extends BaseActivity {
    public static int stableFlag;
    /** The companies of the last search. */
    public List<StockTrackerDataModel> stockCompanies = new ArrayList<>();
    public StockTrackerBinding binding;
    public StockViewModel stockViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StockTrackerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        stockViewModel = new ViewModelProvider(this).get(StockViewModel.class);
        binding.searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this, 3));
    }

    /** Shows the companies of a search; none found is told with a toast. */
    public void showStockCompanies(List<StockTrackerDataModel> companies) {
        stockCompanies = companies;
        binding.progressBar.setVisibility(View.GONE);
        List<String> rows = new ArrayList<>();
        for (StockTrackerDataModel company : companies) rows.add(company.getName() + "  " + company.getPrice());
        binding.results.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        if (companies.isEmpty()) {
            Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
        }
    }

    /** Runs the search in the search box again (the retry button, and the refresh posted later). */
    public void refreshData() {
        SearchEditorActionListener.onStockSearch(this, null, 3, null);
    }

    public void showMessage(String message) {
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
