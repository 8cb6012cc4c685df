/*
 * Renders the pricing plans of one CourseModel. It reads getPricingPlans() on every bind and count
 * instead of keeping a copy, so the course model's list is the data. Each row shows the plan's
 * title, the price formatted by AppUtils.formatPrice, and the validity. The click goes to a
 * PdfOptionClickListener built with the row binding, this adapter, the plan and kind 19. Through
 * the adapter it can reach the public courseModel and listener fields.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;

import app.pricing.PricingPlanItemBinding;
import app.ui.listeners.PdfOptionClickListener;
import app.util.AppUtils;

/** The pricing plans of a course; the plan tapped is handed to the listener (PdfOptionClickListener kind 19). */
public class PricingPlansAdapter extends RecyclerView.Adapter<PricingPlansAdapter.ViewHolder> {
    public final CourseModel courseModel;
    public final PlanSelectionListener listener;

    public PricingPlansAdapter(CourseModel courseModel, PlanSelectionListener listener) {
        this.courseModel = courseModel;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(PricingPlanItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the course's current plan list directly. The count comes from the
        // same list, so the two stay in step as long as changes to the list are notified.
        CoursePricingPlansModel plan = courseModel.getPricingPlans().get(position);
        holder.binding.planTitle.setText(plan.getTitle());
        holder.binding.planPrice.setText(AppUtils.formatPrice(plan.getPrice()));
        holder.binding.planValidity.setText(plan.getValidity());
        // A new listener per bind carries this bind's plan, so a recycled row never reports an
        // older plan.
        holder.itemView.setOnClickListener(new PdfOptionClickListener(holder.binding, this, plan, 19));
    }

    @Override
    public int getItemCount() {
        return courseModel.getPricingPlans().size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final PricingPlanItemBinding binding;

        public ViewHolder(PricingPlanItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Told which pricing plan of a course was picked.
     */
    public interface PlanSelectionListener {
        /**
         * The adapter's course comes with the plan, so the host need not keep its own reference to
         * the course.
         */
        void onPricingPlanSelected(CourseModel courseModel, CoursePricingPlansModel plan);
    }
}
