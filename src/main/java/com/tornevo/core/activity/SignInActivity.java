/*
 * Signs a user in. The button reads both fields at click time and passes them, together with this
 * activity, to AuthenticationViewModel. onSignedIn and showMessage are the activity's two
 * outcomes: open the home screen on a fresh task, or show a toast. The text links open the sign-up
 * form and the password reset screen.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.ui.listeners.BaseActivity;

/**
 * Sign-in with a phone number or email and the password; links to the sign-up form (whose own
 * sign-in link comes back here) and to the password reset.
 */
public class SignInActivity extends BaseActivity {
    public AuthenticationViewModel authenticationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        // The identifier is trimmed but the password is not, so leading or trailing spaces become
        // part of the password that is sent.
        findViewById(R.id.sign_in_button).setOnClickListener(v -> authenticationViewModel.signIn(
                ((EditText) findViewById(R.id.email_or_phone_input)).getText().toString().trim(),
                ((EditText) findViewById(R.id.password_input)).getText().toString(), this));
        findViewById(R.id.sign_up_text).setOnClickListener(v -> startActivity(new Intent(this, SignUpWithExtraFieldsActivity.class)));
        findViewById(R.id.forgot_password_text).setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));
    }

    public void onSignedIn() {
        // NEW_TASK together with CLEAR_TASK empties the back stack, so back from the home screen
        // cannot return to the sign-in screens. finish also closes this one.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
