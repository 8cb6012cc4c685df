package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.adapter.HomeTestSeriesAdapter;
import app.ui.QuizListFragment;
import app.ui.SubjectiveListFragment;
import app.ui.TestTitleFragment;
import app.ui.listeners.BaseActivity;

/**
 * A test series opened by its id from a slider, a pop-up or a notification: the series is looked
 * up, made the chosen one, and its detail and tests are shown, with its PDF (OMR) and subjective
 * tests on the other tabs. Opened from a notification, Back
 * leads to the home screen.
 */
public final class SliderTestSeriesActivity extends BaseActivity implements HomeTestSeriesAdapter.TestSeriesListener {
    public TestSeriesViewModel testSeriesViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series_subject);
        findViewById(R.id.buy_now).setVisibility(android.view.View.GONE);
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
        testSeriesViewModel.fetchTestSeriesById(getIntent().getStringExtra("id"), series -> {
            title.setText(series.getTitle());
            showTab(0);
            TabLayout tabs = findViewById(R.id.tabs);
            for (String tab : new String[]{"Tests", "PDFs", "Subjective"}) {
                tabs.addTab(tabs.newTab().setText(tab));
            }
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    showTab(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }, message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }

    /** The series' tests, its PDF (OMR) tests or its subjective tests. */
    private void showTab(int position) {
        androidx.fragment.app.Fragment page = position == 0 ? new TestTitleFragment() : position == 1 ? new SubjectiveListFragment() : new QuizListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, page).commitAllowingStateLoss();
    }
}
