package app.ui.listeners;

import com.tornevo.core.model.FAQDataModel;

import java.util.List;

/**
 * Gets a course's FAQs from FAQViewModel.
 */
public interface FaqListener {
    void showFaqs(List<FAQDataModel> faqs);
}
