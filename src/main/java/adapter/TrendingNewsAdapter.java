/*
 * Shows trending news as a growing list with two row kinds: a news row and a spinner row for a
 * null item. addItems appends a page and reports only the inserted range, so rows already shown
 * are not rebound. getItemViewType picks the row kind from whether the item is null, and
 * onCreateViewHolder builds the matching holder. Binding fills the title and wires the open and
 * share actions for news rows only.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.TrendingNew;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ActionClickListener;

/**
 * The trending market news: a tap opens the item, Share hands it on. A null item is the loading
 * row shown while the next page is fetched.
 */
public final class TrendingNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NEWS = 0;
    /**
     * The view type for a null entry, which draws a bare ProgressBar instead of a news row.
     */
    private static final int TYPE_LOADING = 1;

    public final FragmentActivity activity;
    public final TrendingNewsListener listener;
    public List<TrendingNew> items = new ArrayList<>();

    public TrendingNewsAdapter(FragmentActivity activity, TrendingNewsListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * A page may carry a null entry to add the spinner row.
     */
    public void addItems(ArrayList<TrendingNew> page) {
        int start = items.size();
        items.addAll(page);
        // Reports the range from the old size: with 10 items and a page of 5, positions 10 to 14
        // are inserted.
        notifyItemRangeInserted(start, page.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The view type follows the item's presence, so the spinner row can be at any position a
        // null is stored.
        return items.get(position) == null ? TYPE_LOADING : TYPE_NEWS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
            // spinner needs no fields, so the plain holder is enough.
            return new RecyclerView.ViewHolder(new ProgressBar(activity)) {
            };
        }
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_trending_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrendingNew item = items.get(position);
        // Spinner rows have nothing to bind.
        if (item == null) return;
        // Safe cast: a non-null item always got TYPE_NEWS and so a ViewHolder.
        ViewHolder newsHolder = (ViewHolder) holder;
        newsHolder.title.setText(item.getTitle());
        newsHolder.itemView.setOnClickListener(new ActionClickListener(this, item, 6));
        // The share button goes straight to the host listener with the bound item. A tap on the
        // rest of the row goes through the shared listener with kind 6.
        newsHolder.share.setOnClickListener(v -> listener.shareTrendingNews(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Told which news item was tapped or shared.
     */
    public interface TrendingNewsListener {
        void onTrendingClick(TrendingNew trendingNew);

        void shareTrendingNews(TrendingNew trendingNew);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView share;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            share = view.findViewById(R.id.share);
        }
    }
}
