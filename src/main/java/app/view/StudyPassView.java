package app.view;

import com.tornevo.core.model.StudyPassDataModel;

import java.util.List;

/**
 * The study pass screen fed by StudyPassViewModel.
 */
public interface StudyPassView {
    void showPurchasedTeachers(List<StudyPassDataModel> teachers);
}
