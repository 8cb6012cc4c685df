package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import app.adapter.ClickListener;
import app.binding.AddressBinding;
import app.listener.PincodeListener;
import app.ui.listeners.MultiActionClickListener;
import app.ui2.AppConfig;

/**
 * The delivery address of a book order. The arguments name the host ("activity") and what is
 * bought; the pincode is checked first (MultiActionClickListener kind 26), then the form is checked
 * and handed to the host's payment (ClickListener kind 13).
 */
public final class AddressFragment extends BaseFragment implements PincodeListener {
    public AddressBinding binding;
    public Bundle extras;
    /** True once the pincode was verified. */
    public boolean isValid;
    /** "State" until one is picked. */
    public String state = "State";
    public final StoreOrderModel bookUserModel = new StoreOrderModel();
    /** Shared with the host, which reads the address back from it. */
    public FolderCourseViewModel viewModel;
    public CustomPaymentViewModel addressViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AddressBinding.inflate(inflater, container, false);
        extras = requireArguments();
        viewModel = new ViewModelProvider(requireActivity()).get(FolderCourseViewModel.class);
        addressViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        // Care-of, alternate phone, post and landmark are asked only when the configuration wants them.
        int extraFields = AppConfig.isExtraFieldsInBookOrder() ? View.VISIBLE : View.GONE;
        binding.careOfEdit.setVisibility(extraFields);
        binding.phone2Edit.setVisibility(extraFields);
        binding.postEdit.setVisibility(extraFields);
        binding.landmarkLayout.setVisibility(extraFields);
        binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                state = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                state = "State";
            }
        });
        binding.verifyPincodeButton.setOnClickListener(new MultiActionClickListener(this, 26));
        binding.submitButton.setOnClickListener(new ClickListener(this, 13));
        return binding.getRoot();
    }

    @Override
    public void onPincodeVerified(boolean valid, String message) {
        isValid = valid;
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }
}
