package com.tornevo.core.activity;

import android.content.Intent;
import android.widget.Toast;

import app.ui.listeners.BaseActivity;

/** Sign-up with the extra profile fields. */
public class SignUpWithExtraFieldsActivity extends BaseActivity {

    /** The user is signed up and signed in: the home opens in place of the sign-up screens. */
    public void onSignUpSuccess() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
