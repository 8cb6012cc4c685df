package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tornevo.core.model.CustomOrderModel;

import app.ui.FolderAllCoursesFragment;

/** The folder course catalogue (filtered by NEW_COURSE_FILTER), with custom orders paid from here. */
public class FolderCoursesActivity extends CoursePurchaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new FolderAllCoursesFragment());
        }
    }

    /** Pays for a custom order chosen in the catalogue. */
    public void startCustomOrder(Activity activity, CustomOrderModel order) {
        customPaymentViewModel.initiatePayment(this, order);
    }
}
