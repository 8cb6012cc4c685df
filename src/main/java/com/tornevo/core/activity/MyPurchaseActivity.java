/*
 * Hosts the user's purchase list in a MyPurchaseFragment and keeps a payment view model, a billing
 * helper and a payments binding alongside it. The activity acts as both the course view and the
 * course action listener: it shows messages as short toasts and passes each applied discount to
 * applyDiscount with the current payments binding.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

import app.binding.PaymentsBinding;
import app.listener.CourseActionListener;
import app.listener.CourseView;
import app.ui.MyPurchaseFragment;
import app.ui.listeners.BaseActivity;
import app.ui2.PlayBillingHelper;

/** The user's purchases (MyPurchaseFragment), where an ended course's validity can be extended. */
public class MyPurchaseActivity extends BaseActivity implements CourseView, CourseActionListener {
    public PaymentsBinding paymentsBinding;
    public PlayBillingHelper billingHelper;
    public CustomPaymentViewModel paymentViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_purchase);
        // Scoped to this activity, so the same CustomPaymentViewModel instance survives
        // configuration changes.
        paymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        billingHelper = new PlayBillingHelper(this, this);
        // This runs only on the first creation, so recreation keeps the fragment the manager
        // restored rather than replacing it with a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.purchase_container, new MyPurchaseFragment()).commit();
        }
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
        // Applies the discount to whatever paymentsBinding holds at the moment of the call.
        applyDiscount(paymentsBinding, discount);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
