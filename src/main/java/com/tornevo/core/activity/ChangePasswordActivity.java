package com.tornevo.core.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

import java.util.regex.Pattern;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;
import app.ui2.AppConfig;

/** Sets a new password for the account after its OTP check (extras "emailOrPhone" and "otp"). */
public class ChangePasswordActivity extends BaseActivity {
    /** The strict password rule: 8 or more characters with a digit, a lower and an upper case letter and a symbol, no spaces. */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=!])(?=\\S+$).{8,}$");
    public final boolean strictPasswordValidation = AppConfig.isAdvancePasswordValidation();
    public ProgressDialog progressDialog;
    public Binding binding;
    public DashboardViewModel dashboardViewModel;
    public String emailOrPhone;
    public String otp;

    /** The views of activity_change_password. */
    public static final class Binding {
        public final EditText newPasswordInput;
        public final EditText confirmPasswordInput;

        Binding(Activity activity) {
            newPasswordInput = activity.findViewById(R.id.password_input);
            confirmPasswordInput = activity.findViewById(R.id.confirm_password_input);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        binding = new Binding(this);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        emailOrPhone = getIntent().getStringExtra("emailOrPhone");
        otp = getIntent().getStringExtra("otp");
        findViewById(R.id.submit_button).setOnClickListener(new ClickDispatcher2(this, 2));
    }

    /** The password is changed: the user signs in again with it. */
    public void onPasswordChanged(String message) {
        showMessage(message);
        startActivity(new Intent(this, SignInActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    public void showMessage(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
