package app.adapter;

import com.tornevo.core.model.CourseModel;

/** A folder row of a course list; tapping it tells the listener the folder chosen. */
public final class CourseFolderHolder {
    public interface Listener {
        void onFolderSelected(CourseModel folder);
    }

    public final Listener listener;

    public CourseFolderHolder(Listener listener) {
        this.listener = listener;
    }
}
