/*
 * A search over download titles built like SearchFilterFragment, reusing its ResultsAdapter and
 * layout: titles from the arguments fill the adapter, editor actions go to
 * SearchEditorActionListener case 5 and the clear icon to ActionClickListener case 15. It also
 * builds one DownloadRecords from the activity and exposes it under three fields.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.kiran.guruji.R;

import java.util.ArrayList;

import app.adapter.ActionClickListener;
import app.ui.listeners.SearchEditorActionListener;

/**
 * Searches the downloaded files by title (argument "items"); the clear icon (ActionClickListener
 * case 15) shows them all again.
 */
public final class SearchFragment2 extends BaseFragment {
    public static final int flag = 0;

    public FragmentActivity activity;
    public SearchFilterFragment.ResultsAdapter resultsAdapter;
    public EditText searchInput;
    public String currentQuery = "";
    public String searchQuery = "";
    /** The download records, under the three names the download check uses. */
    public DownloadRecords fileRepository;
    public DownloadRecords downloadRepository;
    public DownloadRecords dbHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_filter, container, false);
        activity = requireActivity();
        // One instance sits behind all three names, so a change made through any of them is seen
        // through the others.
        fileRepository = downloadRepository = dbHelper = new DownloadRecords(activity);
        // No arguments or no entry gives null, which is replaced by an empty list so the adapter
        // always has a source.
        ArrayList<String> items = getArguments() == null ? null : getArguments().getStringArrayList("items");
        resultsAdapter = new SearchFilterFragment.ResultsAdapter(activity, items == null ? new ArrayList<>() : items);
        ((ListView) view.findViewById(R.id.results)).setAdapter(resultsAdapter);
        searchInput = view.findViewById(R.id.search_edit_text);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 5));
        View clearIcon = view.findViewById(R.id.clear_search_icon);
        clearIcon.setOnClickListener(new ActionClickListener(this, clearIcon, 15));
        return view;
    }

    /** Shows the downloads whose title contains query ("" shows all). */
    public void search(String query) {
        currentQuery = query;
        searchQuery = query;
        // The field is rewritten before filtering so that it shows the query that produced the
        // rows.
        searchInput.setText(query);
        resultsAdapter.filter(query);
    }
}
