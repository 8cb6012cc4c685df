package app.view;

import com.tornevo.core.model.FeaturedDiscountDataModel;

import java.util.List;

/**
 * Gets a course's featured discounts and is told which one was picked in FeaturedDiscountAdapter.
 */
public interface DiscountListener {
    void showFeaturedDiscounts(List<FeaturedDiscountDataModel> discounts);

    void onFeaturedDiscountSelected(FeaturedDiscountDataModel discount);
}
