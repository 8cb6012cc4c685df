package app.interfaces;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;

/**
 * The host of a course row in CourseAdapter2: open, options, share and buy.
 */
public interface CourseListener {
    void onCourseClick(CourseModel course);

    void onCourseOptionClick(CourseModel course);

    void onCourseSelected(CourseModel course);

    void shareCourse(String courseName);

    void shareLink(DynamicLinkModel dynamicLink);

    void buyCourse(CourseModel course, String courseId, String itemType);
}
