package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.adapter.HomeTestSeriesAdapter;
import app.ui.TestTitleFragment;
import app.ui.listeners.BaseActivity;

/**
 * A test series opened by its id from a slider, a pop-up or a notification: the series is looked
 * up, made the chosen one, and its detail and tests are shown. Opened from a notification, Back
 * leads to the home screen.
 */
public final class SliderTestSeriesActivity extends BaseActivity implements HomeTestSeriesAdapter.TestSeriesListener {
    public TestSeriesViewModel testSeriesViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_host);
        TextView title = findViewById(R.id.title);
        if (getIntent().getBooleanExtra("is_notification", false)) {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    startActivity(new Intent(SliderTestSeriesActivity.this, MainActivity.class));
                    finish();
                }
            });
        }
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        if (savedInstanceState == null) {
            testSeriesViewModel.fetchTestSeriesById(getIntent().getStringExtra("id"), series -> {
                title.setText(series.getTitle());
                getSupportFragmentManager().beginTransaction().replace(R.id.frame, new TestTitleFragment()).commitAllowingStateLoss();
            }, message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        }
    }
}
