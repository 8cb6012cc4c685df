package app.callback;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllTopicModel;

import java.util.List;

/**
 * Receives a subject's topics and concepts as RecordedViewModel loads them, or the error.
 */
public interface RecordedSubjectCallback {
    void onTopicsLoaded(List<AllTopicModel> topics);

    void onConceptsLoaded(List<AllConceptModel> concepts);

    void showError(String error);
}
