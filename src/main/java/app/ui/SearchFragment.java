/*
 * A paged search over test series: onCreateView wires the list, pull to refresh, clear icon and
 * search field, then asks TestSeriesViewModel for offset 0 with an empty query. Pages come back
 * through showTestSeries, which clears the list for offset 0 and appends otherwise.
 * LoadMoreListener and the fragment share searchQuery and the loading and lastPage flags: a new
 * search resets them before refetching, each page received updates them, and scrolling to the end
 * requests the next offset while both flags are false.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ClickListener;
import app.router.ActionRouter;
import app.util.AppUtils;

/**
 * Searches the test series by title, ten at a time: the next page loads when the list's end is
 * reached. Pull to refresh (ActionRouter case 17) and the clear icon (ClickListener case 12) start
 * again from an empty search.
 */
public final class SearchFragment extends BaseFragment {
    /**
     * A page shorter than this marks the end; for example 7 rows stop further requests, while
     * exactly 10 allows one more request that may come back empty.
     */
    public static final int PAGE_SIZE = 10;

    public Binding binding;
    public TestSeriesViewModel testSeriesViewModel;
    /** The same view model, under the name the clear icon's handler reads. */
    public TestSeriesViewModel viewModel;
    public ArrayAdapter<String> adapter;
    public final LoadMoreListener loadMoreListener = new LoadMoreListener();
    public String searchQuery = "";

    /** The views of fragment_search. The clear handlers read two of them under a second name. */
    public static final class Binding {
        public final SwipeRefreshLayout root;
        public final EditText searchEditText;
        public final ImageView clearSearchIcon;
        public final ListView results;

        Binding(View view) {
            root = (SwipeRefreshLayout) view;
            searchEditText = view.findViewById(R.id.search_edit_text);
            clearSearchIcon = view.findViewById(R.id.clear_search_icon);
            results = view.findViewById(R.id.results);
        }

        public EditText getSearchInput() {
            return searchEditText;
        }

        public ImageView getClearIcon() {
            return clearSearchIcon;
        }
    }

    /** Asks for the next page once the last row shows and the last page was full. */
    public final class LoadMoreListener implements AbsListView.OnScrollListener {
        /**
         * Set when a request goes out and cleared in showTestSeries, so the many onScroll calls
         * made while the bottom is visible send only one request.
         */
        private boolean loading;
        private boolean lastPage;

        public void reset() {
            loading = false;
            lastPage = false;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The offset is the number of rows already listed: with 20 rows shown the next request
            // starts at 20. An empty list never triggers here, which leaves the first page to the
            // explicit offset-0 fetch.
            if (!loading && !lastPage && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                loading = true;
                testSeriesViewModel.fetchAllTestSeries(SearchFragment.this, totalItemCount, searchQuery);
            }
        }
    }

    public String getQuery() {
        return searchQuery;
    }

    /**
     * Changes only the field; the text box and the list stay as they are until the next fetch.
     */
    public void setQuery(String query) {
        searchQuery = query;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding(inflater.inflate(R.layout.fragment_search, container, false));
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        viewModel = testSeriesViewModel;
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        binding.results.setAdapter(adapter);
        binding.results.setOnScrollListener(loadMoreListener);
        binding.root.setOnRefreshListener(new ActionRouter(this, 17));
        // Hidden unless AppUtils.isTestSearchEnabled() is true; the list still loads with the
        // empty query.
        binding.searchEditText.setVisibility(AppUtils.isTestSearchEnabled() ? View.VISIBLE : View.GONE);
        binding.clearSearchIcon.setOnClickListener(new ClickListener(this, 12));
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Any other IME action returns false, so the default handling still applies.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            searchQuery = v.getText().toString().trim();
            // The clear icon shows only while a trimmed, non-empty query is active.
            binding.clearSearchIcon.setVisibility(searchQuery.isEmpty() ? View.GONE : View.VISIBLE);
            adapter.clear();
            // Without the reset, a finished earlier search would leave lastPage true and block
            // paging of the new one.
            loadMoreListener.reset();
            testSeriesViewModel.fetchAllTestSeries(this, 0, searchQuery);
            return true;
        });
        testSeriesViewModel.fetchAllTestSeries(this, 0, searchQuery);
        return binding.root;
    }

    /** Shows a page; the page from offset 0 replaces what is listed. */
    public void showTestSeries(List<TestSeriesModel> testSeries, int start) {
        binding.root.setRefreshing(false);
        // Clearing here also covers any offset-0 fetch that did not empty the list beforehand.
        if (start == 0) adapter.clear();
        for (TestSeriesModel item : testSeries) adapter.add(item.getTitle());
        loadMoreListener.loading = false;
        loadMoreListener.lastPage = testSeries.size() < PAGE_SIZE;
    }
}
