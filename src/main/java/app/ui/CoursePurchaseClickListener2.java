/*
 * Handles clicks for two buttons of FolderCourseDetailFragment, and the int given at construction
 * picks the action. Kind 0 saves a purchase notification built from the fragment's current course
 * and then calls startPurchase with that course. Any other kind checks whether payment is allowed
 * for the course. If it is, the kind stores the course as JSON in preferences and opens
 * CourseInstallmentActivity. Both paths read the fragment's courseModel field, which must be set
 * before a click, or an uninitialized-property exception naming courseModel is thrown.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class CoursePurchaseClickListener2 implements View.OnClickListener {
    /**
     * 0 selects the notification-and-purchase path; every other value runs the installment path in
     * the default branch.
     */
    public final int kind;
    public final app.ui.FolderCourseDetailFragment owner;

    public CoursePurchaseClickListener2(app.ui.FolderCourseDetailFragment folderCourseDetailFragment, int i) {
        this.kind = i;
        this.owner = folderCourseDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                app.ui.FolderCourseDetailFragment folderCourseDetailFragment = this.owner;
                int i = app.ui.FolderCourseDetailFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(folderCourseDetailFragment, "this$0");
                FragmentActivity requireActivity = folderCourseDetailFragment.getActivity();
                // courseModel is read again from the fragment before each getter. A null at any
                // read ends the click with an UninitializedPropertyAccessException, and in that
                // case no notification is saved and no purchase starts.
                CourseModel courseModel = folderCourseDetailFragment.courseModel;
                String str = "courseModel";
                if (courseModel != null) {
                    String courseName = courseModel.getCourseName();
                    // Name, id, thumbnail and test-series id are checked and throw
                    // NullPointerException when null. Price, price without GST and MRP are passed
                    // on unchecked, so they may be null in the notification.
                    Intrinsics.checkNotNullExpressionValue(courseName, "getCourseName(...)");
                    CourseModel courseModel2 = folderCourseDetailFragment.courseModel;
                    if (courseModel2 != null) {
                        String id = courseModel2.getId();
                        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                        CourseModel courseModel3 = folderCourseDetailFragment.courseModel;
                        if (courseModel3 != null) {
                            String courseThumbnail = courseModel3.getCourseThumbnail();
                            Intrinsics.checkNotNullExpressionValue(courseThumbnail, "getCourseThumbnail(...)");
                            CourseModel courseModel4 = folderCourseDetailFragment.courseModel;
                            if (courseModel4 != null) {
                                String price = courseModel4.getPrice();
                                CourseModel courseModel5 = folderCourseDetailFragment.courseModel;
                                if (courseModel5 != null) {
                                    String priceWithoutGst = courseModel5.getPriceWithoutGst();
                                    CourseModel courseModel6 = folderCourseDetailFragment.courseModel;
                                    if (courseModel6 != null) {
                                        String mrp = courseModel6.getMrp();
                                        CourseModel courseModel7 = folderCourseDetailFragment.courseModel;
                                        if (courseModel7 != null) {
                                            String test_series_id = courseModel7.getTest_series_id();
                                            Intrinsics.checkNotNullExpressionValue(test_series_id, "getTest_series_id(...)");
                                            PurchaseType purchaseType = PurchaseType.FolderCourse;
                                            // The notification is saved first, and startPurchase
                                            // runs only after this call returns. An exception
                                            // thrown here therefore keeps the purchase from
                                            // starting.
                                            AppUtils.savePurchaseNotification(requireActivity, new PurchaseNotificationModel(courseName, id, courseThumbnail, price, priceWithoutGst, mrp, test_series_id, purchaseType));
                                            CourseModel courseModel8 = folderCourseDetailFragment.courseModel;
                                            if (courseModel8 != null) {
                                                folderCourseDetailFragment.startPurchase(courseModel8);
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(str);
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(str);
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException(str);
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
            default:
                app.ui.FolderCourseDetailFragment folderCourseDetailFragment2 = this.owner;
                int i2 = app.ui.FolderCourseDetailFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(folderCourseDetailFragment2, "this$0");
                CourseModel courseModel10 = folderCourseDetailFragment2.courseModel;
                if (courseModel10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                } else if (!AppUtils.isBlank(courseModel10.getAllowPayment())) {
                    CourseModel courseModel11 = folderCourseDetailFragment2.courseModel;
                    if (courseModel11 != null) {
                        if (Intrinsics.areEqual(courseModel11.getAllowPayment(), "0")) {
                            // A duration of 0 is Toast.LENGTH_SHORT, and the click returns without
                            // touching preferences or starting an activity.
                            Toast.makeText(folderCourseDetailFragment2.context, "Payment is disabled for this Course", 0).show();
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                        throw null;
                    }
                }
                // The whole course is written as JSON under COURSE_INSTALLMENT_MODEL. apply()
                // updates the in-memory preferences at once and writes to disk in the background,
                // so the value can already be read when the new activity starts.
                SharedPreferences.Editor editor = folderCourseDetailFragment2.preferences.edit();
                Gson gson = new Gson();
                CourseModel courseModel12 = folderCourseDetailFragment2.courseModel;
                if (courseModel12 != null) {
                    String json = gson.toJson(courseModel12);
                    editor.putString("COURSE_INSTALLMENT_MODEL", json).apply();
                    Context context = folderCourseDetailFragment2.context;
                    // The intent carries no extras; the course reaches the installment screen only
                    // through the preference written above.
                    Intent intent = new Intent(context, CourseInstallmentActivity.class);
                    folderCourseDetailFragment2.startActivity(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                throw null;
        }
    }
}
