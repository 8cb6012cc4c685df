/*
 * Handles taps on the options of a course bottom sheet in ExampurStyleCourseActivity, and the
 * action passed to the constructor picks the branch. Action 0 marks a book as selected, closes the
 * sheet and opens AddressFragment with the course details packed in a Bundle. Any other action
 * closes the sheet and hands the course straight to proceedToPayment. The activity, dialog and
 * model are kept as given and only read when the click arrives.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.AddressFragment;
import app.util.AppUtils;

import java.util.Objects;

public final class CourseOptionClickListener3 implements View.OnClickListener {
    public final ExampurStyleCourseActivity activity;
    public final BottomSheetDialog dialog;
    public final CourseModel model;

    public CourseOptionClickListener3(ExampurStyleCourseActivity activity, BottomSheetDialog dialog, CourseModel model, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
        this.model = model;
    }

    public final int action;

    public final void onClick(View view) {
        switch(action) {
            case 0:
                {
                    ExampurStyleCourseActivity activity = this.activity;
                    AppCompatDialog style = this.dialog;
                    CourseModel model = this.model;
                    // Set before the Bundle is built, because the value 1 is read back from the
                    // activity into the isBookSelected extra.
                    activity.isBookSelected = 1;
                    style.dismiss();
                    Bundle bundle = new Bundle();
                    // Integer.parseInt throws NumberFormatException when the course id is not a
                    // plain integer. So "42" becomes 42, but "abc" stops the branch after the
                    // dialog has already been dismissed.
                    bundle.putInt("id", Integer.parseInt(model.getId()));
                    bundle.putInt("itemType", 1);
                    bundle.putInt("isBookSelected", activity.isBookSelected);
                    bundle.putString("courseName", model.getCourseName());
                    bundle.putString("amount", AppUtils.getPriceWithGst(model));
                    bundle.putSerializable("courseModel", model);
                    bundle.putString("activity", "ExampurStyleCourseActivity");
                    Fragment addressFragment = new AddressFragment();
                    addressFragment.setArguments(bundle);
                    activity.openFragment(addressFragment);
                    break;
                }
            default:
                {
                    ExampurStyleCourseActivity this_$receiver = this.activity;
                    AppCompatDialog $alertDialog = this.dialog;
                    CourseModel model = this.model;
                    int staticCode = ExampurStyleCourseActivity.staticCode;
                    Objects.requireNonNull(this_$receiver);
                    $alertDialog.dismiss();
                    // This path skips the address step and leaves isBookSelected unchanged.
                    this_$receiver.proceedToPayment(model, 1, 0, null);
                    break;
                }
        }
    }
}
