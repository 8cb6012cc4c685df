package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.tornevo.core.model.CreateQRCodeResponseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QRCodePaymentStatusResponseModel;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.StoreOrderModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.CourseView;
import app.listener.PincodeListener;
import app.listeners.CustomPaymentListener;
import app.util.AppUtils;
import app.util.UserRepository;

/**
 * The payment sheet's order: kept in the preferences for the payment form screen, paid through a
 * server order and the checkout, or through a UPI QR code. A free order is the user's at once.
 */
public final class CustomPaymentViewModel extends ViewModel {
    private static final String CURRENT_ORDER_MODEL = "CURRENT_ORDER_MODEL";
    private static final String CURRENT_STORE_ORDER_MODEL = "CURRENT_STORE_ORDER_MODEL";
    private static final String PAYMENT_DETAILS_MODEL = "PAYMENT_DETAILS_MODEL";

    public void setCurrentOrderModel(CustomOrderModel order) {
        PaymentViewModel.preferences().edit().putString(CURRENT_ORDER_MODEL, new Gson().toJson(order)).apply();
    }

    /** The order of the last payment sheet, or null. */
    public CustomOrderModel getCurrentOrderModel() {
        return new Gson().fromJson(PaymentViewModel.preferences().getString(CURRENT_ORDER_MODEL, null), CustomOrderModel.class);
    }

    public void setCurrentStoreOrderModel(StoreOrderModel order) {
        PaymentViewModel.preferences().edit().putString(CURRENT_STORE_ORDER_MODEL, new Gson().toJson(order)).apply();
    }

    public void setPaymentDetailsModel(PaymentDetailsModel details) {
        PaymentViewModel.preferences().edit().putString(PAYMENT_DETAILS_MODEL, new Gson().toJson(details)).apply();
    }

    public PaymentDetailsModel getPaymentDetailsModel() {
        return new Gson().fromJson(PaymentViewModel.preferences().getString(PAYMENT_DETAILS_MODEL, null), PaymentDetailsModel.class);
    }

    public boolean isDiscountEnabled() {
        return AppUtils.isCouponEnabled();
    }

    /** The payment sheet's name for PaymentViewModel's reset of the applied coupon. */
    public void resetDiscountModel() {
        new PaymentViewModel().resetDiscountModel();
    }

    /** The featured discount the user picked on the course screen, or null. */
    public FeaturedDiscountDataModel getSelectedDiscountModel() {
        return new Gson().fromJson(PaymentViewModel.preferences().getString("SELECTED_DISCOUNT_MODEL", null), FeaturedDiscountDataModel.class);
    }

    public void applyDiscount(CourseView view, DiscountRequestModel request) {
        PaymentViewModel.applyCoupon(view, request);
    }

    /**
     * Creates the order on the server and opens the checkout for it. An order delivered somewhere
     * (the sheet's store order model) first saves its address, which then pays; an extension is
     * ordered as one (is_extended).
     */
    public void initiatePayment(CustomPaymentListener listener, CustomOrderModel order) {
        if (saveDeliveryFirst(listener, order, () -> initiatePayment(listener, order))) {
            return;
        }
        String userId = UserRepository.getInstance().getUserId();
        String coupon = PaymentViewModel.couponFor(order.getItemType(), order.getItemId());
        if (order.isExtended()) {
            ApiConfig.getApi().getOrderId(userId, order.getItemId(), order.getItemType(), coupon, "0", order.getStudyMaterialSelected(),
                    order.getBookSelected(), "1", PaymentViewModel.pricePlanId()).enqueue(new OrderCallback(listener, order.getItemName()));
            return;
        }
        ApiConfig.getApi().createOrder(userId, order.getItemId(), order.getItemType(), coupon, "0", order.getStudyMaterialSelected(),
                order.getBookSelected(), PaymentViewModel.upSells(order.getUpSellItems(), false), PaymentViewModel.upSells(order.getUpSellItems(), true),
                order.getInstallmentNo(), PaymentViewModel.pricePlanId(), null, null,
                order.getTestPassSelected()).enqueue(new OrderCallback(listener, order.getItemName()));
    }

    /** Checks that orders can be delivered to the pincode. */
    public void verifyPincode(String pinCode, PincodeListener listener) {
        ApiConfig.getApi().verifyPinCode(pinCode).enqueue(new ApiCallback<CustomResponse>() {
            @Override
            protected void onSuccess(CustomResponse response) {
                listener.onPincodeVerified(response.getData() != null && !response.getData().isJsonNull(), response.getMessage());
            }

            @Override
            protected void onError(String message) {
                listener.onPincodeVerified(false, message);
            }
        });
    }

    /**
     * Saves the delivery address of an order. The cart's order is then created with the saved
     * address; any other order is paid at once when payNow is set.
     */
    public void saveAddressDetails(Activity activity, CustomPaymentListener listener, StoreOrderModel address,
                                   CustomOrderModel order, boolean payNow) {
        saveAddressDetails(activity, address, order, payNow ? () -> initiatePayment(listener, order) : null);
    }

    /** Saves the order's delivery address, if the sheet has one, then goes on to next (Pay or QR pay). */
    private boolean saveDeliveryFirst(CustomPaymentListener listener, CustomOrderModel order, Runnable next) {
        StoreOrderModel delivery = new Gson().fromJson(PaymentViewModel.preferences().getString(CURRENT_STORE_ORDER_MODEL, null), StoreOrderModel.class);
        if (delivery != null) {
            setCurrentStoreOrderModel(null);
            saveAddressDetails(activityOf(listener), delivery, order, next);
        }
        return delivery != null;
    }

    private void saveAddressDetails(Activity activity, StoreOrderModel address, CustomOrderModel order, Runnable next) {
        JsonObject body = new Gson().toJsonTree(address).getAsJsonObject();
        body.addProperty("item_id", order.getItemId());
        body.addProperty("item_type", order.getItemType());
        ApiConfig.getApi().savePaymentAddressDetails(body).enqueue(new ApiCallback<CustomResponse>() {
            @Override
            protected void onSuccess(CustomResponse response) {
                if (order.getItemType() == PurchaseType.Cart.getKey()) {
                    new PaymentViewModel().createOrderForCart(activity, response.getData().getAsString());
                } else if (next != null) {
                    next.run();
                } else {
                    PaymentViewModel.toast(response.getMessage());
                }
            }

            @Override
            protected void onError(String message) {
                PaymentViewModel.toast(message);
            }
        });
    }

    /**
     * Shows a UPI QR code for the order (all its fields, as the order sends them); an order delivered
     * somewhere first saves its address, as Pay does. Closing the code checks whether the payment came in.
     */
    public void createQRCode(CustomPaymentListener listener, CustomOrderModel order) {
        if (saveDeliveryFirst(listener, order, () -> createQRCode(listener, order))) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("user_id", UserRepository.getInstance().getUserId());
        body.addProperty("item_id", order.getItemId());
        body.addProperty("item_type", order.getItemType());
        body.addProperty("coupon_code", PaymentViewModel.couponFor(order.getItemType(), order.getItemId()));
        body.addProperty("pricing_plan_id", PaymentViewModel.pricePlanId());
        // The rest of the order, so that the code is for the amount the sheet shows.
        body.addProperty("is_studymaterial_selected", order.getStudyMaterialSelected());
        body.addProperty("is_book_selected", order.getBookSelected());
        body.addProperty("upsell_items", PaymentViewModel.upSells(order.getUpSellItems(), false));
        body.addProperty("upsell_prices", PaymentViewModel.upSells(order.getUpSellItems(), true));
        body.addProperty("installment_no", order.getInstallmentNo());
        body.addProperty("is_extended", order.isExtended() ? "1" : "0");
        body.addProperty("is_testpass_selected", order.getTestPassSelected());
        ApiConfig.getApi().createQRCode("createQRCode", body).enqueue(new ApiCallback<CreateQRCodeResponseModel>() {
            @Override
            protected void onSuccess(CreateQRCodeResponseModel response) {
                Activity activity = activityOf(listener);
                ImageView image = new ImageView(activity);
                Glide.with(activity).load(response.getData().getImageUrl()).into(image);
                String qrId = response.getData().getQrId();
                new AlertDialog.Builder(activity).setTitle(order.getItemName()).setView(image)
                        .setOnDismissListener(dialog -> checkQRCodePayment(qrId)).show();
            }

            @Override
            protected void onError(String message) {
                PaymentViewModel.toast(message);
            }
        });
    }

    private static void checkQRCodePayment(String qrId) {
        ApiConfig.getApi().getQRCodePaymentStatus("getQRCodePaymentStatus", Collections.singletonMap("qr_id", qrId))
                .enqueue(new ApiCallback<QRCodePaymentStatusResponseModel>() {
                    @Override
                    protected void onSuccess(QRCodePaymentStatusResponseModel body) {
                        PaymentViewModel.toast(body.getMessage());
                    }

                    @Override
                    protected void onError(String message) {
                        PaymentViewModel.toast(message);
                    }
                });
    }

    /** The activity of a screen handed in: the activity itself, or the activity of a fragment. */
    static Activity activityOf(Object screen) {
        return screen instanceof Fragment ? ((Fragment) screen).requireActivity() : (Activity) screen;
    }

    /** A created order: a free one is already the user's, any other opens the checkout. */
    static class OrderCallback extends ApiCallback<RazorPayOrderModel> {
        private final Object screen;
        private final String description;

        OrderCallback(Object screen, String description) {
            this.screen = screen;
            this.description = description;
        }

        @Override
        protected void onSuccess(RazorPayOrderModel body) {
            RazorPayOrderModel.Order order = body.getData();
            if ("paid".equals(order.getStatus())) {
                PaymentViewModel.toast(body.getMessage());
                return;
            }
            JSONObject options = new JSONObject();
            try {
                options.put("description", description);
                options.put("order_id", order.getOrderId());
                options.put("amount", order.getAmount());
                options.put("currency", "INR");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            new Checkout().open(activityOf(screen), options);
        }

        @Override
        protected void onError(String message) {
            PaymentViewModel.toast(message);
        }
    }
}
