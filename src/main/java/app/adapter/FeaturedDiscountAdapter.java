/*
 * Holds the caller's discount list and the DiscountListener, and sets the coupon code and title on
 * each row. Each row's tap goes to a dispatcher that receives this adapter and the discount, so
 * the adapter is the path from the tap to the listener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.FeaturedDiscountDataModel;

import java.util.List;

import app.ui.listeners.DispatchClickListener;
import app.view.DiscountListener;

/**
 * A course's featured discounts (layout featured_discount_item): coupon code and title. A tap goes
 * to DispatchClickListener kind 19, which hands the discount to the listener.
 */
public final class FeaturedDiscountAdapter extends RecyclerView.Adapter<FeaturedDiscountAdapter.ViewHolder> {
    public final DiscountListener listener;
    /**
     * This is the caller's list, not a copy, and the adapter only reads it.
     */
    public final List<FeaturedDiscountDataModel> items;

    public FeaturedDiscountAdapter(DiscountListener listener, List<FeaturedDiscountDataModel> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_discount_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeaturedDiscountDataModel discount = items.get(position);
        holder.couponCode.setText(discount.getCouponCode());
        holder.title.setText(discount.getTitle());
        // Rebuilt on each bind so a recycled row reports the discount it shows now.
        holder.itemView.setOnClickListener(new DispatchClickListener(this, discount, 19));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView couponCode;
        public final TextView title;

        public ViewHolder(View view) {
            super(view);
            couponCode = view.findViewById(R.id.coupon_code);
            title = view.findViewById(R.id.title);
        }
    }
}
