package app.adapter;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;

public class NewCourseAdapter {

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
