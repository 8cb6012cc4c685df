package app.adapter;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;

public class PricingPlansAdapter {

    /**
     * Told which pricing plan of a course was picked.
     */
    public interface PlanSelectionListener {
        void onPricingPlanSelected(CourseModel courseModel, CoursePricingPlansModel plan);
    }
}
