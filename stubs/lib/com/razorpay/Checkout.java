/*
 * Stand-in for the Razorpay Checkout SDK (payment, not rebuilt here): it opens no payment sheet
 * and takes no money, so every checkout ends unpaid. The real SDK would hand its result to the
 * activity; the app's code implements none of its result listeners, so nothing is reported.
 */
package com.razorpay;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

public class Checkout {
    private int image;

    public void setImage(int image) {
        this.image = image;
    }

    public void open(Activity activity, JSONObject options) {
        Log.i("Checkout", "Checkout closed unpaid: " + options.optString("description"));
    }
}
