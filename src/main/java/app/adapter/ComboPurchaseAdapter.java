/*
 * Shows each combo's title and formatted price, and wires the buy button and the whole row to two
 * different dispatch listeners. The list is the caller's own, held without a copy and with no
 * update method here, so a caller that changes it must notify the adapter itself.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.ComboModel;

import java.util.List;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.DispatchClickListener;
import app.util.AppUtils;

/**
 * Combo offers, each bought as one item (DispatchClickListener kind 14); a tap on the row buys it
 * too (ActionClickListener kind 16).
 */
public final class ComboPurchaseAdapter extends RecyclerView.Adapter<ComboPurchaseAdapter.ViewHolder> {
    public final Activity activity;
    /**
     * Read live on every bind and count, and positions index straight into it.
     */
    private final List<ComboModel> combos;

    public ComboPurchaseAdapter(Activity activity, List<ComboModel> combos) {
        this.activity = activity;
        this.combos = combos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, since the RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_combo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ComboModel combo = combos.get(position);
        holder.title.setText(combo.getTitle());
        holder.price.setText(AppUtils.formatPrice(combo.getPrice()));
        // The button's listener gets the adapter and the combo with kind 14, while the row's gets
        // only the holder with kind 16.
        holder.purchaseButton.setOnClickListener(new DispatchClickListener(this, combo, 14));
        holder.itemView.setOnClickListener(new ActionClickListener(holder, 16));
    }

    @Override
    public int getItemCount() {
        return combos.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView price;
        public final Button purchaseButton;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder, not on every bind.
            title = view.findViewById(R.id.combo_title);
            price = view.findViewById(R.id.combo_price);
            purchaseButton = view.findViewById(R.id.purchase_button);
        }
    }
}
