package app.ui.listeners;

import app.view.DiscountListener;
import com.tornevo.core.model.CourseModel;

/**
 * The video course detail screen: the selected course, its featured discounts, the payment form,
 * messages and closing the screen.
 */
public interface CourseDetailListener extends DiscountListener {
    void onCourseLoaded(CourseModel course);

    void showPaymentForm();

    void showToast(String message);

    void close();
}
