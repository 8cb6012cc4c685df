/*
 * Keeps an offline-test form's enrolment answer in step with its Yes/No radio buttons. Whenever
 * the checked button changes, it writes "Yes" or "No" into the owning fragment's formModel.
 */
package app.ui;

import android.widget.RadioGroup;

import app.binding.OfflineTestFormBinding;
import com.tornevo.core.model.OfflineTestFormModel;
import kotlin.jvm.internal.Intrinsics;

public final class OfflineTestEnrollListener implements RadioGroup.OnCheckedChangeListener {
    public OfflineTestEnrollListener(OfflineTestFormFragment offlineTestFormFragment) {
        this.owner = offlineTestFormFragment;
    }

    public final OfflineTestFormFragment owner;
    /**
     * RadioGroup passes the id of the newly checked button as i.
     */
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        OfflineTestFormFragment offlineTestFormFragment = this.owner;
        Intrinsics.checkNotNullParameter(offlineTestFormFragment, "this$0");
        OfflineTestFormBinding offlineTestFormBinding = offlineTestFormFragment.binding;
        OfflineTestFormModel offlineTestFormModel = null;
        // A null binding or formModel on the owner throws UninitializedPropertyAccessException, so
        // the listener must only fire after both are set.
        if (offlineTestFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            offlineTestFormBinding = null;
        }
        // The id is checked against both buttons in turn. An id that matches neither, such as -1
        // when the group's selection is cleared, leaves the model untouched.
        if (i == offlineTestFormBinding.yesRadio.getId()) {
            OfflineTestFormModel offlineTestFormModel2 = offlineTestFormFragment.formModel;
            if (offlineTestFormModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("formModel");
                offlineTestFormModel2 = null;
            }
            offlineTestFormModel2.setEnrolled("Yes");
        }
        OfflineTestFormBinding offlineTestFormBinding2 = offlineTestFormFragment.binding;
        if (offlineTestFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            offlineTestFormBinding2 = null;
        }
        if (i == offlineTestFormBinding2.noRadio.getId()) {
            OfflineTestFormModel offlineTestFormModel3 = offlineTestFormFragment.formModel;
            if (offlineTestFormModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("formModel");
            } else {
                offlineTestFormModel = offlineTestFormModel3;
            }
            offlineTestFormModel.setEnrolled("No");
        }
    }
}
