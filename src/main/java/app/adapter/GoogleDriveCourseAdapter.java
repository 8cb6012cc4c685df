package app.adapter;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;

/**
 * The Google Drive courses: a bought one opens, any other opens its payment sheet on the drive
 * course screen or, from a teacher's page, on that page.
 */
public final class GoogleDriveCourseAdapter {
    public final GoogleDriveCourseActivity activity;
    public final TeacherDetailsActivity teacherDetailsActivity;
    public final boolean fromTeacherDetails;

    public GoogleDriveCourseAdapter(GoogleDriveCourseActivity activity, TeacherDetailsActivity teacherDetailsActivity, boolean fromTeacherDetails) {
        this.activity = activity;
        this.teacherDetailsActivity = teacherDetailsActivity;
        this.fromTeacherDetails = fromTeacherDetails;
    }
}
