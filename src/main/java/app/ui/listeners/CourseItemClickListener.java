/*
 * Handles two kinds of click on a course item holder, which reaches the slider course screen
 * through its activity field. Kind 0 checks the course's payment flag. It then either stores the
 * course as JSON in shared preferences and opens the installment screen, or shows a toast that
 * payment is disabled. Any other kind records a "View Demo" event and marks the course as selected
 * in the view model. It then opens the course contents screen with the course id, test series id
 * and paid state as extras.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.CourseItemHolder;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.google.gson.Gson;

import java.util.Objects;

import app.util.AppUtils;

public final class CourseItemClickListener implements View.OnClickListener {
    public final int kind;

    public final CourseItemHolder holder;

    public CourseItemClickListener(CourseItemHolder courseItemHolder, int i) {
        this.kind = i;
        this.holder = courseItemHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CourseItemHolder courseItemHolder = this.holder;
                // Payment is allowed when the flag is null, empty or anything but "0". Only an
                // exact "0" blocks it, so "1" or "yes" both pass.
                if (AppUtils.isNullOrEmpty(courseItemHolder.activity.courseModel.getAllowPayment()) || !Objects.equals(courseItemHolder.activity.courseModel.getAllowPayment(), "0")) {
                    // The course reaches the next screen through the COURSE_INSTALLMENT_MODEL
                    // preference rather than the intent. apply() writes to disk asynchronously but
                    // updates the in-memory preferences at once.
                    courseItemHolder.activity.sharedPreferences.edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(courseItemHolder.activity.courseModel)).apply();
                    courseItemHolder.activity.startActivity(new Intent(courseItemHolder.activity, CourseInstallmentActivity.class));
                    return;
                }
                Toast.makeText(courseItemHolder.activity, "Payment is disabled for this Course", 0).show();
                return;
            default:
                CourseItemHolder courseItemHolder2 = this.holder;
                SliderCourseActivity sliderCourseActivity = courseItemHolder2.activity;
                // parseInt throws on a non-numeric id before the view model or navigation is
                // touched; the meaning of the other arguments is left to trackEvent.
                sliderCourseActivity.trackEvent("View Demo", 1, Integer.parseInt(sliderCourseActivity.courseModel.getId()), false);
                courseItemHolder2.activity.courseViewModel.setSelectedCourse(courseItemHolder2.activity.courseModel);
                Intent intent = new Intent(courseItemHolder2.activity, MyCourseActivity.class);
                intent.putExtra("courseid", courseItemHolder2.activity.courseModel.getId());
                intent.putExtra("testid", courseItemHolder2.activity.courseModel.getTest_series_id());
                intent.putExtra("isPurchased", courseItemHolder2.activity.courseModel.getIsPaid());
                courseItemHolder2.activity.startActivity(intent);
                return;
        }
    }
}
