/*
 * Inflates the stock tracker layout detached from any parent and keeps its search field, progress
 * bar and results list as final fields, found once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** The stock tracker screen (activity_stock_tracker): its search field, progress bar and the companies found. */
public final class StockTrackerBinding {
    public final LinearLayout root;
    public final EditText searchEditText;
    public final ProgressBar progressBar;
    public final ListView results;

    /**
     * findChildViewById returns null for an id the layout lacks and nothing checks it, so callers
     * see null fields rather than an error. A root that is not a LinearLayout throws on the cast.
     */
    private StockTrackerBinding(View view) {
        root = (LinearLayout) view;
        searchEditText = ViewBindings.findChildViewById(view, R.id.search_edit_text);
        progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
        results = ViewBindings.findChildViewById(view, R.id.results);
    }

    public static StockTrackerBinding inflate(LayoutInflater inflater) {
        return new StockTrackerBinding(inflater.inflate(R.layout.activity_stock_tracker, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
