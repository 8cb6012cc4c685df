package app.ui.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.binding.BrokerIdBinding;
import app.binding.PaymentsBinding;
import app.binding.ToggleBinding;
import app.util.AppUtils;
import app.util.DynamicLinkHelper;

/** The base of the app's screens. */
public class BaseActivity extends AppCompatActivity {
    public SharedPreferences sharedPreferences;
    public PaymentViewModel paymentViewModel;
    /** The item to share once the storage permission is granted. */
    public DynamicLinkModel dynamicLinkModel;
    public final DynamicLinkHelper dynamicLinkHelper = new DynamicLinkHelper();
    /** The expandable section of a screen that has one (ClickDispatcher2 kind 4 opens it). */
    public ToggleBinding toggleBinding;
    /** The broker id dialog of a screen that buys through a broker (PdfOptionClickListener kind 0 reads it). */
    public BrokerIdBinding dialogBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = AppUtils.getSharedPreferences(this);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
    }

    /**
     * A player keeps its window out of screenshots and recordings unless the settings allow them
     * (ACTIVATE_SCREENSHOT), as the class lists check.
     */
    public void keepOutOfScreenshots() {
        if (!sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /** A string array's entries behind the hint that a dropdown's adapter shows at position 0. */
    protected ArrayList<String> withHint(String hint, int arrayId) {
        ArrayList<String> list = new ArrayList<>(Arrays.asList(getResources().getStringArray(arrayId)));
        list.add(0, hint);
        return list;
    }

    public void applyDiscount(PaymentsBinding paymentsBinding, DiscountModel discount) {
        paymentsBinding.showDiscount(discount);
    }
}
