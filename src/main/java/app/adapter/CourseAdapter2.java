package app.adapter;

import com.tornevo.core.model.CourseModel;

public class CourseAdapter2 {

    /**
     * The screen hosting a folder course list: a tap on a course, its contents tabs, its explore
     * or detail screen, the course chosen, and the open or buy button.
     */
    public interface CourseClickListener {
        void onCourseItemClick(CourseModel course);

        void openFolderCourseTabs(CourseModel course);

        void openFolderCourseExplore(CourseModel course);

        void onCourseSelected(CourseModel course);

        default void onCourseClick(CourseModel course) {
        }
    }
}
