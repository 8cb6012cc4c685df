/*
 * Lists tests a page at a time, with two row types chosen by whether the item is null. A null item
 * is a bare ProgressBar used as the loading row. A test is shown as a simple list row with its
 * title, and a tap goes to ActionClickListener kind 0, which gets the adapter and the test.
 * currentTime is public, set by the owner, and not read in this class.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestPdfModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A test list shown a page at a time: a null item is the loading row at the end. A row opens its
 * test through the listener; currentTime is the network time the test windows are checked against.
 */
public final class PagingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    public interface Listener {
        void onTestPdfClick(TestPdfModel test, boolean isStart);
    }

    public final List<TestPdfModel> items = new ArrayList<>();
    public final Listener listener;
    public long currentTime;

    public PagingAdapter(Listener listener) {
        this.listener = listener;
    }

    public void addItems(List<TestPdfModel> list) {
        int start = items.size();
        items.addAll(list);
        // For example, with 15 items, adding 5 notifies positions 15 to 19 only.
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The view type must match onCreateViewHolder: a null item gets the ProgressBar, any other
        // item gets the text row.
        return items.get(position) == null ? LOADING : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == LOADING ? new ProgressBar(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TestPdfModel test = items.get(position);
        // A loading row is left unbound; a ProgressBar has no text1 view, so looking one up would
        // return null.
        if (test != null) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(test.getTitle());
            holder.itemView.setOnClickListener(new ActionClickListener(this, test, 0));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
