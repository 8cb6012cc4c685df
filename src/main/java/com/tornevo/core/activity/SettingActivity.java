package com.tornevo.core.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.kiran.guruji.R;

import app.ui.SettingsFragment;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.BaseActivity;

/**
 * The settings screen: hosts SettingsFragment and shows the app version; tapping the version seven
 * times asks the remote configuration whether screenshots may be enabled (ActionClickListener case 2).
 */
public final class SettingActivity extends BaseActivity {
    /** Taps on the version so far; the seventh fetches the configuration and starts again at 1. */
    public int tapCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        TextView versionText = findViewById(R.id.version_text);
        try {
            versionText.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        versionText.setOnClickListener(new ActionClickListener(this, 2));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsFragment()).commit();
        }
    }
}
