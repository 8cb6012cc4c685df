package com.tornevo.core.viewmodel;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.OrderModel;

import app.config.ApiConfig;
import app.util.UserRepository;

/** Pays the cart's order: the server creates the order and the checkout opens on the cart screen. */
public final class MainPaymentViewModel extends ViewModel {

    public void initiatePayment(Activity activity, OrderModel order) {
        ApiConfig.getApi().getOrderId(UserRepository.getInstance().getUserId(), order.getItemId(), order.getItemType(),
                PaymentViewModel.couponFor(order.getItemType(), order.getItemId()), "0", "0", "0", "0",
                PaymentViewModel.pricePlanId()).enqueue(new CustomPaymentViewModel.OrderCallback(activity, "Cart order"));
    }
}
