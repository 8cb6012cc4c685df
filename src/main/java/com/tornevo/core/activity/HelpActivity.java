/*
 * Shows the help request form under a title taken from the launching intent's "title" extra.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import ui.HelpFragment;

/** The help request form. */
public final class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and a second copy would be stacked on it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HelpFragment()).commit();
        }
    }
}
