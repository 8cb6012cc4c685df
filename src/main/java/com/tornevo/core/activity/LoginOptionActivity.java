/*
 * Keeps the email or phone passed in and lets the user ask for a one-time password with a button
 * that goes through ClickDispatcher2 case 17. showLoadingDialog puts up a progress dialog the user
 * cannot dismiss, and showMessage takes it down before showing a toast.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;

/** Sign-in by a one-time password sent to the user's phone (extra "emailOrPhone"). */
public class LoginOptionActivity extends BaseActivity {
    public DashboardViewModel dashboardViewModel;
    public String emailOrPhone;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_option);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        emailOrPhone = getIntent().getStringExtra("emailOrPhone");
        findViewById(R.id.send_otp_button).setOnClickListener(new ClickDispatcher2(this, 17));
    }

    public void showLoadingDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait_));
        // Not cancelable, so the back key cannot hide the dialog while the request runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void showMessage(String message) {
        // The null check lets showMessage run even when no progress dialog was ever shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
