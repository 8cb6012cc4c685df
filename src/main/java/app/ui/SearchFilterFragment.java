/*
 * A filterable list screen: the titles passed in the arguments fill a ResultsAdapter, the search
 * field's editor actions go to SearchEditorActionListener case 6 and the clear icon to
 * ActionClickListener case 16. The search method writes the query back into the field and narrows
 * the adapter.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.kiran.guruji.R;

import java.util.ArrayList;

import app.adapter.ActionClickListener;
import app.ui.listeners.SearchEditorActionListener;

/**
 * Filters the titles it is given (argument "items") by the search text; the clear icon
 * (ActionClickListener case 16) shows them all again.
 */
public final class SearchFilterFragment extends BaseFragment {
    public FragmentActivity activity;
    public ResultsAdapter resultsAdapter;
    public EditText searchInput;
    public String currentQuery = "";
    public String searchQuery = "";

    /** The titles, narrowed by filter(text) to those containing the text. */
    public static final class ResultsAdapter extends ArrayAdapter<String> {
        /**
         * The full list, never narrowed; the adapter itself holds a copy, so clear() in filter
         * empties only the copy and these titles stay available for the next filter.
         */
        private final ArrayList<String> allItems;

        public ResultsAdapter(@NonNull FragmentActivity activity, ArrayList<String> items) {
            super(activity, android.R.layout.simple_list_item_1, new ArrayList<>(items));
            allItems = items;
        }

        /**
         * Rebuilds the shown rows with a case-insensitive substring test; for example "ph" keeps
         * "Physics" and "Graphs", and "" keeps every title because any string contains it. text
         * must not be null.
         */
        public void filter(String text) {
            clear();
            for (String item : allItems) {
                if (item.toLowerCase().contains(text.toLowerCase())) {
                    add(item);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_filter, container, false);
        activity = requireActivity();
        // A missing argument bundle or a missing entry gives null, which is replaced below by an
        // empty list.
        ArrayList<String> items = getArguments() == null ? null : getArguments().getStringArrayList("items");
        resultsAdapter = new ResultsAdapter(activity, items == null ? new ArrayList<>() : items);
        ((ListView) view.findViewById(R.id.results)).setAdapter(resultsAdapter);
        searchInput = view.findViewById(R.id.search_edit_text);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 6));
        View clearIcon = view.findViewById(R.id.clear_search_icon);
        clearIcon.setOnClickListener(new ActionClickListener(this, clearIcon, 16));
        return view;
    }

    /** Shows the titles containing query ("" shows all). */
    public void search(String query) {
        currentQuery = query;
        searchQuery = query;
        // Writing the text back keeps the field in step with the rows when the query does not come
        // from typing.
        searchInput.setText(query);
        resultsAdapter.filter(query);
    }
}
