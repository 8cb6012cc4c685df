/*
 * A dismiss listener whose behaviour depends on kind: 0 and 1 clear stored payment selections from
 * a PaymentDialogHelper's preferences, and any other value restores the chat input of an
 * ExoLiveActivity. The owner must be of the type its kind expects, or the cast throws
 * ClassCastException when the dialog is dismissed.
 */
package app.ui2;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExoLiveActivity;

import app.text.EditTextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DismissHandler implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object owner;

    public DismissHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
            PaymentDialogHelper paymentDialogHelper = (PaymentDialogHelper) owner;
            // This throws if owner is null, before any key is removed.
            Intrinsics.checkNotNullParameter(paymentDialogHelper, "this$0");
            EditTextUtils.removeKey(paymentDialogHelper.preferences, "SELECTED_DISCOUNT_MODEL");
            EditTextUtils.removeKey(paymentDialogHelper.preferences, "PRICE_WITHOUT_GST");
            EditTextUtils.removeKey(paymentDialogHelper.preferences, "COURSE_SELECTED_PRICE_PLAN_MODEL");
                return;
        }
            // Unlike kind 0, this keeps COURSE_SELECTED_PRICE_PLAN_MODEL, so a selected price plan
            // survives this dismissal.
            case 1: {
            PaymentDialogHelper paymentDialogHelper2 = (PaymentDialogHelper) owner;
            Intrinsics.checkNotNullParameter(paymentDialogHelper2, "this$0");
            EditTextUtils.removeKey(paymentDialogHelper2.preferences, "SELECTED_DISCOUNT_MODEL");
            EditTextUtils.removeKey(paymentDialogHelper2.preferences, "PRICE_WITHOUT_GST");
                return;
        }
            default: {
                // Scroll to the last message, show the input and open the keyboard
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) owner;
                exoLiveActivity.binding.chatLayout.recyclerView.scrollToPosition(exoLiveActivity.messages.size() - 1);
                exoLiveActivity.binding.chatLayout.inputLayout.setVisibility(View.VISIBLE);
                ((InputMethodManager) exoLiveActivity.getSystemService("input_method")).toggleSoftInput(1, 0);
                return;
            }
        }
    }
}
