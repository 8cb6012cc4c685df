package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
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
 * The Google Drive courses: a bought one opens, any other is bought through the payment sheet
 * (with its coupon views) built on this screen.
 */
public class GoogleDriveCourseActivity extends BaseActivity implements CourseView {
    public PaymentViewModel discountViewModel;
    public BottomSheetDialog paymentsDialog;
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
        discountViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
    }

    /** Opens a drive course's contents; the flag says whether it is bought. */
    public void openCourse(String courseId, String isPurchased) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("isPurchased", isPurchased);
        startActivity(intent);
    }

    /** The coupon's answer, shown under the coupon box of the payment sheet. */
    @Override
    public void onDiscountApplied(DiscountModel discount) {
        couponMessageLayout.setVisibility(View.VISIBLE);
        couponMessage.setText(discount.getCouponMessage());
    }
}
