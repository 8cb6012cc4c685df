package app.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.MyCourseStudyModel;

import java.util.List;

/**
 * Receives a course's free content as RecordedViewModel loads it.
 */
public interface StudyItemsListener {
    void showRecords(List<AllRecordModel> records);

    void onRecordsExtra(List<AllRecordModel> records);

    void onStudyItemsLoaded(List<MyCourseStudyModel> items);

    void setRefreshing(boolean isRefreshing);

    void onMessage(String message);
}
