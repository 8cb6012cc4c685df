/*
 * Shows the dropdown version of the OTP profile form. The phone field is prefilled from
 * UserRepository, and the option dropdown reports to OtpSpinnerListener. The state and district
 * spinners write the chosen entry's text into selectedState and selectedDistrict through
 * Selection. The selected fields start empty and return to empty whenever entry 0 is chosen, and
 * the sign-up button is handed to ClickDispatcher2 with case 20.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import app.binding.NewOTPSignUpDropdownBinding;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.OtpDropdownAdapter;
import app.ui.listeners.OtpDropdownAdapter2;
import app.ui.listeners.OtpSpinnerListener;
import app.ui2.AppConfig;
import app.util.UserRepository;

/**
 * Completes the profile of a user who signed up by OTP, with dropdowns for state and district
 * (ClickDispatcher2 case 20). Entry 0 of each list is its hint and counts as no choice.
 */
public final class NewOTPSignUpDropdownAcitivty extends BaseActivity {
    public NewOTPSignUpDropdownBinding binding;
    public DashboardViewModel dashboardViewModel;
    public UserRepository loginManager;
    /**
     * Both values are read once, at construction, from AppConfig and from ChangePasswordActivity's
     * pattern.
     */
    public final boolean strictPasswordValidation = AppConfig.isAdvancePasswordValidation();
    public final Pattern passwordPattern = ChangePasswordActivity.PASSWORD_PATTERN;
    /**
     * An empty string means nothing has been chosen yet; Selection writes "" back whenever a list
     * returns to position 0.
     */
    public String selectedOption = "";
    public String selectedProgram = "";
    public String selectedCollegeYear = "";
    public String selectedCountry = "";
    public String selectedState = "";
    public String selectedDistrict = "";
    public String selectedCollegeName = "";
    public String selectedBatch = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewOTPSignUpDropdownBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        loginManager = UserRepository.getInstance();
        binding.phoneInput.setText(loginManager.getUserMobile());
        binding.dropdownSpinner.setAdapter(new OtpDropdownAdapter(this, withHint("Select Option", R.array.select_option)));
        binding.dropdownSpinner.setOnItemSelectedListener(new OtpSpinnerListener(this));
        Spinner stateSpinner = findViewById(R.id.state_spinner);
        // The states list is used as given, with no hint added, so its own first entry is the one
        // Selection treats as no choice.
        stateSpinner.setAdapter(new OtpDropdownAdapter2(this, list(R.array.states)));
        stateSpinner.setOnItemSelectedListener(new Selection(value -> selectedState = value));
        Spinner districtSpinner = findViewById(R.id.district_spinner);
        districtSpinner.setAdapter(new OtpDropdownAdapter2(this, withHint("Select District", R.array.district)));
        districtSpinner.setOnItemSelectedListener(new Selection(value -> selectedDistrict = value));
        binding.signUpButton.setOnClickListener(new ClickDispatcher2(this, 20));
    }

    private ArrayList<String> list(int arrayId) {
        // Copied into an ArrayList, which the adapters take and which, unlike the fixed-size
        // Arrays.asList view, can grow.
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(arrayId)));
    }

    /** Hands on the chosen entry's text, or "" for the hint at position 0. */
    private static final class Selection implements AdapterView.OnItemSelectedListener {
        private final Consumer<String> onSelected;

        Selection(Consumer<String> onSelected) {
            this.onSelected = onSelected;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // For example, picking position 3 passes that row's text, and picking position 0 again
            // resets the field to "".
            onSelected.accept(position == 0 ? "" : parent.getItemAtPosition(position).toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
