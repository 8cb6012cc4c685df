/*
 * Starts a payment from the teacher details screen. The click closes the activity's payment dialog
 * and calls the activity's view model with its payment listener and the item id, type and promo
 * code. It also passes the price through getTransactionPrice and adds the host activity, all
 * captured at construction.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.UpTeacherDetailsActivity;

public final class TeacherPaymentClickListener implements View.OnClickListener {
    public final UpTeacherDetailsActivity activity;
    public final int discount;
    public final int flags;
    public final Activity hostActivity;
    public final String price;
    public final String promoCode;
    public final int itemId;
    public final int itemType;

    public TeacherPaymentClickListener(UpTeacherDetailsActivity upTeacherDetailsActivity, int itemId, int itemType, String promoCode, String price, Activity hostActivity) {
        this.activity = upTeacherDetailsActivity;
        this.itemId = itemId;
        this.itemType = itemType;
        this.promoCode = promoCode;
        this.price = price;
        this.hostActivity = hostActivity;
        // discount and flags are fixed at 0 here, so every call sends zero for both, after the
        // literal 0 that precedes them.
        this.discount = 0;
        this.flags = 0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The dialog, view model, payment listener and price view model are read from the activity
        // at click time, not at construction.
        this.activity.paymentDialog.dismiss();
        this.activity.viewModel.callPaymentApi(this.activity.paymentListener, this.itemId, this.itemType, this.promoCode, this.activity.paymentViewModel.getTransactionPrice(this.price), this.hostActivity, 0, this.discount, this.flags);
    }
}
