package app.adapter;

import android.app.Activity;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;

import app.binding.CourseCardBinding;

/**
 * The new-style folder course list: the card opens the course's explore page, and the button
 * opens a bought course or goes to the host's buy flow.
 */
public class NewCourseAdapter extends CourseAdapter2 {
    public final Activity activity;
    /** True on the home screens, false on the folder course screens. */
    public final boolean fromHome;
    public final NewCourseClickListener newCourseListener;

    public NewCourseAdapter(Activity activity, CourseClickListener handler, boolean fromHome, NewCourseClickListener newCourseListener) {
        super(handler, true);
        this.activity = activity;
        this.fromHome = fromHome;
        this.newCourseListener = newCourseListener;
    }

    @Override
    protected void bind(CourseCardBinding binding, CourseModel course) {
        super.bind(binding, course);
        binding.cardView.setOnClickListener(v -> handler.openFolderCourseExplore(course));
        if (!"1".equals(course.getIsPaid())) {
            binding.actionButton.setOnClickListener(v -> newCourseListener.onBuyClicked(course));
        }
    }

    /**
     * The extra buttons of a new-style folder course card: detail, custom order and buy.
     */
    public interface NewCourseClickListener {
        default void openFolderCourseDetail(CourseModel course) {
        }

        default void onCustomOrderClick(CustomOrderModel order) {
        }

        default void onBuyClicked(CourseModel course) {
        }

        /** The buy button of the broker course. */
        default void onBrokerCourseClick() {
        }
    }
}
