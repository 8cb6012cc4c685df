package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.kiran.guruji.R;

import app.adapter.HomeTestSeriesAdapter;
import app.ui.LiveTestSeriesFragment;
import app.ui.listeners.BaseActivity;

/** The test series screen of the home tiles: hosts the live test series list under its title. */
public final class TestSeriesActivity extends BaseActivity implements HomeTestSeriesAdapter.TestSeriesListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_host);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, new LiveTestSeriesFragment()).commit();
        }
    }
}
