/*
 * Verifies a one-time code for the number in the "phone" extra and, once signed in, restarts into
 * MainActivity. The code comes either from the OtpTextView when the verify button is tapped or
 * from OtpSmsListener, and both paths reach verify. verify rejects blank input locally and
 * otherwise hands the trimmed code to AuthenticationViewModel together with this activity. The SMS
 * Retriever is started in onCreate so that an incoming message can be caught.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.kiran.guruji.R;
import com.tornevo.core.receiver.AutoReadOTPReceiver;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.MultiCaseSuccessListener;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Signs in with the OTP sent to the phone of the extra "phone". The code is typed, or read from the
 * SMS that the SMS Retriever catches (MultiCaseSuccessListener case 1, then AutoReadOTPReceiver).
 */
public final class OTPAuthenticationActivity extends BaseActivity {
    /**
     * Read once in onCreate; verify sends it with every code, so it must be set before any verify
     * call.
     */
    public String phone;
    public OtpTextView otpView;
    public AuthenticationViewModel authenticationViewModel;

    /** Verifies the code that AutoReadOTPReceiver read from the SMS. */
    public static final class OtpSmsListener implements AutoReadOTPReceiver.OtpListener {
        public final OTPAuthenticationActivity activity;

        public OtpSmsListener(OTPAuthenticationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onOtpReceived(String otp) {
            activity.verify(otp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_authentication);
        phone = getIntent().getStringExtra("phone");
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        ((TextView) findViewById(R.id.phone_text)).setText(phone);
        otpView = findViewById(R.id.otp_view);
        findViewById(R.id.verify_button).setOnClickListener(v -> verify(otpView.getOTP()));
        SmsRetriever.getClient(this).startSmsRetriever().addOnSuccessListener(new MultiCaseSuccessListener(this, 1));
    }

    /**
     * Trims before both the check and the request: " 123 " is sent as "123", while "   " shows the
     * error and no request is made.
     */
    public void verify(String otp) {
        if (otp.trim().isEmpty()) {
            otpView.showError();
            showMessage("Invalid OTP");
            return;
        }
        authenticationViewModel.verifyOtp(phone, otp.trim(), this);
    }

    /**
     * NEW_TASK with CLEAR_TASK clears the whole task, so back from MainActivity cannot return to
     * the sign-in screens; finish also ends this one.
     */
    public void onSignedIn() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
