package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;
import com.tornevo.core.model.DiscountModel;

import app.util.AppUtils;

/**
 * The payment sheet (payments): item, price, coupon and the pay buttons. The sheet's callers name
 * several of its views in more than one way; each such name holds the same view.
 */
public final class PaymentsBinding {
    public final LinearLayout root;
    public final View rootView;
    public final View loaderLayout;
    public final View paymentLayout;
    public final ImageView closeButton;
    public final ImageView itemImage;
    public final TextView itemName;
    public final View priceDetailsLayout;
    public final TextView priceWithoutGst;
    public final TextView priceKicker;
    public final TextView totalAmount;
    /** The total the sheet charges before a coupon (AppUtils.setupPaymentViews). */
    public double total;
    public final View addressLayout;
    public final TextView addressText;
    /** The row that opens the coupon input; also couponButton. */
    public final View applyCouponLayout;
    public final View couponButton;
    public final View removeCouponButton;
    /** The coupon input row; also couponLayout, couponInputLayout and expandableLayout. */
    public final View hiddenView;
    public final View couponLayout;
    public final View couponInputLayout;
    public final View expandableLayout;
    /** The coupon code; also couponCodeInput, couponInput and couponCode. */
    public final EditText couponEditText;
    public final EditText couponCodeInput;
    public final EditText couponInput;
    public final EditText couponCode;
    /** Applies the coupon; also paymentOptionButton. */
    public final View applyCouponButton;
    public final View paymentOptionButton;
    /** The applied coupon's row; also appliedCouponLayout, couponAppliedLayout and discountLayout. */
    public final View couponDetailsLayout;
    public final View appliedCouponLayout;
    public final View couponAppliedLayout;
    public final View discountLayout;
    /** The coupon's message; also couponMessage and discountText. */
    public final TextView couponStatusText;
    public final TextView couponMessage;
    public final TextView discountText;
    /** Pays through the gateway; also upsellButton. */
    public final View payButton;
    public final View upsellButton;
    /** Pays by UPI QR code; also alternatePaymentButton and qrLayout. */
    public final View qrPayButton;
    public final View alternatePaymentButton;
    public final View qrLayout;
    /** Pays in EMIs; also emiLayout. */
    public final View emiButton;
    public final View emiLayout;
    public final View playBillingButton;

    private PaymentsBinding(LinearLayout root) {
        this.root = root;
        this.rootView = root;
        loaderLayout = find(root, R.id.loader_layout);
        paymentLayout = find(root, R.id.payment_layout);
        closeButton = find(root, R.id.close_button);
        itemImage = find(root, R.id.item_image);
        itemName = find(root, R.id.item_name);
        priceDetailsLayout = find(root, R.id.price_details_layout);
        priceWithoutGst = find(root, R.id.price_without_gst);
        priceKicker = find(root, R.id.price_kicker);
        totalAmount = find(root, R.id.total_amount);
        addressLayout = find(root, R.id.address_layout);
        addressText = find(root, R.id.address_text);
        applyCouponLayout = couponButton = find(root, R.id.apply_coupon_layout);
        removeCouponButton = find(root, R.id.remove_coupon_button);
        hiddenView = couponLayout = couponInputLayout = expandableLayout = find(root, R.id.hidden_view);
        couponEditText = couponCodeInput = couponInput = couponCode = find(root, R.id.coupon_edit_text);
        applyCouponButton = paymentOptionButton = find(root, R.id.apply_coupon_button);
        couponDetailsLayout = appliedCouponLayout = couponAppliedLayout = discountLayout = find(root, R.id.coupon_details_layout);
        couponStatusText = couponMessage = discountText = find(root, R.id.coupon_status_text);
        payButton = upsellButton = find(root, R.id.pay_button);
        qrPayButton = alternatePaymentButton = qrLayout = find(root, R.id.qr_pay_button);
        emiButton = emiLayout = find(root, R.id.emi_button);
        playBillingButton = find(root, R.id.play_billing_button);
    }

    /** An applied coupon: its message and the applied row show, the coupon input hides, the total drops by its discount. */
    public void showDiscount(DiscountModel discount) {
        couponStatusText.setText(discount.getCouponMessage() == null ? discount.getCouponCode() : discount.getCouponMessage());
        if (discount.getDiscount() != null) {
            totalAmount.setText(AppUtils.formatPrice(Math.round((total - Double.parseDouble(discount.getDiscount())) * 100) / 100.0));
        }
        couponDetailsLayout.setVisibility(View.VISIBLE);
        hiddenView.setVisibility(View.GONE);
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public static PaymentsBinding inflate(LayoutInflater inflater) {
        return new PaymentsBinding((LinearLayout) inflater.inflate(R.layout.payments, null, false));
    }

    /** The same as inflate, under the name the test series screens use. */
    public static PaymentsBinding create(LayoutInflater inflater) {
        return inflate(inflater);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
