package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import app.ui.listeners.BaseActivity;

/** Sets a new password for the account after its OTP check. */
public class ChangePasswordActivity extends BaseActivity {
    public ProgressDialog progressDialog;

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
