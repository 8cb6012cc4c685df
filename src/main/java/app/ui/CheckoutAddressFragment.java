/*
 * Gathers a delivery address in the shared address layout and turns it, together with the ordered
 * product, into a store order for the payment sheet. The form's values sit in public fields, which
 * submitAddress reads as they stand when it runs. The payment binding is kept once the sheet
 * opens, so a later discount answer can update that same sheet.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

import app.adapter.ClickListener;
import app.binding.AddressBinding;
import app.binding.PaymentsBinding;
import app.listener.CourseActionListener;
import app.listener.CourseView;
import app.listener.PincodeListener;
import app.ui2.AppConfig;
import app.ui2.PaymentDialogHelper;
import app.ui2.PlayBillingHelper;
import app.util.UserRepository;

/**
 * The delivery address of a store product (arguments "order", the colour and size chosen, and
 * "originalProduct"). The pincode is checked first (ActionClickListener kind 8), then the form
 * (ClickListener kind 26), and the product's payment sheet opens with the address.
 */
public final class CheckoutAddressFragment extends BaseFragment implements PincodeListener, CourseView, CourseActionListener {
    /**
     * Set in onCreateView; the pincode snackbar uses its root.
     */
    public AddressBinding binding;
    /** True once the pincode was verified. */
    public boolean valid;
    /**
     * Read by submitAddress as they stand, so any still unset go into the order as null.
     */
    public String name, careOf, phone, phone2, address, post, city, landmark, pin;
    /** "State" until one is picked. */
    public String state = "State";
    /**
     * Scoped to this fragment, unlike BaseFragment's activity-scoped customPaymentViewModel, so it
     * ends with this screen.
     */
    public CustomPaymentViewModel addressViewModel;
    /**
     * Null until submitAddress opens the sheet, and onDiscountApplied depends on it being set.
     */
    private PaymentsBinding paymentsBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AddressBinding.inflate(inflater, container, false);
        addressViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        // Care-of is asked only when the configuration wants the extra fields.
        binding.careOfEdit.setVisibility(AppConfig.isExtraFieldsInBookOrder() ? View.VISIBLE : View.GONE);
        // Tracks the chosen state name as the spinner moves, since submitAddress reads the field
        // rather than the spinner.
        binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                state = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the placeholder, so the order then carries "State" rather than a
                // real state.
                state = "State";
            }
        });
        binding.verifyPincodeButton.setOnClickListener(new ActionClickListener(this, 8));
        binding.submitButton.setOnClickListener(new ClickListener(this, 26));
        return binding.getRoot();
    }

    /**
     * Records the pincode check's outcome and shows the message it came with.
     */
    @Override
    public void onPincodeVerified(boolean valid, String message) {
        this.valid = valid;
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    /** Opens the product's payment sheet with the address the form holds. */
    public void submitAddress() {
        // Both arguments must be present, since a missing one gives null and the getter calls
        // below would throw. The order supplies the colour, size and price; the original product
        // supplies the id, title and image.
        ProductDataItem order = (ProductDataItem) requireArguments().getSerializable("order");
        ProductDataItem product = (ProductDataItem) requireArguments().getSerializable("originalProduct");
        // The signed-in user's id and email identify who the delivery belongs to.
        UserRepository user = UserRepository.getInstance();
        StoreOrderModel delivery = new StoreOrderModel();
        delivery.userId = user.getUserId();
        delivery.email = user.getUserEmail();
        delivery.name = name;
        delivery.setCareOf(careOf);
        delivery.phone = phone;
        delivery.phone2 = phone2;
        delivery.address = address;
        delivery.post = post;
        delivery.city = city;
        delivery.landmark = landmark;
        delivery.state = state;
        delivery.pinCode = pin;
        delivery.color = order.getColors();
        delivery.size = order.getSizes();
        // A checkout from this screen always orders a single item.
        delivery.quantity = "1";
        // A store purchase at the chosen order's price; the other options are left empty, null or
        // zero.
        DialogPaymentModel payment = new DialogPaymentModel(product.getId(), PurchaseType.Store, product.getTitle(), product.getImage(),
                order.getPrice(), null, null, null, 0, 0, null, null, "", null, false, null, null, "");
        paymentsBinding = PaymentsBinding.inflate(getLayoutInflater());
        // This fragment goes in twice, once for each listener interface it implements, and also
        // serves as the billing helper's listener.
        new PaymentDialogHelper(requireContext(), new PlayBillingHelper(requireActivity(), this))
                .showPaymentOptions(paymentsBinding, payment, addressViewModel, this, this, delivery);
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
        // Shows the discount on the open sheet and reveals its remove-coupon button, wired to
        // ClickListener kind 14.
        applyDiscount(paymentsBinding, discount);
    }

    @Override
    public void showMessage(String message) {
        // Answers from the payment flow are shown as a short toast.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
