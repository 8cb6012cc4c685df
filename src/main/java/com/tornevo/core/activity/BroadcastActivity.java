/*
 * Hosts the broadcast chat fragment in a plain container.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui.BroadcastChatFragment;
import app.ui.listeners.BaseActivity;

/** The app's broadcast channel. */
public final class BroadcastActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Adds the fragment only on a first creation, because a recreated activity gets it back
        // from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new BroadcastChatFragment()).commit();
        }
    }
}
