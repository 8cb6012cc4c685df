package app.ui2;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

import app.binding.PaymentsBinding;
import app.listener.CourseActionListener;
import app.listener.CourseView;

/**
 * The purchase of a buying screen: opens the payment sheet for an item on the screen's activity and
 * tells the screen when the sheet is closed unpaid.
 */
public final class PlayBillingHelper {
    public final Activity activity;
    public final CourseActionListener listener;

    public PlayBillingHelper(Activity activity, CourseActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The screen must also be told the coupon results, as a CourseView. */
    public void openPayment(DialogPaymentModel model, Context context) {
        CustomPaymentViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CustomPaymentViewModel.class);
        new PaymentDialogHelper(context, this).showPaymentOptions(PaymentsBinding.inflate(activity.getLayoutInflater()),
                model, viewModel, listener, (CourseView) listener, null);
    }

    /** The payment sheet was closed without paying. */
    public void onDismissed() {
        listener.showMessage("Payment cancelled");
    }
}
