/*
 * Copies the current choice of the dropdown sign-up screen's spinner into the activity's
 * selectedDropdownValue whenever the selection changes.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.tornevo.core.activity.SignUpWithDropdownExtraFieldsActivity;

import app.binding.SignUpBinding2;

/**
 * A ListSelectionListener for the Extra Fields Spinner in Registration.
 */
public final class SignUpSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SignUpWithDropdownExtraFieldsActivity activity;

    public SignUpSpinnerListener(SignUpWithDropdownExtraFieldsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i10, long j10) {
        SignUpBinding2 binding = this.activity.binding;
        // Reads the item from the binding's spinner instead of the adapterView and position
        // arguments, and stores its toString text. Clearing the selection leaves the previous
        // value in place, because onNothingSelected does nothing.
        this.activity.selectedDropdownValue = binding.spinner.getSelectedItem().toString();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // Not used
    }
}
