/*
 * Handles taps on a course detail screen, with caseId choosing the action: 0 runs a buy flow and
 * any other value opens the course's tab-contents screen. The buy flow checks the payment flag,
 * logs an optional analytics event and checks the price before it calls the activity's buyCourse.
 * Every read of the activity's courseModel throws UninitializedPropertyAccessException while that
 * field is null, so the buy flow must not run before the activity has set it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.model.CourseModel;
import com.facebook.appevents.AppEventsLogger;
import com.kiran.guruji.R;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * caseId is final, so an instance performs the same action on every tap; target is the activity
 * that is read and driven.
 */
public final class FolderCourseClickListener2 implements View.OnClickListener {
    public final int caseId;
    public final FolderCourseDetailActivity target;

    public FolderCourseClickListener2(FolderCourseDetailActivity folderCourseDetailActivity, int caseId) {
        this.caseId = caseId;
        this.target = folderCourseDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.caseId;
        FolderCourseDetailActivity folderCourseDetailActivity = this.target;
        switch (mode) {
            case 0:
                CourseModel courseModel = folderCourseDetailActivity.courseModel;
                if (courseModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                // Payment is blocked only when allowPayment is present and exactly "0"; null or
                // empty lets the flow continue, as does any other value such as "1".
                if (!AppUtils.isNullOrEmpty(courseModel.getAllowPayment())) {
                    CourseModel courseModel2 = folderCourseDetailActivity.courseModel;
                    if (courseModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                        throw null;
                    }
                    if (Intrinsics.areEqual(courseModel2.getAllowPayment(), "0")) {
                        Toast.makeText(folderCourseDetailActivity, "Payment is disabled for this Course", 0).show();
                        return;
                    }
                }
                // The logger exists only when all three Facebook string resources are non-empty;
                // otherwise the event is skipped but the purchase still proceeds.
                AppEventsLogger analyticsLogger = null;
                if (!AppUtils.isNullOrEmpty(AppUtils.getString(R.string.facebook_app_id)) && !AppUtils.isNullOrEmpty(AppUtils.getString(R.string.fb_login_protocol_scheme)) && !AppUtils.isNullOrEmpty(AppUtils.getString(R.string.facebook_client_token))) {
                    Appx appx = Appx.instance;
                    analyticsLogger = AppEventsLogger.newLogger(appx);
                }
                Bundle bundle = new Bundle();
                CourseModel courseModel3 = folderCourseDetailActivity.courseModel;
                if (courseModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                bundle.putString("id", courseModel3.getId());
                bundle.putString("type", "Course");
                CourseModel courseModel4 = folderCourseDetailActivity.courseModel;
                if (courseModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                bundle.putString("title", courseModel4.getCourseName());
                if (analyticsLogger != null) {
                    analyticsLogger.logEvent("BUY_NOW_CLICKED_COURSE", bundle);
                }
                CourseModel courseModel5 = folderCourseDetailActivity.courseModel;
                if (courseModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                // Integer.parseInt needs a whole number, so "499" works while "499.00" or ""
                // throws NumberFormatException and ends the click.
                String str = courseModel5.getPrice();
                // A negative price blocks the purchase only when isPaid prints as "0": price "-1"
                // with isPaid 0 shows price_invalid, "-1" with isPaid 1 reaches buyCourse, and
                // "499" skips this check.
                if (Integer.parseInt(str) < 0) {
                    CourseModel courseModel6 = folderCourseDetailActivity.courseModel;
                    if (courseModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                        throw null;
                    }
                    if (Intrinsics.areEqual("0", courseModel6.getIsPaid().toString())) {
                        Toast.makeText(folderCourseDetailActivity, AppUtils.getString(R.string.price_invalid), 0).show();
                        return;
                    }
                }
                folderCourseDetailActivity.buyCourse();
                return;
            // Every caseId other than 0 opens FolderCourseTabContentsActivity with no extras.
            default:
                folderCourseDetailActivity.startActivity(new Intent(folderCourseDetailActivity, FolderCourseTabContentsActivity.class));
                return;
        }
    }
}
