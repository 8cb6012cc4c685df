/*
 * Shows the quiz series selected in TestSeriesViewModel, narrowed to the "subjectId" extra. Three
 * tabs each map to a fragment that is created anew on every selection and given subjectId as an
 * argument. onCreate adds the tabs, re-selects the tab that matches the restored fragment after
 * recreation, attaches the listener, and only on a fresh start shows the first tab. Buy appears
 * only for an unpaid series and hands a TestSeriesModel built from the series to ClickDispatcher
 * case 15.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.kiran.guruji.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.adapter.HomeTestSeriesAdapter;
import app.binding.PaymentsBinding;
import app.listener.CourseActionListener;
import app.listener.CourseView;
import app.ui.QuizSubjectiveFragment;
import app.ui.QuizTestPdfFragment;
import app.ui.QuizTestTitleFragment;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher;
import app.ui2.PlayBillingHelper;

/**
 * The chosen quiz series for one subject ("subjectId", every subject when absent): its tests, PDFs
 * and subjective tests on three tabs, and its buy button while it is unpaid.
 */
public final class TestSeriesSubjectActivity extends BaseActivity implements HomeTestSeriesAdapter.TestSeriesListener, CourseActionListener, CourseView {
    public static final int REQUEST_CODE = 1003;
    public TestSeriesViewModel testSeriesViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    public PlayBillingHelper playBillingHelper;
    public PaymentsBinding paymentsBinding;
    public SharedPreferences preferences;
    private String subjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series_subject);
        // Keeps the sharedPreferences inherited from BaseActivity in a public field.
        preferences = sharedPreferences;
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        playBillingHelper = new PlayBillingHelper(this, this);
        // A null subjectId is passed on to the fragments unchanged.
        subjectId = getIntent().getStringExtra("subjectId");
        QuizTestSeriesDataModel series = testSeriesViewModel.getSelectedQuizTestSeries();
        ((TextView) findViewById(R.id.title)).setText(series.getTitle());
        View buyNow = findViewById(R.id.buy_now);
        // Only the exact string "0" shows Buy; null or any other value hides it.
        buyNow.setVisibility("0".equals(series.getIsPaid()) ? View.VISIBLE : View.GONE);
        buyNow.setOnClickListener(new ClickDispatcher(this, new TestSeriesModel(series), 15));

        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText("Tests"));
        tabs.addTab(tabs.newTab().setText("PDFs"));
        tabs.addTab(tabs.newTab().setText("Subjective"));
        // After recreation the FragmentManager has already restored the fragment in the frame, so
        // the tab matching its class is selected. This happens before the listener is attached,
        // which keeps showTab from replacing the restored fragment.
        if (savedInstanceState != null) {
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.frame);
            tabs.getTabAt(current instanceof QuizTestPdfFragment ? 1 : current instanceof QuizSubjectiveFragment ? 2 : 0).select();
        }
        // Reselecting the current tab does nothing, and leaving a tab needs no work because the
        // next replace discards its fragment.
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
        // On a fresh start the first tab was auto-selected before any listener existed, so its
        // fragment is shown explicitly.
        if (savedInstanceState == null) {
            showTab(0);
        }
    }

    private void showTab(int position) {
        // Any position other than 0 or 1 gives the subjective fragment.
        Fragment fragment = position == 0 ? new QuizTestTitleFragment() : position == 1 ? new QuizTestPdfFragment() : new QuizSubjectiveFragment();
        Bundle arguments = new Bundle();
        arguments.putString("subjectId", subjectId);
        fragment.setArguments(arguments);
        // A new fragment instance replaces the old one on every selection, so a tab's scroll or
        // loaded state is not kept when the user switches back.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
    }
}
