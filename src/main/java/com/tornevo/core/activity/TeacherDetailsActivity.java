package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kiran.guruji.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.listener.CourseView;
import app.ui.listeners.BaseActivity;

/**
 * A teacher's page with their Google Drive courses: a course is bought through the payment sheet
 * (with its coupon views) built on this screen.
 */
public class TeacherDetailsActivity extends BaseActivity implements CourseView {
    /** The screen the payment sheet is built on. */
    public Activity activity;
    public PaymentViewModel discountViewModel;
    public BottomSheetDialog paymentsDialog;
    /** The teacher's details sheet. */
    public Dialog detailsDialog;
    /** The call-back request sheet; closed once a valid phone number is sent. */
    public Dialog phoneNumberDialog;
    public int itemType;
    public TextView applyCoupon;
    public LinearLayout couponLayout;
    public EditText couponText;
    public LinearLayout submitCoupon;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessage;
    /** The coupon row of the payment sheet, shown once "apply coupon" is tapped. */
    public View hiddenLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_container);
        activity = this;
        discountViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
    }

    /** The coupon's answer, shown under the coupon box of the payment sheet. */
    @Override
    public void onDiscountApplied(DiscountModel discount) {
        couponMessageLayout.setVisibility(View.VISIBLE);
        couponMessage.setText(discount.getCouponMessage());
    }
}
