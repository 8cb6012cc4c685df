package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;

import java.util.List;

import app.ui.CourseTabsFragment;
import app.ui.listeners.DispatchClickListener;

/** The paid courses: the course tabs (with the "filter" extra passed on) and their purchase. */
public class CourseActivity extends CoursePurchaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new CourseTabsFragment());
        }
    }

    /** Buys the course under the chosen price plan ("-1" when it has none). */
    public void openPricing(CourseModel course, String planId) {
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        if (!offerUpSells(course, new DispatchClickListener(this, course, 0))) {
            showPaymentDialog(course, 0, 0, null);
        }
    }

    /** Lets the user pick one of the course's price plans, then buys under it. */
    public void openPricingPlans(CourseModel course) {
        List<CoursePricingPlansModel> plans = course.getPricingPlans();
        String[] names = new String[plans.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = "Plan " + plans.get(i).getId();
        }
        new AlertDialog.Builder(this)
                .setTitle(course.getCourseName())
                .setItems(names, (dialog, which) -> {
                    sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(plans.get(which))).apply();
                    openPricing(course, plans.get(which).getId());
                })
                .show();
    }
}
