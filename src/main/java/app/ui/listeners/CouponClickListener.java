package app.ui.listeners;

import android.view.View;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;

/**
 * "Apply coupon" on the payment sheet of a Google Drive course: the coupon input opens in place of
 * the link. kind 13 serves GoogleDriveCourseActivity, any other TeacherDetailsActivity.
 */
public final class CouponClickListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public CouponClickListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 13) {
            GoogleDriveCourseActivity drive = (GoogleDriveCourseActivity) activity;
            drive.applyCoupon.setVisibility(View.GONE);
            drive.couponLayout.setVisibility(View.VISIBLE);
        } else {
            TeacherDetailsActivity teacher = (TeacherDetailsActivity) activity;
            teacher.applyCoupon.setVisibility(View.GONE);
            teacher.couponLayout.setVisibility(View.VISIBLE);
        }
    }
}
