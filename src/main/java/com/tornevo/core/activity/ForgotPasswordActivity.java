/*
 * Resets a password in two steps on one screen. Send OTP trims the phone or email field and
 * rejects it when empty, otherwise calls dashboardViewModel.sendOtp. That call reports success to
 * onOtpSent, which swaps the step-one layout for step two, and failure to showMessage. Verify OTP
 * only checks that the code is non-empty. It then starts ChangePasswordActivity with both values,
 * so the OTP itself is not checked on this screen.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;

/**
 * Password reset in two steps: the phone or email gets an OTP, then the OTP leads to the new
 * password (ChangePasswordActivity, extras "emailOrPhone" and "otp"). Back returns to step one.
 */
public final class ForgotPasswordActivity extends BaseActivity {
    public Binding binding;
    public DashboardViewModel dashboardViewModel;

    /** The views of activity_forgot_password. */
    public static final class Binding {
        /**
         * All four views are looked up once by id in the constructor, from the layout already set
         * on the activity.
         */
        public final LinearLayout firstStepLayout;
        public final LinearLayout secondStepLayout;
        public final EditText emailOrPhoneInput;
        public final EditText otpInput;

        Binding(Activity activity) {
            firstStepLayout = activity.findViewById(R.id.first_step_layout);
            secondStepLayout = activity.findViewById(R.id.second_step_layout);
            emailOrPhoneInput = activity.findViewById(R.id.email_or_phone_input);
            otpInput = activity.findViewById(R.id.otp_input);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Must follow setContentView: Binding calls findViewById, which would return null before
        // the layout is set.
        binding = new Binding(this);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        findViewById(R.id.back_button).setOnClickListener(new ClickDispatcher2(this, 11));
        findViewById(R.id.send_otp_button).setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty, which shows the prompt instead
            // of sending.
            String emailOrPhone = binding.emailOrPhoneInput.getText().toString().trim();
            if (emailOrPhone.isEmpty()) showMessage("Enter your phone number or email");
            else dashboardViewModel.sendOtp(emailOrPhone, this, this::onOtpSent, this::showMessage);
        });
        findViewById(R.id.verify_otp_button).setOnClickListener(v -> {
            String otp = binding.otpInput.getText().toString().trim();
            if (otp.isEmpty()) {
                showMessage("Invalid OTP");
                return;
            }
            // The phone or email is read again from the step-one field, which is hidden but still
            // holds its text.
            startActivity(new Intent(this, ChangePasswordActivity.class)
                    .putExtra("emailOrPhone", binding.emailOrPhoneInput.getText().toString().trim())
                    .putExtra("otp", otp));
        });
    }

    public void onOtpSent(String message) {
        // Success callback of sendOtp: shows the server's message, then hides step one and shows
        // step two.
        showMessage(message);
        binding.firstStepLayout.setVisibility(View.GONE);
        binding.secondStepLayout.setVisibility(View.VISIBLE);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
