package app.listener;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * A screen that lists courses from CourseViewModel: the list, its refresh, no network, the main
 * menu and the chosen course. The home screens also take the featured courses through it.
 */
public interface AllCoursesView {
    void showCourses(List<CourseModel> courses);

    void onCoursesLoaded(List<CourseModel> courses);

    void showNoNetwork();

    void openMainMenu();

    void onCourseSelected(CourseModel course);

    default void showFeaturedCourses(List<? extends CourseModel> courses) {
    }

    default void showFolderCourses(List<? extends CourseModel> courses) {
    }

    /** The list is being loaded again. */
    default void refreshCourses() {
    }

    default void showToast(String message) {
    }

    /** The list's loading indicator goes away. */
    default void hideLoading() {
    }
}
