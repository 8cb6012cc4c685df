/*
 * Turns a tap on a course option in a bottom sheet into one of two navigations on the main
 * activity, chosen by the action code fixed at construction. Action 0 closes the sheet and opens
 * the course item directly. Any other code marks a book as selected, closes the sheet and loads an
 * address form given the course id, name, price with tax and the model itself. The activity,
 * dialog and model are held for the listener's lifetime and read on every click.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.AddressFragment;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.AppUtils;

public final class CourseOptionClickListener2 implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetDialog dialog;
    public final CourseModel model;
    /**
     * Selects the branch in onClick: 0 opens the course, and every other value starts the address
     * flow.
     */
    public final int action;

    public CourseOptionClickListener2(MainActivity activity, BottomSheetDialog dialog, CourseModel model, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                MainActivity activity = this.activity;
                BottomSheetDialog dialog = this.dialog;
                CourseModel model = this.model;
                dialog.dismiss();
                activity.openCourseItem(model, 1, 0, null);
                return;
            }
            default: {
                MainActivity activity = this.activity;
                BottomSheetDialog dialog = this.dialog;
                CourseModel model = this.model;
                // The flag is set on the activity before it is copied into the bundle, so the
                // activity and the address screen see the same value.
                activity.isBookSelected = 1;
                dialog.dismiss();
                Bundle bundle = new Bundle();
                // parseInt throws NumberFormatException if the model's id is not a decimal
                // integer; the dialog has already been dismissed by then, but no fragment is
                // loaded.
                bundle.putInt("id", Integer.parseInt(model.getId()));
                bundle.putInt("itemType", 1);
                bundle.putInt("isBookSelected", activity.isBookSelected);
                bundle.putString("courseName", model.getCourseName());
                bundle.putString("amount", AppUtils.getPriceWithGst(model));
                bundle.putString("activity", "MainActivity");
                bundle.putSerializable("courseModel", model);
                Fragment addressFragment = new AddressFragment();
                addressFragment.setArguments(bundle);
                activity.loadFragment(addressFragment);
            }
        }
    }
}
