package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;

/** The welcome screen of a first start; Get started (ClickDispatcher2 case 23) opens the sign-in choice. */
public final class OnBoardingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        findViewById(R.id.get_started_button).setOnClickListener(new ClickDispatcher2(this, 23));
    }
}
