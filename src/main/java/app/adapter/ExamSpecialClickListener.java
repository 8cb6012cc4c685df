package app.adapter;

import com.tornevo.core.model.ExamSpecialModel;

/**
 * Told which special exam was tapped.
 */
public interface ExamSpecialClickListener {
    void onExamSpecialClick(ExamSpecialModel exam);
}
