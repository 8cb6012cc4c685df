package com.tornevo.core.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import app.util.UserRepository;

/**
 * What a direct checkout pays for: the item, its amount in paise and the description, for the
 * signed-in user, with the wait dialog shown while the checkout starts.
 */
public final class PaymentHelper {
    public final UserRepository userSession = UserRepository.getInstance();
    public final Dialog dialog;
    public Integer amount;
    public String description;
    public int itemId;
    public int itemType;

    /** amount: the amount in paise, as text ("49900"). */
    public PaymentHelper(Context context, String amount) {
        this.amount = Integer.valueOf(amount);
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Please wait...");
        progress.setCancelable(false);
        this.dialog = progress;
    }
}
