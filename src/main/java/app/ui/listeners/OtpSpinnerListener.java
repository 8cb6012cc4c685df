/*
 * Records the dropdown choice on the OTP sign-up screen. Each selection hides the soft keyboard
 * and copies the spinner's selected item, as text, into the activity's selectedOption field.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.binding.NewOTPSignUpDropdownBinding;

import com.tornevo.core.activity.NewOTPSignUpDropdownAcitivty;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OtpSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final NewOTPSignUpDropdownAcitivty activity;

    public OtpSpinnerListener(NewOTPSignUpDropdownAcitivty newOTPSignUpDropdownAcitivty) {
        this.activity = newOTPSignUpDropdownAcitivty;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        AppUtils.hideKeyboard(this.activity);
        NewOTPSignUpDropdownAcitivty newOTPSignUpDropdownAcitivty = this.activity;
        NewOTPSignUpDropdownBinding newOTPSignUpDropdownBinding = newOTPSignUpDropdownAcitivty.binding;
        if (newOTPSignUpDropdownBinding != null) {
            // The value stored is the item's toString() read back from the spinner, not its
            // position i. Throws UninitializedPropertyAccessException if the activity's binding
            // was never set.
            newOTPSignUpDropdownAcitivty.selectedOption = newOTPSignUpDropdownBinding.dropdownSpinner.getSelectedItem().toString();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Empty, so clearing the selection leaves selectedOption at its last value.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
