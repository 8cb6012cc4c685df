package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.listeners.BaseActivity;
import update.UpdateChecker;

/** Checks that the installed app is still supported; an older one is asked to update. */
public final class CheckActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UpdateChecker(this, this, String.valueOf(31)).check("A new version of the app is available. Please update to continue.");
    }
}
