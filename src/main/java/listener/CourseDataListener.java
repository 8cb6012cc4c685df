package listener;

import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FeedDataModel;

import java.util.List;

/**
 * The finance home's course data: counselling sessions, feed posts and course updates.
 */
public interface CourseDataListener {
    void onCounsellingLoaded(List<CounsellingDataModel> sessions);

    void onFeedLoaded(List<FeedDataModel> posts);

    void onSectionEmpty();

    void onListUpdated();

    void onCourseDownloaded(CourseModel course);
}
