/*
 * A click handler that makes the hidden view in a PaymentsBinding visible.
 */
package app.ui2;

import android.view.View;

import app.binding.PaymentsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentsVisibilityClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentsBinding paymentsBinding;

    public PaymentsVisibilityClickListener(PaymentsBinding paymentsBinding, int kind) {
        this.kind = kind;
        this.paymentsBinding = paymentsBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches do the same thing, so kind does not change the result. Nothing here hides
        // the view again, so repeated clicks have no further effect.
        switch (this.kind) {
            case 0: {
            PaymentsBinding paymentsBinding = this.paymentsBinding;
            // This throws when the binding is null, before the view is touched.
            Intrinsics.checkNotNullParameter(paymentsBinding, "$paymentsBinding");
            paymentsBinding.hiddenView.setVisibility(View.VISIBLE);
                return;
        }
            default: {
            PaymentsBinding paymentsBinding2 = this.paymentsBinding;
            Intrinsics.checkNotNullParameter(paymentsBinding2, "$paymentsBinding");
            paymentsBinding2.hiddenView.setVisibility(View.VISIBLE);
                return;
        }
        }
    }
}
