package app.ui;

import android.content.Context;

/** The course tabs' request button: the course and the screen the request form opens on. */
public final class CourseTabsHolder {
    public final String courseId;
    public final Context navigationHost;

    public CourseTabsHolder(String courseId, Context navigationHost) {
        this.courseId = courseId;
        this.navigationHost = navigationHost;
    }
}
