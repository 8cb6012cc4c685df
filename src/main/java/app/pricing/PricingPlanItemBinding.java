/*
 * Inflates the pricing_plan_item layout and keeps direct references to its root and three text
 * views, so an adapter can fill a plan without repeated lookups.
 */
package app.pricing;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kiran.guruji.R;

/** One pricing plan of a course (pricing_plan_item): its name, price and validity. */
public final class PricingPlanItemBinding {
    public final LinearLayout root;
    public final TextView planTitle;
    public final TextView planPrice;
    public final TextView planValidity;

    /**
     * Each child is found by id under the root; a layout lacking one of these ids leaves that
     * field null.
     */
    private PricingPlanItemBinding(LinearLayout root) {
        this.root = root;
        planTitle = root.findViewById(R.id.plan_title);
        planPrice = root.findViewById(R.id.plan_price);
        planValidity = root.findViewById(R.id.plan_validity);
    }

    /**
     * The view is not attached here, so the caller adds the root itself. The parent only supplies
     * layout parameters, and the layout's root must be a LinearLayout for the cast to hold.
     */
    public static PricingPlanItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new PricingPlanItemBinding((LinearLayout) inflater.inflate(R.layout.pricing_plan_item, parent, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
