/*
 * Handles two kinds of click on the folder course detail screen, both driven by the activity's
 * course model. Kind 0 checks the payment flag. It either saves the course as JSON under
 * COURSE_INSTALLMENT_MODEL and opens the installment screen, or shows a toast. Any other kind
 * either opens the tab contents screen directly or first shows a dialog through showAadharDialog.
 * That choice depends on the course's getIsAadharMandatory flag and an AppConfig setting. Each
 * read of the course model throws UninitializedPropertyAccessException if the activity has not set
 * it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.model.CourseModel;
import com.google.gson.Gson;

import app.util.AppUtils;
import app.ui2.AppConfig;
import kotlin.jvm.internal.Intrinsics;

public final class FolderCourseClickListener implements View.OnClickListener {
    public final int kind;

    public final FolderCourseDetailActivity activity;

    public FolderCourseClickListener(FolderCourseDetailActivity folderCourseDetailActivity, int i) {
        this.kind = i;
        this.activity = folderCourseDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FolderCourseDetailActivity folderCourseDetailActivity = this.activity;
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity, "this$0");
                // The model is re-read from the activity at each use rather than kept in this
                // local, which is why every later use is checked again.
                CourseModel courseModel = folderCourseDetailActivity.courseModel;
                if (courseModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                } else if (AppUtils.isNullOrEmpty(courseModel.getAllowPayment()) || !Intrinsics.areEqual(folderCourseDetailActivity.courseModel.getAllowPayment(), "0")) {
                    SharedPreferences.Editor edit = folderCourseDetailActivity.sharedPreferences.edit();
                    Gson gson = new Gson();
                    CourseModel courseModel2 = folderCourseDetailActivity.courseModel;
                    if (courseModel2 != null) {
                        // The course reaches the installment screen only through this preference;
                        // the intent carries no extras.
                        edit.putString("COURSE_INSTALLMENT_MODEL", gson.toJson(courseModel2)).apply();
                        folderCourseDetailActivity.startActivity(new Intent(folderCourseDetailActivity, CourseInstallmentActivity.class));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                } else {
                    Toast.makeText(folderCourseDetailActivity, "Payment is disabled for this Course", 0).show();
                    return;
                }
            default:
                FolderCourseDetailActivity folderCourseDetailActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity2, "this$0");
                CourseModel courseModel3 = folderCourseDetailActivity2.courseModel;
                if (courseModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                } else if (AppUtils.isNullOrEmpty(courseModel3.getIsAadharMandatory())) {
                    folderCourseDetailActivity2.startActivity(new Intent(folderCourseDetailActivity2, FolderCourseTabContentsActivity.class));
                } else if (!Intrinsics.areEqual(folderCourseDetailActivity2.courseModel.getIsAadharMandatory(), "1")) {
                    folderCourseDetailActivity2.startActivity(new Intent(folderCourseDetailActivity2, FolderCourseTabContentsActivity.class));
                } else if (AppConfig.isAadhaarCheckOnViewCourse()) {
                    CourseModel courseModel4 = folderCourseDetailActivity2.courseModel;
                    if (courseModel4 != null) {
                        // The contents screen is not started on this path; what follows is left to
                        // showAadharDialog.
                        folderCourseDetailActivity2.showAadharDialog(courseModel4);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                } else {
                    folderCourseDetailActivity2.startActivity(new Intent(folderCourseDetailActivity2, FolderCourseTabContentsActivity.class));
                }
        }
    }
}
