/*
 * Handles three kinds of course tap through one class, chosen by mode. Mode 0 opens the course,
 * mode 1 opens its options, and any other value shares it. The adapter's listener and its
 * dynamicLinkEnabled flag are read when the click happens, not when the handler is built.
 */
package app.adapter;

import android.view.View;

import app.interfaces.CourseListener;
import com.tornevo.core.model.AppLinkType;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;

public final class CourseClickListener implements View.OnClickListener {
    public final CourseAdapter2 adapter;
    public final CourseModel course;
    public final int mode;

    public CourseClickListener(CourseAdapter2 courseAdapter2, CourseModel courseModel, int mode) {
        this.mode = mode;
        this.adapter = courseAdapter2;
        this.course = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.adapter.listener.onCourseClick(this.course);
                return;
            case 1:
                this.adapter.listener.onCourseOptionClick(this.course);
                return;
            default:
                // Any mode other than 0 or 1 lands here. With dynamic links on, a DynamicLinkModel
                // built from the course id, name, FolderCourse type and thumbnail is shared;
                // otherwise only the course name is passed on.
                if (this.adapter.dynamicLinkEnabled) {
                    CourseListener listener = this.adapter.listener;
                    String id = this.course.getId();
                    String courseName = this.course.getCourseName();
                    AppLinkType type = AppLinkType.FolderCourse;
                    String courseThumbnail = this.course.getCourseThumbnail();
                    listener.shareLink(new DynamicLinkModel(id, courseName, type, courseThumbnail));
                } else {
                    this.adapter.listener.shareCourse(this.course.getCourseName());
                }
                return;
        }
    }
}
