/*
 * Reads the coupon text from the activity that kind selects and refuses a blank code with a toast.
 * Otherwise it builds a DiscountRequestModel and hands it to that activity's discountViewModel,
 * passing the activity itself as the callback.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.kiran.guruji.R;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;

/**
 * Submits the coupon typed on the payment sheet of a Google Drive course for the item; the screen
 * is told the discount. kind 1 serves GoogleDriveCourseActivity, any other TeacherDetailsActivity.
 */
public final class CouponSubmitClickListener implements View.OnClickListener {
    public final Object activity;
    public final int itemType;
    public final int itemId;
    public final int kind;

    public CouponSubmitClickListener(Object activity, int itemType, int itemId, int kind) {
        this.activity = activity;
        this.itemType = itemType;
        this.itemId = itemId;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind must match the activity's real class, or the cast throws ClassCastException.
        String couponCode = kind == 1 ? ((GoogleDriveCourseActivity) activity).couponText.getText().toString()
                : ((TeacherDetailsActivity) activity).couponText.getText().toString();
        // Text made only of spaces also counts as empty, but when the code is not blank the
        // untrimmed text is what gets sent.
        if (couponCode.trim().isEmpty()) {
            Toast.makeText(view.getContext(), R.string.coupon_alert, Toast.LENGTH_SHORT).show();
            return;
        }
        // The second field stays empty. Item type and id go as decimal strings, so itemType 3 and
        // itemId 42 become "3" and "42".
        DiscountRequestModel request = new DiscountRequestModel(couponCode, "", String.valueOf(itemType), String.valueOf(itemId));
        if (kind == 1) {
            GoogleDriveCourseActivity drive = (GoogleDriveCourseActivity) activity;
            drive.discountViewModel.discount(drive, request);
        } else {
            TeacherDetailsActivity teacher = (TeacherDetailsActivity) activity;
            teacher.discountViewModel.discount(teacher, request);
        }
    }
}
