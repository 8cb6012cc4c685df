/*
 * Inflates fragment_address and looks up each form view once by id, so callers use typed fields
 * instead of repeated findViewById calls. The private constructor runs only through inflate, which
 * casts what LayoutInflater returns to ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.kiran.guruji.R;

/**
 * The delivery address form (fragment_address) of the book and product orders. The pincode field is
 * also named pincodeInput and pincode by its callers.
 */
public final class AddressBinding {
    public final ScrollView root;
    public final EditText nameEdit;
    public final EditText careOfEdit;
    public final EditText phoneEdit;
    public final EditText phone2Edit;
    public final EditText addressEdit;
    public final EditText postEdit;
    public final EditText cityEdit;
    public final View landmarkLayout;
    public final EditText landmarkEdit;
    public final Spinner stateSpinner;
    public final EditText pinEdit;
    public final EditText pincodeInput;
    public final EditText pincode;
    public final Button verifyPincodeButton;
    public final Button submitButton;

    /**
     * findViewById returns null for an id the layout lacks, so a missing view leaves its final
     * field null.
     */
    private AddressBinding(ScrollView root) {
        this.root = root;
        nameEdit = root.findViewById(R.id.name_edit);
        careOfEdit = root.findViewById(R.id.care_of_edit);
        phoneEdit = root.findViewById(R.id.phone_edit);
        phone2Edit = root.findViewById(R.id.phone2_edit);
        addressEdit = root.findViewById(R.id.address_edit);
        postEdit = root.findViewById(R.id.post_edit);
        cityEdit = root.findViewById(R.id.city_edit);
        landmarkLayout = root.findViewById(R.id.landmark_layout);
        landmarkEdit = root.findViewById(R.id.landmark_edit);
        stateSpinner = root.findViewById(R.id.state_spinner);
        // One lookup feeds all three names, so text set or read through pinEdit, pincodeInput or
        // pincode belongs to the same field.
        pinEdit = pincodeInput = pincode = root.findViewById(R.id.pin_edit);
        verifyPincodeButton = root.findViewById(R.id.verify_pincode_button);
        submitButton = root.findViewById(R.id.submit_button);
    }

    public static AddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent rather than the new layout, so
        // the cast then needs parent to be a ScrollView and the lookups search all of parent.
        return new AddressBinding((ScrollView) inflater.inflate(R.layout.fragment_address, parent, attachToParent));
    }

    public ScrollView getRoot() {
        return root;
    }
}
