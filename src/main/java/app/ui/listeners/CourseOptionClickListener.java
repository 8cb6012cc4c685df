/*
 * Handles a click on one of two purchase options in a course bottom sheet. The constructor fixes
 * which option this instance stands for, and onClick dismisses the sheet and starts payment on the
 * activity. Both branches take the price from the activity's selectedCourse and multiply it by
 * 100. Both build a PaymentDetailsModel from this listener's own CourseModel. The branches differ
 * in which course supplies the id and name, and in which option flag they set on the activity
 * before passing both flags to initiatePayment.
 */
package app.ui.listeners;

import android.view.View;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CourseOptionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 runs the first option and any other value runs the default
     * one.
     */
    public final int caseIndex;
    public final FitAppSliderCourseActivity activity;
    public final BottomSheetDialog dialog;
    public final CourseModel courseModel;

    public CourseOptionClickListener(FitAppSliderCourseActivity fitAppSliderCourseActivity, BottomSheetDialog bottomSheetDialog, CourseModel model, int index) {
        this.caseIndex = index;
        this.activity = fitAppSliderCourseActivity;
        this.dialog = bottomSheetDialog;
        this.courseModel = model;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                FitAppSliderCourseActivity fitAppSliderCourseActivity = this.activity;
                CourseModel model = this.courseModel;
                // The flag is written on the activity before the call, so the same value is read
                // back as the sixth argument. A price string "499" becomes 49900, and
                // Integer.parseInt throws NumberFormatException on a value such as "499.50".
                fitAppSliderCourseActivity.secondaryOptionFlag = 0;
                this.dialog.dismiss();
                fitAppSliderCourseActivity.initiatePayment(Integer.parseInt(model.getId()), 1, model.getCourseName(),
                        Integer.parseInt(fitAppSliderCourseActivity.selectedCourse.getPrice()) * 100, 0,
                        fitAppSliderCourseActivity.secondaryOptionFlag,
                        new PaymentDetailsModel(model.getPriceKicker(), model.getPriceWithoutGst(),
                                model.getCourseThumbnail()));
                return;
            }
            default: {
                FitAppSliderCourseActivity fitAppSliderCourseActivity = this.activity;
                CourseModel model = this.courseModel;
                this.dialog.dismiss();
                // primaryOptionFlag is set to 1 and passed together with whatever
                // secondaryOptionFlag the activity holds at this moment. If case 0 ran earlier,
                // that flag is 0.
                fitAppSliderCourseActivity.primaryOptionFlag = 1;
                fitAppSliderCourseActivity.initiatePayment(
                        Integer.parseInt(fitAppSliderCourseActivity.selectedCourse.getId()), 1,
                        fitAppSliderCourseActivity.selectedCourse.getCourseName(),
                        Integer.parseInt(fitAppSliderCourseActivity.selectedCourse.getPrice()) * 100,
                        fitAppSliderCourseActivity.primaryOptionFlag, fitAppSliderCourseActivity.secondaryOptionFlag,
                        new PaymentDetailsModel(model.getPriceKicker(), model.getPriceWithoutGst(),
                                model.getCourseThumbnail()));
                return;
            }
        }
    }
}
