/*
 * Collects delivery details before payment. onCreate takes CustomPaymentViewModel and
 * BharatXViewModel from the activity's ViewModelProvider and reads the view model's current order.
 * It then tracks the picked state from the spinner and hands the submit button to
 * PaymentFormClickListener2 case 0. A discount reported through CustomPaymentListener is applied
 * to the payment sheet's binding.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

import app.binding.PaymentFormBinding;
import app.binding.PaymentsBinding;
import app.listener.CourseView;
import app.listeners.CustomPaymentListener;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.PaymentFormClickListener2;

/**
 * The delivery form asked before paying for the order of the last payment sheet; a valid form opens
 * that order's payment sheet (PaymentFormClickListener2).
 */
public class PaymentFormActivity extends BaseActivity implements CourseView, CustomPaymentListener {
    public PaymentFormBinding binding;
    public PaymentsBinding paymentsBinding;
    public BottomSheetDialog paymentDialog;
    public CustomOrderModel customOrderModel;
    public CustomPaymentViewModel customPaymentViewModel;
    /** Holds the featured discount picked on the course screen. */
    public CustomPaymentViewModel featuredDiscountViewModel;
    public BharatXViewModel bharatXViewModel;
    /** Null until a state other than the "State" hint is picked. */
    public String selectedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewModelProvider provider = new ViewModelProvider(this);
        // Both fields point at one view model instance, because the same provider and class give
        // the same object.
        customPaymentViewModel = featuredDiscountViewModel = provider.get(CustomPaymentViewModel.class);
        bharatXViewModel = provider.get(BharatXViewModel.class);
        customOrderModel = customPaymentViewModel.getCurrentOrderModel();
        binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the hint row, so it leaves selectedState null; any other row
                // stores its text, e.g. picking position 3 stores the item shown at 3.
                selectedState = position == 0 ? null : parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedState = null;
            }
        });
        binding.submitButton.setOnClickListener(new PaymentFormClickListener2(this, 0));
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
        // paymentsBinding is passed as it stands, so the discount goes to whatever payment sheet
        // binding is held in that field at this moment.
        applyDiscount(paymentsBinding, discount);
    }
}
