package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevo.core.Appx;
import com.tornevo.core.model.BrokerBodyModel;
import com.tornevo.core.model.CreateOrderForCartResponseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.PurchaseType;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.CourseView;
import app.listeners.CustomPaymentListener;
import app.ui2.CartStorage;
import app.util.AppUtils;
import app.util.UserRepository;

import java.util.Map;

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

    /**
     * Orders every item of the cart at once (with the delivery address saved for it, empty when
     * nothing is delivered); the checkout opens for the order unless it is free.
     */
    public void createOrderForCart(Activity activity, String addressId) {
        JsonArray items = new JsonArray();
        for (DialogPaymentModel item : new CartStorage(activity).getCartItems()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("item_id", item.getItemId());
            entry.addProperty("item_type", item.getItemType().getKey());
            items.add(entry);
        }
        JsonObject body = new JsonObject();
        body.addProperty("user_id", UserRepository.getInstance().getUserId());
        body.addProperty("address_id", addressId);
        body.add("items", items);
        ApiConfig.getApi().createOrderForCart(body).enqueue(new ApiCallback<CreateOrderForCartResponseModel>() {
            @Override
            protected void onSuccess(CreateOrderForCartResponseModel response) {
                new CustomPaymentViewModel.OrderCallback(activity, "Cart order").onSuccess(response);
            }

            @Override
            protected void onError(String message) {
                toast(message);
            }
        });
    }

    /**
     * Creates the order for an item (with the coupon entered, else the one applied) and opens its
     * checkout; the server prices the order.
     */
    public void callPaymentApi(CustomPaymentListener listener, int itemId, int itemType, String couponCode, String price,
                               Activity activity, int studyMaterial, int book, int extended) {
        ApiConfig.getApi().getOrderId(UserRepository.getInstance().getUserId(), itemId, itemType,
                AppUtils.isNullOrEmpty(couponCode) ? couponFor(itemType, itemId) : couponCode, "0", String.valueOf(studyMaterial),
                String.valueOf(book), String.valueOf(extended), pricePlanId()).enqueue(new CustomPaymentViewModel.OrderCallback(listener, activity.getTitle().toString()));
    }

    /** The order of a course (a combo), with the coupon applied to it. */
    public void callPaymentApi(CustomPaymentListener listener, int itemId, String price, Activity activity, int studyMaterial, int book, int extended) {
        callPaymentApi(listener, itemId, PurchaseType.Course.getKey(), null, price, activity, studyMaterial, book, extended);
    }

    /**
     * Adds the body's item to the user's purchases through the broker id entered for it; the
     * server decides whether the id buys the item, and its answer is shown to the host's user.
     */
    public void addPurchaseThroughBrokerId(LifecycleOwner host, BrokerBodyModel body) {
        ApiConfig.getApi().validateBrokerIdAndAddPurchase(body.getItemType(), body.getItemId(), body.getBrokerId(),
                body.getBrokerType()).enqueue(new ApiCallback<CustomResponse>() {
            @Override
            protected void onSuccess(CustomResponse response) {
                toast(response.getMessage());
            }

            @Override
            protected void onError(String message) {
                toast(message);
            }
        });
    }

    /** Forgets the applied coupon, so the next order is made without it. */
    public void resetDiscountModel() {
        preferences().edit().remove(DISCOUNT_REQUEST_MODEL).apply();
    }

    /** The add-ons chosen with an order (id to price): their ids, or their prices, comma-separated. */
    static String upSells(Map<String, String> items, boolean prices) {
        return AppUtils.isEmpty(items) ? null : String.join(",", prices ? items.values() : items.keySet());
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

    /** Applies the coupon; on the sheet's own order (its installments) it is worked out as that order is charged. */
    static void applyCoupon(CourseView view, DiscountRequestModel request) {
        CustomOrderModel order = new CustomPaymentViewModel().getCurrentOrderModel();
        boolean sheetOrder = order != null && String.valueOf(order.getItemType()).equals(request.getItemType())
                && String.valueOf(order.getItemId()).equals(request.getItemId());
        ApiConfig.getApi().getCoupon(request.getCouponCode(), UserRepository.getInstance().getUserId(),
                request.getItemType(), request.getItemId(), pricePlanId(), sheetOrder ? order.getInstallmentNo() : null).enqueue(new ApiCallback<DiscountResponseModel>() {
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
