/*
 * Fills the form from the stored session, then sends submit taps to ActionClickListener and verify
 * taps to ClickListener, each with this fragment. onOtpSent reveals the OTP layout once an OTP has
 * been sent. verifyExistingNumber posts the user id, name, phone and email, with update type
 * PROFILE, through DashboardViewModel, and onOtpVerified ends in the same save. otpViewModel,
 * verifier and dashboardViewModel all refer to one model, and sessionManager is loginManager.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

import java.util.HashMap;

import app.adapter.ClickListener;
import app.util.UserRepository;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Edits the name and phone number of the profile. A new number is confirmed with an OTP
 * (ActionClickListener case 10, then ClickListener case 27); an unchanged one is saved at once.
 */
public final class OtpFragment extends BaseFragment {
    public Binding binding;
    public OtpBinding otpBinding;
    public PhoneBinding phoneBinding;
    public UserRepository sessionManager;
    public DashboardViewModel otpViewModel;
    public DashboardViewModel verifier;

    /** The name and phone form. */
    public static final class Binding {
        public final LinearLayout root;
        public final EditText nameText;
        public final EditText phoneText;
        public final Button submitButton;

        /**
         * The root of fragment_otp must be a LinearLayout, otherwise the cast throws.
         */
        Binding(View view) {
            root = (LinearLayout) view;
            nameText = view.findViewById(R.id.name_text);
            phoneText = view.findViewById(R.id.phone_text);
            submitButton = view.findViewById(R.id.submit_button);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    /** The OTP step, shown once the OTP is sent. */
    public static final class OtpBinding {
        public final LinearLayout root;
        public final OtpTextView otpView;
        public final Button verifyButton;

        OtpBinding(View view) {
            // otp_layout is a child of the same inflated view and becomes visible in onOtpSent.
            root = view.findViewById(R.id.otp_layout);
            otpView = view.findViewById(R.id.otp_view);
            verifyButton = view.findViewById(R.id.verify_button);
        }
    }

    /** The number the OTP goes to. */
    public static final class PhoneBinding {
        public final EditText phoneEdit;

        PhoneBinding(View view) {
            // Looks up the same phone_text view as Binding.phoneText, so both fields refer to one
            // EditText.
            phoneEdit = view.findViewById(R.id.phone_text);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_otp, container, false);
        binding = new Binding(view);
        otpBinding = new OtpBinding(view);
        phoneBinding = new PhoneBinding(view);
        // loginManager and dashboardViewModel are inherited fields, so they must already be set
        // when this view is created.
        sessionManager = loginManager;
        otpViewModel = dashboardViewModel;
        verifier = dashboardViewModel;
        // The form opens with the session's current name and mobile, so an untouched submit sends
        // the same values back.
        binding.nameText.setText(sessionManager.getName());
        binding.phoneText.setText(sessionManager.getUserMobile());
        binding.submitButton.setOnClickListener(new ActionClickListener(this, 10));
        otpBinding.verifyButton.setOnClickListener(new ClickListener(this, 27));
        return view;
    }

    public void onOtpSent(String message) {
        dismissProgress();
        showMessage(message);
        otpBinding.root.setVisibility(View.VISIBLE);
    }

    /** The new number is confirmed: the profile is saved with it. */
    public void onOtpVerified() {
        // The save reads the phone field again at this point, so the verified number is saved only
        // if the field has not changed since the OTP was sent.
        verifyExistingNumber();
    }

    /** Saves the name with the number as it stands. */
    public void verifyExistingNumber() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", sessionManager.getUserId());
        // Values are trimmed, so leading or trailing spaces never reach the request.
        params.put("name", binding.nameText.getText().toString().trim());
        params.put("phone", binding.phoneText.getText().toString().trim());
        params.put("email", sessionManager.getUserEmail());
        params.put("update_type", "PROFILE");
        // requireActivity throws when the fragment is detached, so this must run while it is
        // attached.
        dashboardViewModel.updateProfileThroughOTP(params, requireActivity());
    }

    public void showMessage(String message) {
        dismissProgress();
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
