/*
 * Hosts ShortsFragment under the title from the "title" extra, reusing the shared content layout.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.kiran.guruji.R;

import app.ui.ShortsFragment;
import app.ui.listeners.BaseActivity;

/** The shorts pager. */
public final class ShortsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
        // Added only on first creation. On recreation the fragment manager restores the fragment
        // already in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ShortsFragment()).commit();
        }
    }
}
