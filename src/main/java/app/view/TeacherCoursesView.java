package app.view;

import com.tornevo.core.model.TeacherPaidCourseModel;

import java.util.List;

/**
 * Lists a teacher's paid courses and takes the one chosen.
 */
public interface TeacherCoursesView {
    void showTeacherPaidCourses(List<TeacherPaidCourseModel> courses);

    void onTeacherCourseSelected(TeacherPaidCourseModel course);
}
