/*
 * Handles a tap in the course's book selection bottom sheet. It resets one of the activity's
 * selection fields to 0, dismisses the sheet and continues with the course, passing null as the
 * second argument. The constructor used fixes which field is reset.
 */
package app.ui.listeners;

import android.view.View;

import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/*
Handles the choices of the book selection dialog for a course.
 */
public final class CourseDialogClickListener implements View.OnClickListener{
    public final int index;
    public final FolderNewCourseDetailActivity activity;
    public final BottomSheetDialog dialog;
    public final CourseModel course;


    /**
     * Argument order picks the action: passing the dialog first gives index 0, which resets
     * bookSelection.
     */
    public CourseDialogClickListener(BottomSheetDialog dialog, FolderNewCourseDetailActivity activity, CourseModel course) {
        this.index = 0;
        this.dialog = dialog;
        this.activity = activity;
        this.course = course;
    }
    /**
     * Passing the activity first gives index 1, which resets singleBookSelection instead.
     */
    public CourseDialogClickListener(FolderNewCourseDetailActivity activity, BottomSheetDialog dialog, CourseModel course) {
        this.index = 1;
        this.activity = activity;
        this.dialog = dialog;
        this.course = course;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                dialog.dismiss();
                activity.bookSelection = 0;
                activity.continueWithCourse(course, null);
                break;
            }
            default: {
                // This branch resets the field before dismissing, the reverse of case 0; both
                // branches end by calling continueWithCourse.
                activity.singleBookSelection = 0;
                dialog.dismiss();
                activity.continueWithCourse(course, null);
                break;
            }
        }
    }
}
