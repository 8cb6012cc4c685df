package app.listener;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * Gets folder courses from FolderCourseViewModel: a page of courses and the three home filter
 * sections, each shown as a horizontal or a vertical list.
 */
public interface FolderCourseListener {
    void onCoursesLoaded(List<? extends CourseModel> courses, int page);

    void showFolderFilterOne(List<? extends CourseModel> courses, boolean horizontal);

    void showFolderFilterTwo(List<? extends CourseModel> courses, boolean horizontal);

    void showFolderFilterThree(List<? extends CourseModel> courses, boolean horizontal);

    default void onCourseUpdated(CourseModel course) {
    }
}
