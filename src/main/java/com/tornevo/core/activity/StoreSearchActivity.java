/*
 * Searches the store by the typed text through StoreViewModel, which reports back through the
 * StoreView methods here. searchStore trims the text, refuses an empty one, remembers the offset
 * asked for and sends the request. showProducts then clears the list for offset 0 or appends for a
 * later offset, and onLoadingChanged toggles the progress bar.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.StoreViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.SearchEditorActionListener;
import listener.StoreView;

/** Searches the store's products by title; a search from offset 0 replaces the list, a later page adds to it. */
public final class StoreSearchActivity extends BaseActivity implements StoreView {
    public EditText searchInput;
    public ArrayAdapter<String> resultsAdapter;
    public StoreViewModel storeViewModel;
    /**
     * Offset of the last request sent; it is read when results arrive, to choose between replacing
     * the list and appending to it.
     */
    private int start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        searchInput = findViewById(R.id.search_input);
        resultsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.results)).setAdapter(resultsAdapter);
        findViewById(R.id.back_button).setOnClickListener(new ActionClickListener(this, 5));
        findViewById(R.id.search_button).setOnClickListener(new ClickDispatcher2(this, 27));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 4));
    }

    /**
     * Does the same as searchStore, under another name.
     */
    public void search(int start) {
        searchStore(start);
    }

    public void searchStore(int start) {
        String search = searchInput.getText().toString().trim();
        // A blank or spaces-only box sends nothing and leaves the offset of the previous search as
        // it was.
        if (search.isEmpty()) {
            Toast.makeText(this, "Please enter search text", Toast.LENGTH_SHORT).show();
            return;
        }
        this.start = start;
        storeViewModel.searchStore(this, search, start);
    }

    @Override
    public void showProducts(List<ProductDataItem> products) {
        // Example: a search from 0 that returns 3 titles shows 3 rows; a later page that returns 2
        // more shows 5.
        if (start == 0) resultsAdapter.clear();
        for (ProductDataItem product : products) resultsAdapter.add(product.getTitle());
        // Checks the whole list, so an empty later page after earlier results shows no toast,
        // while an empty first page does.
        if (resultsAdapter.isEmpty()) Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        findViewById(R.id.progress_bar).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResult(Boolean success, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeScreen() {
        finish();
    }
}
