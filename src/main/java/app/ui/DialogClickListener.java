/*
 * Runs one of four click actions against a CourseDetailFragment, chosen by the mode given at
 * construction. Mode 0 builds and shows the demo request dialog, stores it and its views on the
 * fragment, and wires the dialog's cancel button to a mode 1 listener that dismisses it. Mode 1
 * therefore relies on a mode 0 click having set demoDialog first. Mode 2 reveals the coupon input,
 * and any other mode closes the bottom sheet and calls the payment API.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.kiran.guruji.R;
import app.ui.listeners.DelayedActionRunnable;

import java.util.Objects;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final CourseDetailFragment fragment;

    public DialogClickListener(CourseDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CourseDetailFragment fragment = this.fragment;
                int demoFlag = CourseDetailFragment.DEFAULT_VALUE;
                Objects.requireNonNull(fragment);
                CourseDetailFragment courseDetailFragment = fragment;
                // The dialog is stored on the fragment so a later mode 1 listener can reach and
                // dismiss it.
                Dialog dialog = new Dialog(courseDetailFragment.mainActivity);
                courseDetailFragment.demoDialog = dialog;
                // Requesting no title and a transparent window background shows only the
                // dialog_request_demo layout, without the default dialog frame.
                dialog.requestWindowFeature(1);
                courseDetailFragment.demoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                courseDetailFragment.demoDialog.setContentView(R.layout.dialog_request_demo);
                courseDetailFragment.otpInput = (EditText) courseDetailFragment.demoDialog.findViewById(R.id.number);
                courseDetailFragment.applyCouponButton = (Button) courseDetailFragment.demoDialog.findViewById(R.id.submit_request);
                courseDetailFragment.payButton = (Button) courseDetailFragment.demoDialog.findViewById(R.id.cancel_request);
                courseDetailFragment.demoDialog.show();
                // The cancel button gets a new mode 1 listener, so pressing it dismisses the same
                // dialog that was just shown.
                courseDetailFragment.payButton.setOnClickListener(new DialogClickListener(courseDetailFragment, 1));
                courseDetailFragment.applyCouponButton.setOnClickListener(new DelayedActionRunnable(courseDetailFragment, 1));
            break;
            case 1:
                this.fragment.demoDialog.dismiss();
            break;
            case 2:
                CourseDetailFragment couponFragment = this.fragment;
                couponFragment.couponInputLayout.setVisibility(0);
            break;
            // Any mode other than 0, 1 or 2 ends here: it dismisses the fragment's bottom sheet
            // and then calls the payment API for the fragment's course model with three zero
            // arguments.
            default:
                CourseDetailFragment paymentFragment = this.fragment;
                paymentFragment.bottomSheetDialog.dismiss();
                paymentFragment.courseViewModel.callPaymentApi(paymentFragment.fragment, paymentFragment.courseModel, 0, 0, 0);
            break;
        }
    }
}
