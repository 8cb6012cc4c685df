/*
 * Dispatches first on the target's class, then on kind. A CourseDetailFragment target gets the
 * payment sheet, coupon or demo actions, and any other target is cast to VideoDownloadActivity.
 * onClick only calls run, so one object works both as a posted Runnable and as a button listener.
 * The sheet it builds wires its apply button to a new instance with kind 2.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kiran.guruji.R;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;

import app.ui.CourseDetailFragment;
import app.ui.DialogClickListener;

/**
 * Runs later (posted) or on a click, by kind. For VideoDownloadActivity: 0 hides the seek overlay,
 * 1 hides the forward icon, 2 allows the next comment. For CourseDetailFragment: 0 opens the
 * payment sheet, 1 sends the demo request, 2 applies the coupon typed on the sheet to the course.
 */
public final class DelayedActionRunnable implements Runnable, View.OnClickListener {
    public final Object target;
    public final int kind;

    public DelayedActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        run();
    }

    @Override
    public void run() {
        if (target instanceof CourseDetailFragment) {
            CourseDetailFragment fragment = (CourseDetailFragment) target;
            // Every fragment kind other than 0 and 2 sends the demo request, not only kind 1.
            if (kind == 0) {
                showPaymentSheet(fragment);
            } else if (kind == 2) {
                // couponEditText exists only after showPaymentSheet has run, so kind 2 must come
                // after kind 0. The coupon is sent as a course purchase for the current course id.
                fragment.paymentViewModel.discount(fragment, new DiscountRequestModel(fragment.couponEditText.getText().toString(), "",
                        String.valueOf(PurchaseType.Course.getKey()), fragment.courseModel.getId()));
            } else {
                fragment.courseViewModel.requestDemo(fragment.demoDialog, fragment.courseModel.getId(), fragment.otpInput.getText().toString());
            }
            return;
        }
        // A target that is neither of these classes throws ClassCastException here.
        VideoDownloadActivity activity = (VideoDownloadActivity) target;
        switch (kind) {
            case 0:
                activity.binding.overlayView.setVisibility(View.GONE);
                break;
            case 1:
                ((ImageView) activity.binding.forwardIcon).setVisibility(View.GONE);
                break;
            // Every kind other than 0 and 1 ends the comment wait.
            default:
                activity.canComment = true;
                break;
        }
    }

    /** The sheet with the coupon row and the pay button (layout course_payment_sheet). */
    private static void showPaymentSheet(CourseDetailFragment fragment) {
        BottomSheetDialog sheet = new BottomSheetDialog(fragment.requireContext());
        sheet.setContentView(R.layout.course_payment_sheet);
        // The sheet and its views are stored on the fragment so later actions can find them, for
        // example kind 2 reading couponEditText.
        fragment.bottomSheetDialog = sheet;
        fragment.couponLabel = sheet.findViewById(R.id.coupon_label);
        fragment.couponInputLayout = sheet.findViewById(R.id.coupon_input_layout);
        fragment.couponEditText = sheet.findViewById(R.id.coupon_edit_text);
        fragment.couponResultLayout = sheet.findViewById(R.id.coupon_result_layout);
        fragment.couponStatusIcon = sheet.findViewById(R.id.coupon_status_icon);
        fragment.couponMessageText = sheet.findViewById(R.id.coupon_message);
        // This DialogClickListener is the app.ui class imported above, built from a fragment and a
        // kind. It is not the listeners package's class of the same name.
        fragment.couponLabel.setOnClickListener(new DialogClickListener(fragment, 2));
        fragment.applyCouponButton = sheet.findViewById(R.id.apply_coupon_button);
        fragment.applyCouponButton.setOnClickListener(new DelayedActionRunnable(fragment, 2));
        ((Button) sheet.findViewById(R.id.pay_button)).setOnClickListener(new DialogClickListener(fragment, 3));
        sheet.show();
    }
}
