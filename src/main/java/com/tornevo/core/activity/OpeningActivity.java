package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.OpeningClickListener;

/** The first screen of a user with no session: sign in, or sign up with an OTP. */
public class OpeningActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening);
        findViewById(R.id.sign_in).setOnClickListener(new OpeningClickListener(this, 0));
        findViewById(R.id.sign_up).setOnClickListener(new OpeningClickListener(this, 1));
    }
}
