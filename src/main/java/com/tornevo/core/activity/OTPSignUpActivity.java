/*
 * Collects a phone number, checks it with FieldValidator, and asks DashboardViewModel to send an
 * OTP to it. On success the returned message is shown and OTPAuthenticationActivity opens with the
 * same number in the "phone" extra. On failure only the message is shown and the screen stays.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;
import app.validation.FieldValidator;

/** Sign-up by phone: an OTP goes to the number, then OTPAuthenticationActivity signs in with it. Back is ClickDispatcher2 case 22. */
public class OTPSignUpActivity extends BaseActivity {
    public DashboardViewModel dashboardViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_sign_up);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        EditText phoneInput = findViewById(R.id.phone_input);
        findViewById(R.id.back_button).setOnClickListener(new ClickDispatcher2(this, 22));
        findViewById(R.id.send_otp_button).setOnClickListener(v -> {
            // Trimmed before validation, so the number checked, sent and passed on is one and the
            // same string.
            String phone = phoneInput.getText().toString().trim();
            if (!FieldValidator.isValidPhone(phone)) {
                showMessage(getResources().getString(R.string.please_enter_your_phone_number_validation));
                return;
            }
            // The first callback gets the success message, the second, showMessage, any failure
            // message; the next screen opens only from the first.
            dashboardViewModel.sendOtp(phone, this, message -> {
                showMessage(message);
                startActivity(new Intent(this, OTPAuthenticationActivity.class).putExtra("phone", phone));
            }, this::showMessage);
        });
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
