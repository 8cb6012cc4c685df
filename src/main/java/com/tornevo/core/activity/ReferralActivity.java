/*
 * Shows an invitation message built at runtime and wires the share button to the shared
 * ClickDispatcher2 with case 25.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;

/** Refer and earn: shows the invitation text; Share (ClickDispatcher2 case 25) sends it as plain text. */
public final class ReferralActivity extends BaseActivity {
    /**
     * Set once in onCreate and null before it. It is the same text the screen shows.
     */
    public String shareMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        // Built from the app name and the running package name, so the store page address always
        // follows the package the app is installed as.
        shareMessage = "Join me on " + getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName();
        ((TextView) findViewById(R.id.share_message_text)).setText(shareMessage);
        findViewById(R.id.share_button).setOnClickListener(new ClickDispatcher2(this, 25));
    }
}
