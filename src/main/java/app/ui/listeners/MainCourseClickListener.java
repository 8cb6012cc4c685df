package app.ui.listeners;

import android.view.View;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A unified ClickListener for the course bottom sheet in MainActivity.
 * mode 0: dismiss the sheet and open the course
 * any other mode: reset the selected position, dismiss the sheet and open the course
 */
public final class MainCourseClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final BottomSheetDialog dialog;
    public final CourseModel course;

    public MainCourseClickListener(MainActivity activity, BottomSheetDialog dialog, CourseModel course, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.course = course;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Both modes dismiss the sheet before opening the course, and both pass position
                // 0.
                dialog.dismiss();
                activity.openCourse(course, 0, 0, null);
                break;
            default:
                // Only this branch also writes 0 into activity.selectedPosition, so later reads of
                // that field see the reset.
                activity.selectedPosition = 0;
                dialog.dismiss();
                activity.openCourse(course, 0, activity.selectedPosition, null);
                break;
        }
    }
}
