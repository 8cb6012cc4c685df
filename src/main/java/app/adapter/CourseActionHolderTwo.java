package app.adapter;

import com.tornevo.core.model.CourseModel;

public class CourseActionHolderTwo {

    /**
     * Told which sub-course was tapped.
     */
    public interface CourseActionListener {
        void openCourse(CourseModel course);
    }
}
