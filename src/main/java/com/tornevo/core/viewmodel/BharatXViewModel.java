package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.model.BharatXResponseModel;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.util.AppUtils;
import app.util.UserRepository;

/**
 * Pays in EMIs through BharatX: the server opens a transaction for the item and the user completes
 * it on the transaction's page, in the app (BharatXWebViewActivity).
 */
public final class BharatXViewModel extends ViewModel {

    /** amount is in paise; an empty coupon code sends none. */
    public void initiatePayment(Activity activity, long amount, int itemType, int itemId, String couponCode) {
        UserRepository user = UserRepository.getInstance();
        ApiConfig.getApi().createemiOrder(amount, user.getUserEmail(), user.getName(), user.getUserMobile(), itemType, itemId, null,
                AppUtils.isNullOrEmpty(couponCode) ? null : couponCode, "android").enqueue(new ApiCallback<BharatXResponseModel>() {
            @Override
            protected void onSuccess(BharatXResponseModel body) {
                if (body.getData() == null) {
                    onError("Could not start the payment");
                    return;
                }
                activity.startActivity(new Intent(activity, BharatXWebViewActivity.class).putExtra("url", body.getData().getRedirectUrl()));
            }

            @Override
            protected void onError(String message) {
                PaymentViewModel.toast(message);
            }
        });
    }
}
