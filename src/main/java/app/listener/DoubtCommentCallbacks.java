package app.listener;

import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import java.util.List;

/**
 * A doubts screen fed by CustomDoubtsViewModel: doubts, exams, teachers, comments, deletes and
 * posting a doubt or comment with its uploaded image and audio.
 */
public interface DoubtCommentCallbacks {
    void showDoubts(List<DoubtListDataModel> doubts);

    void showExams(List<DoubtExamDataModel> exams);

    void showTeachers(List<TeacherModel> teachers);

    void showComments(List<DoubtCommentDataModel> comments);

    void onDoubtDeleted(boolean deleted);

    void submitDoubt(String imageUrl, String audioUrl);

    default void refreshDoubts() {
    }
}
