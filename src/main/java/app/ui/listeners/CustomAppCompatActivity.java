package app.ui.listeners;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.PaymentFormActivity;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

/** The base of the screens that sell: a custom order goes on to the payment form. */
public class CustomAppCompatActivity extends BaseActivity {

    public void handleCustomOrder(FragmentActivity activity, CustomOrderModel orderModel) {
        new ViewModelProvider(this).get(CustomPaymentViewModel.class).setCurrentOrderModel(orderModel);
        activity.startActivity(new Intent(activity, PaymentFormActivity.class));
    }
}
