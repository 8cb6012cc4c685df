package app.view;

import app.ui.listeners.FacultyListener;
import app.ui.listeners.FaqListener;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;

/**
 * The folder course detail screen: its FAQs and faculties, the buy buttons and a custom order.
 */
public interface CourseContentView extends FaqListener, FacultyListener {
    void onBuyNowClicked();

    void onCourseBuyClicked(CourseModel course);

    void onCustomOrder(CustomOrderModel order);
}
