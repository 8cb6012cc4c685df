/*
 * Shows the top-gaining stocks in market-quote rows and forwards a tap on a row through a shared
 * click listener. setItems (and updateList, which only calls it) swaps in a new list and redraws
 * all rows. onCreateViewHolder can stretch each row to full width when the fullWidth flag is set.
 * Each bind fills name, price and coloured percent change, and attaches a fresh listener for the
 * bound stock.
 */
package adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;

import com.tornevo.core.model.TopGainerX;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ActionClickListener;

/** The top gainers of the market: name, price and change; a tap hands the stock to the listener. */
public final class TopGainersAdapter extends RecyclerView.Adapter<TopGainersAdapter.ViewHolder> {
    public final FragmentActivity activity;
    public final TopGainersListener listener;
    /** True where the list fills the screen: each row then takes the full width. */
    public final boolean fullWidth;
    /**
     * Starts empty, so getItemCount is 0 until setItems runs.
     */
    public List<TopGainerX> items = new ArrayList<>();

    public TopGainersAdapter(FragmentActivity activity, TopGainersListener listener, boolean fullWidth) {
        this.activity = activity;
        this.listener = listener;
        this.fullWidth = fullWidth;
    }

    /**
     * Keeps the caller's list itself rather than a copy. Later edits to that list show up only
     * after another notify.
     */
    public void setItems(ArrayList<TopGainerX> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void updateList(ArrayList<TopGainerX> items) {
        // Same effect as setItems.
        setItems(items);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_market_quote, parent, false);
        // getLayoutParams is non-null here because inflating against parent gave the row the
        // parent's params. MATCH_PARENT replaces whatever width the layout set.
        if (fullWidth) view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TopGainerX item = items.get(position);
        holder.name.setText(item.getName());
        holder.price.setText(item.getPrice());
        holder.change.setText(item.getPercent_change() + "%");
        // A leading minus gives red; any other change text, zero included, gives dark green.
        holder.change.setTextColor(String.valueOf(item.getPercent_change()).startsWith("-") ? Color.RED : Color.rgb(0, 128, 0));
        // Passes this adapter, the bound stock and kind 4 to the shared listener. A new listener
        // is made on every bind, so a recycled row always acts on the stock it now shows.
        holder.itemView.setOnClickListener(new ActionClickListener(this, item, 4));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Told which top gainer was tapped.
     */
    public interface TopGainersListener {
        void onGainerClick(TopGainerX topGainer);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView price;
        public final TextView change;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            change = view.findViewById(R.id.change);
        }
    }
}
