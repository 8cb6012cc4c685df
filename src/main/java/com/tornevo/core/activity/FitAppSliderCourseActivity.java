/*
 * Shows CourseListFragment and remembers the course opened from it. It then builds a
 * CustomOrderModel from the item, its amount and the two options, and starts payment through the
 * inherited customPaymentViewModel. openPaymentDialog and proceedToPayment both forward to
 * initiatePayment unchanged.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.PaymentDetailsModel;

import app.ui.CourseListFragment;

/**
 * The courses of the fitness-style slider: the course list, each course bought straight through
 * an order (the amount in paise), with or without its primary and secondary options.
 */
public class FitAppSliderCourseActivity extends CoursePurchaseActivity {
    public CourseModel selectedCourse;
    public int primaryOptionFlag;
    public int secondaryOptionFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new CourseListFragment());
        }
    }

    @Override
    public void openCourse(CourseModel course) {
        // Stored in this class's field and in the inherited courseModel before the parent's
        // openCourse runs.
        selectedCourse = course;
        courseModel = course;
        super.openCourse(course);
    }

    /** Orders the item; the checkout shows the details given. */
    public void initiatePayment(int itemId, int itemType, String itemName, int amount, int primaryOption, int secondaryOption, PaymentDetailsModel details) {
        // The details are set first so the model holds them when the order starts; details must be
        // non-null, since its image is read next.
        customPaymentViewModel.setPaymentDetailsModel(details);
        // amount is in paise and integer division drops the remainder, so 49999 becomes "499"; the
        // options go as strings and the last field is fixed at "0".
        customPaymentViewModel.initiatePayment(this, new CustomOrderModel(itemId, String.valueOf(amount / 100), itemType, details.getImage(),
                String.valueOf(primaryOption), String.valueOf(secondaryOption), itemName, "0"));
    }

    public void openPaymentDialog(int itemId, int itemType, String itemName, Integer amount, int primaryOption, int secondaryOption, PaymentDetailsModel details) {
        initiatePayment(itemId, itemType, itemName, amount, primaryOption, secondaryOption, details);
    }

    public void proceedToPayment(int itemId, int itemType, String itemName, int amount, int primaryOption, int secondaryOption, PaymentDetailsModel details) {
        initiatePayment(itemId, itemType, itemName, amount, primaryOption, secondaryOption, details);
    }
}
