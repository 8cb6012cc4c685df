package app.adapter;

import com.tornevo.core.model.CourseModel;

public class CourseAdapter {

    /**
     * Told which folder of a horizontal home filter list was tapped.
     */
    public interface CourseItemListener {
        void onCourseClicked(CourseModel course);
    }
}
