/*
 * Hosts OfflineTestFormFragment for the test series held in TestSeriesViewModel and, when the form
 * is submitted, opens payment for that series through PlayBillingHelper. The title and the payment
 * both read getOfflineTestSeries, so the view model must already return a series when this
 * activity starts. The activity itself is handed to the fragment and the billing helper as their
 * listener and view; showMessage toasts, and applied discounts are ignored.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.OfflineTestFormModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.listener.CourseActionListener;
import app.listener.CourseView;
import app.listener.FormSubmitListener;
import app.ui.OfflineTestFormFragment;
import app.ui.listeners.BaseActivity;
import app.ui2.PlayBillingHelper;

/**
 * The offline test enrolment form of a test series, asked before it is bought: once the form is
 * posted, the series' payment opens.
 */
public final class OfflineTestFormActivity extends BaseActivity implements FormSubmitListener, CourseActionListener, CourseView {
    public TestSeriesViewModel testSeriesViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_host);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        ((TextView) findViewById(R.id.title)).setText(testSeriesViewModel.getOfflineTestSeries().getTitle());
        // Only on a fresh start: after recreation the fragment manager restores the existing form,
        // and adding another would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, new OfflineTestFormFragment(this)).commit();
        }
    }

    @Override
    public void onFormSubmitted(OfflineTestFormModel model) {
        TestSeriesModel series = testSeriesViewModel.getOfflineTestSeries();
        // Built from the series' prices, with the plan id saved under
        // COURSE_SELECTED_PRICE_PLAN_ID (empty when none was saved); the submitted form model
        // itself is not put into the payment.
        DialogPaymentModel payment = new DialogPaymentModel(series.getId(), PurchaseType.TestSeries, series.getTitle(),
                series.getLogo(), series.getOfferPrice(), series.getPriceWithoutGst(), series.getPrice(),
                series.getPriceKicker(), 0, 0, "", null, "", null, false, null, null,
                sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""), 0, series.getTestPassCompulsory());
        new PlayBillingHelper(this, this).openPayment(payment, this);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Payment here is built only in onFormSubmitted, so a discount changes nothing on this screen.
     */
    @Override
    public void onDiscountApplied(DiscountModel discount) {
    }
}
