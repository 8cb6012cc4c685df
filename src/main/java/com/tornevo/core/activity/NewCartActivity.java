/*
 * Lists the cart items, read once from CartStorage, as plain text rows and sums their prices.
 * Checkout opens a bottom sheet whose place-order button hands the dialog, the activity and the
 * sheet binding to PdfOptionClickListener with kind 6. The rows and the summary are fixed at
 * creation, so a later change to the stored cart shows only when the screen is created again.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kiran.guruji.R;
import com.tornevo.core.model.DialogPaymentModel;

import java.util.List;

import app.binding.CartDialogBinding;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.PdfOptionClickListener;
import app.ui2.CartStorage;
import app.util.AppUtils;

/**
 * The cart kept in the preferences (CartStorage): one row an item, and a checkout sheet that orders
 * them all (PdfOptionClickListener kind 6).
 */
public class NewCartActivity extends BaseActivity {
    public List<DialogPaymentModel> cartItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_cart);
        cartItems = new CartStorage(this).getCartItems();
        LinearLayout rows = findViewById(R.id.cart_items);
        double total = 0;
        for (DialogPaymentModel item : cartItems) {
            TextView row = new TextView(this);
            row.setText(item.getTitle() + "  " + AppUtils.formatPrice(item.getPrice()));
            rows.addView(row);
            // Prices are strings, and each must parse as a number or parseDouble throws. For
            // example, prices "100" and "49.5" give a total of 149.5.
            total += Double.parseDouble(item.getPrice());
        }
        // Built once and captured by the click handler; an empty cart gives "0 items, total "
        // followed by the formatted zero.
        String summary = cartItems.size() + " items, total " + AppUtils.formatPrice(total);
        findViewById(R.id.checkout_button).setOnClickListener(view -> {
            // Each tap builds a new sheet and binding, so no dialog state carries over between
            // taps.
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            CartDialogBinding binding = CartDialogBinding.inflate(getLayoutInflater());
            binding.cartSummary.setText(summary);
            binding.placeOrderButton.setOnClickListener(new PdfOptionClickListener(dialog, this, binding, 6));
            dialog.setContentView(binding.rootView);
            dialog.show();
        });
    }
}
