/*
 * Shows marketing cards, inflated from StudyMaterialDialogBinding, with a title, formatted price,
 * discount badge and image. The primary button goes to ClickActionHandler kind 29 with the item,
 * the binding and the adapter. The secondary button calls listener.dismissNotification with the
 * item. This adapter never removes items itself, so the listener must change the list and notify
 * the adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.MarketingNotification;

import java.util.List;

import app.binding.StudyMaterialDialogBinding;
import app.ui.listeners.ClickActionHandler;
import app.ui2.AppConfig;
import app.util.AppUtils;

/**
 * The banners of courses the user looked at and did not buy: the main button opens the course,
 * the other dismisses the banner.
 */
public final class MarketingAdapter extends RecyclerView.Adapter<MarketingAdapter.ViewHolder> {
    public final MarketingListener listener;
    public final List<MarketingNotification> items;
    /**
     * Read once, when the adapter is built; later changes to the setting do not reach this
     * adapter.
     */
    public final boolean showExploreScreen = AppConfig.isNewUiInFolderCourses();

    public MarketingAdapter(MarketingListener listener, List<MarketingNotification> items) {
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root has no layout params from the layout file.
        StudyMaterialDialogBinding binding = StudyMaterialDialogBinding.inflate(LayoutInflater.from(parent.getContext()));
        // These params make the card span the list's width and wrap its height, instead of taking
        // the list's default params.
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MarketingNotification item = items.get(position);
        StudyMaterialDialogBinding binding = holder.binding;
        binding.title.setText(item.getTitle());
        binding.price.setText(AppUtils.formatPrice(item.getPrice()));
        // The discount badge and its "% off" show, as on the course pages, only when the MRP is above the price and neither is 0.
        double mrp = amount(item.getMrp());
        double price = amount(item.getPrice());
        // For example, MRP "1000" and price "800" show the badge. Price "0", price "Free", or MRP
        // "1,000" (which fails the amount pattern and counts as 0) hide it.
        boolean discounted = price > 0 && mrp > price;
        binding.discountImage.setVisibility(discounted ? View.VISIBLE : View.GONE);
        binding.discountPrice.setVisibility(discounted ? View.VISIBLE : View.GONE);
        // The text is cleared when the badge is hidden, so a recycled card does not keep an old
        // discount.
        binding.discountPrice.setText(discounted ? AppUtils.calculateDiscount(item.getMrp(), item.getPrice()) : "");
        AppUtils.loadImage(binding.getRoot().getContext(), binding.image, item.getImage());
        binding.primaryButton.setOnClickListener(new ClickActionHandler(item, binding, this, 29));
        // The lambda holds this card's item, and the listener is rebuilt on each bind.
        binding.secondaryButton.setOnClickListener(v -> listener.dismissNotification(item));
    }

    /** A plain amount ("1250", "899.5"); anything else counts as 0. */
    private static double amount(String text) {
        // Accepts only digits with an optional decimal part. A sign, a comma, spaces, a currency
        // symbol or a leading "." all give 0. For example, "899.5" gives 899.5 and "-5" gives 0.
        return text != null && text.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(text) : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final StudyMaterialDialogBinding binding;

        public ViewHolder(StudyMaterialDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Told when a marketing banner is dismissed.
     */
    public interface MarketingListener {
        /**
         * Called with the card's item when its secondary button is tapped.
         */
        void dismissNotification(MarketingNotification notification);
    }
}
