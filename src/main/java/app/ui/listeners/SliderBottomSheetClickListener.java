/*
 * Click handler for a bottom sheet on SliderCourseActivity. Both actions dismiss the sheet and
 * call loadCourses with 0 as the first argument. Any action other than 0 also resets
 * selectedFilter to 0 first.
 */
package app.ui.listeners;

import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SliderBottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final SliderCourseActivity activity;
    public final BottomSheetDialog dialog;

    public SliderBottomSheetClickListener(SliderCourseActivity sliderCourseActivity, BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.activity = sliderCourseActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                this.dialog.dismiss();
                // Action 0 passes 0 as the second argument without changing selectedFilter.
                this.activity.loadCourses(0, 0, null);
                break;
            }
            default: {
                SliderCourseActivity activity = this.activity;
                // The reset comes before the call, so loadCourses receives 0 through
                // selectedFilter.
                activity.selectedFilter = 0;
                this.dialog.dismiss();
                activity.loadCourses(0, activity.selectedFilter, null);
                break;
            }
        }
    }
}
