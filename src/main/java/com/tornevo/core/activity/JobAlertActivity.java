/*
 * Shows the job alerts fragment in its container under a title taken from the "title" extra.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import ui.JobAlertsFragment;

/** Job alerts; a notification's page opens in the list's place. */
public final class JobAlertActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_alert);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
        // Only a fresh start adds the fragment; on recreation the fragment manager restores
        // whatever page was showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.cf_fragment_container, new JobAlertsFragment()).commit();
        }
    }
}
