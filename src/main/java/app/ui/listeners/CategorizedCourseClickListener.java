/*
 * Reacts to the two buttons of a course purchase bottom sheet on the categorized course screen.
 * Kind 0 dismisses the sheet and starts payment for the course with two zeros and a null. Any
 * other kind marks a book as selected, dismisses the sheet and opens an address form fragment.
 * That fragment is seeded with the course's id, name, the amount from AppUtils.getPriceWithGst and
 * the model itself. The activity, dialog and course are fixed at construction and shared by both
 * branches.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import app.util.AppUtils;
import app.ui.AddressFragment;

public final class CategorizedCourseClickListener implements View.OnClickListener {
    public final int kind;
    public final CategorizedCourseActivity activity;
    public final BottomSheetDialog dialog;
    public final CourseModel courseModel;

    public CategorizedCourseClickListener(CategorizedCourseActivity categorizedCourseActivity, BottomSheetDialog bottomSheetDialog, CourseModel courseModel, int i) {
        this.kind = i;
        this.activity = categorizedCourseActivity;
        this.dialog = bottomSheetDialog;
        this.courseModel = courseModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CategorizedCourseActivity categorizedCourseActivity = this.activity;
                BottomSheetDialog bottomSheetDialog = this.dialog;
                CourseModel courseModel = this.courseModel;
                Objects.requireNonNull(categorizedCourseActivity);
                bottomSheetDialog.dismiss();
                // The two zeros and the null are passed as they stand; what they select is decided
                // inside startPayment.
                categorizedCourseActivity.startPayment(courseModel, 0, 0, null);
                return;
            default:
                CategorizedCourseActivity categorizedCourseActivity2 = this.activity;
                BottomSheetDialog bottomSheetDialog2 = this.dialog;
                CourseModel courseModel2 = this.courseModel;
                // The flag is set on the activity before the bundle is built, so the fragment's
                // isBookSelected argument is always 1 and the activity's field keeps 1 afterwards.
                categorizedCourseActivity2.isBookSelected = 1;
                bottomSheetDialog2.dismiss();
                Bundle bundle = new Bundle();
                // Integer.parseInt turns an id like "42" into 42, but throws NumberFormatException
                // on an empty or non-decimal id. That happens after the sheet is dismissed and
                // before any fragment is shown.
                bundle.putInt("id", Integer.parseInt(courseModel2.getId()));
                bundle.putInt("itemType", 1);
                bundle.putInt("isBookSelected", categorizedCourseActivity2.isBookSelected);
                bundle.putString("courseName", courseModel2.getCourseName());
                bundle.putString("amount", AppUtils.getPriceWithGst(courseModel2));
                bundle.putSerializable("courseModel", courseModel2);
                // The fragment receives the caller's name as a plain string along with the other
                // arguments.
                bundle.putString("activity", "CategorizedCourseActivity");
                AddressFragment addressFragment = new AddressFragment();
                addressFragment.setArguments(bundle);
                categorizedCourseActivity2.showFragment(addressFragment);
                return;
        }
    }
}
