package app.listener;

import com.tornevo.core.model.DiscountModel;

/**
 * The screen a payment sheet was opened from; told the result of a coupon applied there.
 */
public interface CourseView {
    void onDiscountApplied(DiscountModel discount);
}
