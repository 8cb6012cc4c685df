package com.tornevo.core.viewmodel;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DiscountResponseModel;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.CourseView;
import app.util.AppUtils;
import app.util.UserRepository;

/**
 * The coupon of a payment and the price charged. An applied coupon is kept as the request that
 * applied it (DISCOUNT_REQUEST_MODEL), so every payment screen's order carries it until reset.
 */
public final class PaymentViewModel extends ViewModel {
    static final String DISCOUNT_REQUEST_MODEL = "DISCOUNT_REQUEST_MODEL";

    /** Applies a coupon to the request's item; the screen is told the discount when it applies. */
    public void discount(CourseView view, DiscountRequestModel request) {
        applyCoupon(view, request);
    }

    /** The price in paise, as the payment calls take it: "499" gives "49900". */
    public String getTransactionPrice(String price) {
        return String.valueOf(Math.round(Double.parseDouble(price.trim()) * 100));
    }

    public boolean isDiscountEnabled() {
        return AppUtils.isCouponEnabled();
    }

    /** Forgets the applied coupon, so the next order is made without it. */
    public void resetDiscountModel() {
        preferences().edit().remove(DISCOUNT_REQUEST_MODEL).apply();
    }

    static SharedPreferences preferences() {
        return AppUtils.getSharedPreferences(Appx.context);
    }

    static void toast(String message) {
        Toast.makeText(Appx.context, message, Toast.LENGTH_SHORT).show();
    }

    /** The price plan chosen for the item being bought, or null when none was chosen. */
    static String pricePlanId() {
        String planId = preferences().getString("COURSE_SELECTED_PRICE_PLAN_ID", "");
        return AppUtils.isNullOrEmpty(planId) ? null : planId;
    }

    static void applyCoupon(CourseView view, DiscountRequestModel request) {
        ApiConfig.getApi().getCoupon(request.getCouponCode(), UserRepository.getInstance().getUserId(),
                request.getItemType(), request.getItemId(), pricePlanId(), null).enqueue(new ApiCallback<DiscountResponseModel>() {
            @Override
            protected void onSuccess(DiscountResponseModel body) {
                if (body.getData() == null) {
                    toast(body.getMessage());
                    return;
                }
                preferences().edit().putString(DISCOUNT_REQUEST_MODEL, new Gson().toJson(request)).apply();
                view.onDiscountApplied(body.getData());
            }

            @Override
            protected void onError(String message) {
                toast(message);
            }
        });
    }

    /** The code of the coupon applied to this item, or null when none is. */
    static String couponFor(int itemType, int itemId) {
        DiscountRequestModel request = new Gson().fromJson(preferences().getString(DISCOUNT_REQUEST_MODEL, null), DiscountRequestModel.class);
        if (request == null || !String.valueOf(itemType).equals(request.getItemType())
                || !String.valueOf(itemId).equals(request.getItemId())) {
            return null;
        }
        return request.getCouponCode();
    }
}
