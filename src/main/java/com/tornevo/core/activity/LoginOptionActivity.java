package com.tornevo.core.activity;

import android.widget.Toast;

import app.ui.listeners.BaseActivity;

/** Sign-in by a one-time password sent to the user's phone. */
public class LoginOptionActivity extends BaseActivity {

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
