package app.listener;

import com.tornevo.core.model.TestimonialsDataModel;

import java.util.List;

/**
 * Shows the testimonials the repository fetched.
 */
public interface TestimonialView {
    void showTestimonials(List<TestimonialsDataModel> testimonials);
}
