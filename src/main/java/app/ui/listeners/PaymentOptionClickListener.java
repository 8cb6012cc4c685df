/*
 * A tap closes the payments dialog of whichever screen built the listener, then sends an order
 * made from the course, its item type and the item id to the activity's payment view model, which
 * starts the checkout.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.OrderModel;
import com.tornevo.core.viewmodel.MainPaymentViewModel;

/**
 * The gateway row of a Google Drive course's payment sheet: the sheet closes and the course (item
 * type 6) is ordered and paid through the checkout. kind 0 serves GoogleDriveCourseActivity, any
 * other TeacherDetailsActivity.
 */
public final class PaymentOptionClickListener implements View.OnClickListener {
    private static final int GOOGLE_DRIVE_COURSE = 6;
    public final Activity activity;
    public final int itemId;
    public final GoogleDriveCourseModel course;
    public final int kind;

    public PaymentOptionClickListener(Activity activity, int itemId, String title, GoogleDriveCourseModel course,
                                      GoogleDriveCourseActivity driveActivity, int kind) {
        this.activity = activity;
        this.itemId = itemId;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The cast must match the screen that built this listener: a kind of 0 on a
        // TeacherDetailsActivity throws ClassCastException.
        if (kind == 0) {
            ((GoogleDriveCourseActivity) activity).paymentsDialog.dismiss();
        } else {
            ((TeacherDetailsActivity) activity).paymentsDialog.dismiss();
        }
        // The provider is scoped to the activity, so any other code of the same activity that asks
        // for MainPaymentViewModel gets this same instance.
        new ViewModelProvider((ViewModelStoreOwner) activity).get(MainPaymentViewModel.class)
                .initiatePayment(activity, new OrderModel(course, GOOGLE_DRIVE_COURSE, itemId));
    }
}
