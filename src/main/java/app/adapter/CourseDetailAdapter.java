package app.adapter;

import com.tornevo.core.model.CourseModel;

/** The course cards of a course detail list; a card's buy button tells the listener the course bought. */
public final class CourseDetailAdapter {
    public interface PurchaseListener {
        void onPurchase(CourseModel course, String courseId, String itemType);
    }

    public final PurchaseListener listener;

    public CourseDetailAdapter(PurchaseListener listener) {
        this.listener = listener;
    }
}
