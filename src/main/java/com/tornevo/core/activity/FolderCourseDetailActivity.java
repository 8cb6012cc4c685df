/*
 * Shows the folder course that the base class loads: name, description and price, plus buy,
 * contents and installment buttons. Buying goes through buyCourse. When the course has no pricing
 * plans, the stored plan id becomes "-1". Up-sells are then offered. When none are offered,
 * payment starts at once. Otherwise openCourseDetail pays after the sheet. Both paths end in
 * showPaymentDialog with PurchaseType.FolderCourse.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StoreOrderModel;

import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.FolderCourseClickListener;
import app.ui.listeners.FolderCourseClickListener2;

/** The selected folder course: name, text and price, with buy, contents and installment buttons. */
public class FolderCourseDetailActivity extends CoursePurchaseActivity {
    public static final int REQUEST_CODE = 103;

    @Override
    protected int contentLayout() {
        return R.layout.activity_slider_course;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are filled only inside the loadFolderCourse callback, because each of them
        // reads courseModel.
        loadFolderCourse(() -> {
            ((TextView) findViewById(R.id.title)).setText(courseModel.getCourseName());
            ((TextView) findViewById(R.id.description)).setText(courseModel.getCourseDescription());
            ((TextView) findViewById(R.id.price)).setText(courseModel.getPrice());
            findViewById(R.id.buy_button).setOnClickListener(new FolderCourseClickListener2(this, 0));
            // The demo button is reused as a "Contents" button and dispatches with code 1, while
            // the installment button uses code 0 of the same listener class.
            Button contents = findViewById(R.id.demo_button);
            contents.setText("Contents");
            contents.setOnClickListener(new FolderCourseClickListener(this, 1));
            findViewById(R.id.installment_button).setOnClickListener(new FolderCourseClickListener(this, 0));
        });
    }

    /** Buys the course under the chosen plan, or with none. */
    public void buyCourse() {
        if (courseModel.getPricingPlans() == null || courseModel.getPricingPlans().isEmpty()) {
            // A null plan list and an empty one are treated alike and store "-1" as the selected
            // plan id; a course with plans leaves the stored value as it is.
            sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
        }
        // When offerUpSells returns false, payment starts here with no up-sell order; otherwise
        // ClickDispatcher code 6 carries the flow on from the sheet.
        if (!offerUpSells(courseModel, new ClickDispatcher(this, courseModel, 6))) {
            proceedToPayment(courseModel, null);
        }
    }

    /** After the up-sell sheet: pays with the chosen up-sells. */
    public void openCourseDetail(CourseModel course, StoreOrderModel bookUser) {
        proceedToPayment(course, bookUser);
    }

    public void proceedToPayment(CourseModel course, StoreOrderModel bookUser) {
        // The book flag comes from isBookSelected, not from bookUser, and the offset passed is 0.
        showPaymentDialog(course, PurchaseType.FolderCourse, 0, isBookSelected);
    }
}
