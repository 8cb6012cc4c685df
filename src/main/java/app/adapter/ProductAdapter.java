/*
 * Shows a growing list of store products in which a null entry gets view type FOOTER (1) and each
 * product gets type 0. Footer rows are a bare ProgressBar built in code. Product rows inflate
 * item_product and have their title, price and image views looked up on each bind. Both kinds use
 * an anonymous, empty ViewHolder subclass.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kiran.guruji.R;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.ProductDataItem;

import java.util.ArrayList;
import java.util.List;

import app.ui.StoreFragment;
import app.util.AppUtils;

/**
 * The store's products; a null row is the loading footer of the next page. A product opens in
 * StoreActivity (extra "id").
 */
public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any value other than 0 would do, as long as product rows stay type 0.
     */
    private static final int FOOTER = 1;
    public final Context context;
    /**
     * Callers add to this list and notify the adapter themselves. Appending a null shows the
     * footer, and removing it takes the footer away.
     */
    public final List<ProductDataItem> items = new ArrayList<>();

    public ProductAdapter(Context context, StoreFragment fragment) {
        this.context = context;
    }

    public ProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == FOOTER ? new ProgressBar(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // either view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductDataItem product = items.get(position);
        // Footer rows have no data to bind.
        if (product == null) {
            return;
        }
        // The views are found by id on each bind, because the anonymous holder keeps no references
        // to them.
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.product_title)).setText(product.getTitle());
        ((TextView) view.findViewById(R.id.product_price)).setText(AppUtils.formatPrice(product.getPrice()));
        // Glide.with(view) ties the load to the view's host lifecycle. into() on a recycled
        // ImageView cancels the load it had before.
        Glide.with(view).load(product.getImage()).into((ImageView) view.findViewById(R.id.product_image));
        view.setOnClickListener(v -> context.startActivity(new Intent(context, StoreActivity.class).putExtra("id", product.getId())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
