package v3;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * Gets a page of free folder courses from FolderCourseViewModel.
 */
public interface CourseSelectionCallback {
    void showCourses(List<? extends CourseModel> courses);
}
