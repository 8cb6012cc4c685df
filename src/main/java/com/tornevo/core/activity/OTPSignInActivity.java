package com.tornevo.core.activity;

import app.ui.listeners.BaseActivity;

public class OTPSignInActivity extends BaseActivity {
}
