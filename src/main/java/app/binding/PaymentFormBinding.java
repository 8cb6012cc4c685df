/*
 * Binds the delivery form shown before payment: name, phone, address, city, state spinner, pincode
 * and submit button. inflate is the only way to build an instance. It inflates the layout and the
 * constructor looks up every child through find. Because find throws on any missing id, an
 * instance that is built has all seven fields non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** The delivery form asked before payment (payment_form). */
public final class PaymentFormBinding {
    public final RelativeLayout rootLayout;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final EditText addressInput;
    public final EditText cityInput;
    public final Spinner stateSpinner;
    public final EditText pincodeInput;
    public final Button submitButton;

    /**
     * Lookups run in field order, so if several ids are missing the exception names the first of
     * them, starting with name_input.
     */
    private PaymentFormBinding(RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
        nameInput = find(rootLayout, R.id.name_input);
        phoneInput = find(rootLayout, R.id.phone_input);
        addressInput = find(rootLayout, R.id.address_input);
        cityInput = find(rootLayout, R.id.city_input);
        stateSpinner = find(rootLayout, R.id.state_spinner);
        pincodeInput = find(rootLayout, R.id.pincode_input);
        submitButton = find(rootLayout, R.id.submit_button);
    }

    /**
     * T is inferred from the field each result is assigned to. The message uses the id's full
     * resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public static PaymentFormBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent, so the returned view is the layout root and is cast to
        // RelativeLayout. Its XML layout_ attributes take effect only once it is attached.
        return new PaymentFormBinding((RelativeLayout) inflater.inflate(R.layout.payment_form, null, false));
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
