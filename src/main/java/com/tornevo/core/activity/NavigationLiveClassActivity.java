package com.tornevo.core.activity;

import android.os.Bundle;

import com.kiran.guruji.R;

import app.ui.LiveClassFragment;
import app.ui.listeners.BaseActivity;

/** The featured live classes tile: hosts the live class list under the tile's title (extra "title"). */
public final class NavigationLiveClassActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new LiveClassFragment(getIntent().getStringExtra("title"))).commit();
        }
    }
}
