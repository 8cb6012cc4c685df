/*
 * Shows currency rates in rows of the shared market-quote layout, filled from the public items
 * list. Each row is inflated once through the given activity and cached in ViewHolder. Each bind
 * copies one model's name, rate and percent change into the row and picks the change colour from
 * its sign.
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
import com.tornevo.core.model.CurrencyModel;

import java.util.ArrayList;
import java.util.List;

/** The currencies of the finance screens: name, rate and change of each. */
public final class CurrenciesAdapter extends RecyclerView.Adapter<CurrenciesAdapter.ViewHolder> {
    public final FragmentActivity activity;
    /**
     * Held by reference and read on each bind. Nothing in this class notifies after a change, so
     * the owner that edits the list must call notifyDataSetChanged or a narrower notify.
     */
    public List<CurrencyModel> items = new ArrayList<>();

    public CurrenciesAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_market_quote, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CurrencyModel item = items.get(position);
        holder.name.setText(item.getName());
        holder.price.setText(item.getPrice());
        holder.change.setText(item.getPercent_change() + "%");
        // Only a leading minus counts as a fall: "-0.2" is red, while "0.2" and "0" are dark green
        // (rgb 0,128,0).
        holder.change.setTextColor(String.valueOf(item.getPercent_change()).startsWith("-") ? Color.RED : Color.rgb(0, 128, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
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
