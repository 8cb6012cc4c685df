package app.listener;

import com.tornevo.core.model.OfflineTestFormModel;

/**
 * Told when the offline test form has been posted, with the form that was sent.
 */
public interface FormSubmitListener {
    void onFormSubmitted(OfflineTestFormModel model);

    /** The post succeeded; only the form screen itself acts on it. */
    default void submitForm() {
    }
}
