/*
 * Shows a test pass for sale, titled from the "title" extra. The price shown first comes from
 * AppConfig. onCreate asks TestSeriesViewModel for the subscription, and the answer arrives in
 * showSubscription, which ends any refresh spinner. A loaded subscription replaces the price and
 * fills the name and thumbnail; null hides Buy and shows a no-connection message. Pull-to-refresh
 * goes through ActionRouter case 13, and Buy goes through ActionClickListener case 8, both of
 * which get this activity and its public fields.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.TestPassSubscriptionDataModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.binding.PaymentsBinding;
import app.ui2.AppConfig;
import app.listener.CourseActionListener;
import app.listener.CourseView;
import app.router.ActionRouter;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.BaseActivity;
import app.ui2.PlayBillingHelper;
import app.util.AppUtils;

/** The test pass on sale, at its price (the configured one until it loads), with its buy button. */
public final class TestPassActivity extends BaseActivity implements CourseActionListener, CourseView {
    public TestSeriesViewModel testPassViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    public PlayBillingHelper playBillingHelper;
    public PaymentsBinding paymentsBinding;
    public TestPassSubscriptionDataModel subscriptionData;
    public int testPassId;
    public int testPassPrice;
    private SwipeRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_pass);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        testPassViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        playBillingHelper = new PlayBillingHelper(this, this);
        // Integer.parseInt throws NumberFormatException if the configured price is not a whole
        // number. This price stays on screen until a subscription loads.
        testPassPrice = Integer.parseInt(AppConfig.testPassPrice());
        ((TextView) findViewById(R.id.price)).setText(AppUtils.formatPrice(String.valueOf(testPassPrice)));
        findViewById(R.id.buy_now).setOnClickListener(new ActionClickListener(this, 8));
        refresh = findViewById(R.id.swipe_refresh);
        // Every refresh ends in showSubscription, which stops the spinner whether or not data
        // arrived.
        refresh.setOnRefreshListener(new ActionRouter(this, 13));
        testPassViewModel.getTestPassSubscription(this);
    }

    /** The test pass on sale, or null when it couldn't be loaded. */
    public void showSubscription(TestPassSubscriptionDataModel data) {
        refresh.setRefreshing(false);
        subscriptionData = data;
        // Buy is offered only while a subscription is loaded. On null, testPassId and
        // testPassPrice keep whatever values they had before.
        findViewById(R.id.buy_now).setVisibility(data == null ? View.GONE : View.VISIBLE);
        if (data == null) {
            ((TextView) findViewById(R.id.name)).setText(R.string.no_internet_connection);
            return;
        }
        testPassId = data.getId();
        // The price string is parsed for the field (for example "499" gives 499), while the raw
        // string is what gets formatted for display.
        testPassPrice = Integer.parseInt(data.getPrice());
        ((TextView) findViewById(R.id.price)).setText(AppUtils.formatPrice(data.getPrice()));
        ((TextView) findViewById(R.id.name)).setText(data.getCourse_name());
        AppUtils.loadImage(this, (ImageView) findViewById(R.id.thumbnail), data.getCourse_thumbnail());
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
    }
}
