/*
 * Shows the OTP sign-up profile form. It finds the layout's views through the nested Binding and
 * fills the phone field with the mobile number held by UserRepository. It loads the states array
 * into the spinner and shows the state spinner and the district input only when AppConfig enables
 * them. The sign-up button is handed to ClickDispatcher2 with case 19.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;
import app.ui2.AppConfig;
import app.util.UserRepository;

/**
 * Completes the profile of a user who signed up by OTP (ClickDispatcher2 case 19): name, email,
 * password, two info fields, and the state and district where the configuration asks for them.
 */
public final class NewOTPSignUpActivity extends BaseActivity {
    public Binding binding;
    public DashboardViewModel dashboardViewModel;
    public UserRepository loginManager;
    /**
     * Both flags are read from AppConfig once, when the activity object is constructed and before
     * onCreate runs, so a later change to those values is not seen by this instance.
     */
    public final boolean districtEnabled = AppConfig.isDistrictFieldInOtpSignup();
    public final boolean stateEnabled = AppConfig.isStateFieldInSignup();

    /** The views of activity_new_otp_sign_up. */
    public static final class Binding {
        public final LinearLayout root;
        public final EditText nameInput;
        public final EditText phoneInput;
        public final EditText emailInput;
        public final TextInputEditText passwordInput;
        public final EditText info1Input;
        public final EditText info2Input;
        public final EditText districtInput;
        public final Spinner stateSpinner;
        public final ProgressBar progressBar;
        public final Button signUpButton;

        /**
         * Must run after setContentView, because findViewById searches the current content and
         * would return null for every view before it.
         */
        Binding(Activity activity) {
            root = activity.findViewById(R.id.root_layout);
            nameInput = activity.findViewById(R.id.name_input);
            phoneInput = activity.findViewById(R.id.phone_input);
            emailInput = activity.findViewById(R.id.email_input);
            passwordInput = activity.findViewById(R.id.password_input);
            info1Input = activity.findViewById(R.id.info1_input);
            info2Input = activity.findViewById(R.id.info2_input);
            districtInput = activity.findViewById(R.id.district_input);
            stateSpinner = activity.findViewById(R.id.state_spinner);
            progressBar = activity.findViewById(R.id.progress_bar);
            signUpButton = activity.findViewById(R.id.sign_up_button);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_otp_sign_up);
        // Created only after setContentView, for the reason given on the Binding constructor.
        binding = new Binding(this);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        loginManager = UserRepository.getInstance();
        // The phone field is prefilled with the mobile number UserRepository currently holds.
        binding.phoneInput.setText(loginManager.getUserMobile());
        // The spinner gets the states adapter even when it is hidden, so it always has entries.
        binding.stateSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.states)));
        // GONE rather than INVISIBLE, so a disabled field takes no space in the layout.
        binding.stateSpinner.setVisibility(stateEnabled ? View.VISIBLE : View.GONE);
        binding.districtInput.setVisibility(districtEnabled ? View.VISIBLE : View.GONE);
        binding.signUpButton.setOnClickListener(new ClickDispatcher2(this, 19));
    }
}
