package app.adapter;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.MyCourseStudyModel;

import java.util.List;

public class RecordedSubjectAdapter {

    /**
     * The subjects screen: receives a course's subjects and records for the list it shows.
     */
    public interface RecordedSubjectClickListener {
        void onRecordsLoaded(List<MyCourseStudyModel> subjects);

        void onAllRecordsLoaded(List<AllRecordModel> records);

        void onRecordsUpdated(List<AllRecordModel> records);

        void setRefreshing2(boolean isRefreshing);
    }
}
