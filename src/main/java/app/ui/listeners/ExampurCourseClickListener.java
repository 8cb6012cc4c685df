package app.ui.listeners;

import android.view.View;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A unified ClickListener for handling course opening options.
 * mode 0: reset the selected position, dismiss the sheet and open the course
 * any other mode: dismiss the sheet and open the course
 */
public final class ExampurCourseClickListener implements View.OnClickListener {
    public final int mode;
    public final ExampurStyleCourseActivity activity;
    public final BottomSheetDialog dialog;
    public final CourseModel course;

    public ExampurCourseClickListener(ExampurStyleCourseActivity activity, BottomSheetDialog dialog, CourseModel course, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Here mode 0 resets activity.selectedPosition to 0 before opening. This is the
            // reverse of MainCourseClickListener, where mode 0 skips the reset.
            case 0:
                activity.selectedPosition = 0;
                dialog.dismiss();
                activity.openCourse(course, 0, activity.selectedPosition, null);
                break;
            default:
                // Both branches open the course with position 0; only mode 0 also changes the
                // stored field.
                dialog.dismiss();
                activity.openCourse(course, 0, 0, null);
                break;
        }
    }
}
