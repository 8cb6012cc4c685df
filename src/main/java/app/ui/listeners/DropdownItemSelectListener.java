/*
 * Copies the spinner's current entry into the activity's selectedDropdownItem field when the user
 * picks any row but the first, so position 0 leaves the field unchanged.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.tornevo.core.activity.SignUpWithDropdownExtraFieldsActivity;

import app.binding.SignUpBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class DropdownItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final SignUpWithDropdownExtraFieldsActivity activity;

    public DropdownItemSelectListener(SignUpWithDropdownExtraFieldsActivity activity) {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Same as i >= 1: position 0 is skipped, and position 2 stores the text of the spinner's
        // selected item, read back through getSelectedItem rather than by index.
        if (i - 1 >= 0) {
            SignUpWithDropdownExtraFieldsActivity signUpWithDropdownExtraFieldsActivity = this.activity;
            SignUpBinding2 signUpBinding2 = signUpWithDropdownExtraFieldsActivity.binding;
            if (signUpBinding2 != null) {
                signUpWithDropdownExtraFieldsActivity.selectedDropdownItem = signUpBinding2.dropdownSpinner.getSelectedItem().toString();
            } else {
                // Reached only when binding was never assigned; the Kotlin runtime throws with the
                // property name.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
