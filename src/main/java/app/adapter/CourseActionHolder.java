package app.adapter;

import com.tornevo.core.model.CourseModel;

public class CourseActionHolder {

    /**
     * The folder course grid's screen: the card taps of a course list, plus the grid's own
     * actions (an unavailable course, the whole list, search and reloading).
     */
    public interface Listener extends CourseAdapter2.CourseClickListener {
        void onCourseUnavailable(CourseModel course);

        void openCourseList();

        void onSearchTextChanged(String text);

        void reloadCourses();

        void onRefreshRequested();

        void onTryAgain();
    }
}
