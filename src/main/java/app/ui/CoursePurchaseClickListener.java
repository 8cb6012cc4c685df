/*
 * Click handler for the video course detail screen, with the behaviour chosen by actionType.
 * Action 0 saves a purchase notification for the course and then starts the purchase on the
 * fragment. Any other value closes the upsell dialog if it is open, stores the selected upsell
 * items as JSON in shared preferences and continues through proceedAfterUpsell. For that second
 * action, the fragment's upSellDialog and upSellSelectedItems must already be set, or a Kotlin
 * uninitialized-property exception is thrown.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;
import android.view.View;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class CoursePurchaseClickListener implements View.OnClickListener {
    public final int actionType;
    public final VideoCourseDetailFragment fragment;
    public final CourseModel courseModel;
    @Override
    public void onClick(View v)
    {
        switch (actionType) {
            case 0:{
                VideoCourseDetailFragment f = fragment;
                CourseModel c = courseModel;
                // A null fragment or course model throws here, before anything is saved.
                Intrinsics.checkNotNullParameter(f, "this$0");
                Intrinsics.checkNotNullParameter(c, "$courseModel");
                Context r0 = f.fragmentContext;
                String courseName = c.getCourseName();
                // Name, id, thumbnail and test series id must be non-null. Price, price without
                // GST and MRP are passed on without a check.
                Intrinsics.checkNotNullExpressionValue(courseName, "getCourseName(...)");
                String id = c.getId();
                Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                String courseThumbnail = c.getCourseThumbnail();
                Intrinsics.checkNotNullExpressionValue(courseThumbnail, "getCourseThumbnail(...)");
                String price = c.getPrice();
                String priceWithoutGst = c.getPriceWithoutGst();
                String mrp = c.getMrp();
                String test_series_id = c.getTest_series_id();
                Intrinsics.checkNotNullExpressionValue(test_series_id, "getTest_series_id(...)");
                PurchaseType courseType = PurchaseType.Course;
                // The notification is saved first. The purchase then starts with the course id and
                // the key of the Course purchase type, converted to a string.
                AppUtils.savePurchaseNotification(r0, new PurchaseNotificationModel(courseName, id, courseThumbnail, price, priceWithoutGst, mrp, test_series_id, courseType));
                f.startPurchase(c, c.getId(), String.valueOf(courseType.getKey()));
            }
            break;
            default:{
                VideoCourseDetailFragment coursePurchaseFragment = fragment;
                // A null dialog throws even when nothing needs closing. A dialog that is not
                // showing is simply left alone.
                if (coursePurchaseFragment.upSellDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                } else if (coursePurchaseFragment.upSellDialog.isShowing()) {
                    Dialog dialog = coursePurchaseFragment.upSellDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                }
                Gson gson = new Gson();
                SharedPreferences.Editor edit = coursePurchaseFragment.sharedPreferences.edit();
                ArrayMap map = this.fragment.upSellSelectedItems;
                if (map != null) {
                    // The items are written under COURSE_UPSELL_ITEMS with apply before
                    // proceedAfterUpsell runs. If the map is null, the method falls through to the
                    // throw below instead.
                    edit.putString("COURSE_UPSELL_ITEMS", gson.toJson(map)).apply();
                    coursePurchaseFragment.proceedAfterUpsell();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                throw null;
            }
        }
    }

    public CoursePurchaseClickListener(VideoCourseDetailFragment coursePurchaseFragment, CourseModel courseModel, int i) {
        this.actionType = i;
        this.fragment = coursePurchaseFragment;
        this.courseModel = courseModel;
    }
}
