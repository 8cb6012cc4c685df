/*
 * Click handler that submits the OTP entered in the demo fragment's OTP view, together with the
 * demo's id, to the demo view model. The result goes to the fragment's verification listener.
 */
package app.ui;

import android.view.View;

public final class DemoVerificationClickListener implements View.OnClickListener {
    public final DemoFragment fragment;
    public DemoVerificationClickListener(DemoFragment demoFragment) {
        fragment = demoFragment;
    }
    @Override
    public void onClick(View v) {
        fragment.demoViewModel.requestDemoVerification(fragment.verificationListener, fragment.demoModel.getId(), fragment.otpView.getOTP());
    }
}
