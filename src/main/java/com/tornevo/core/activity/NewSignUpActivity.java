/*
 * Shows the sign-up form with a terms checkbox, name, phone, email, password, gender, date of
 * birth, weight and height fields, and hands the sign-up button to ClickDispatcher2 with case 21.
 * It keeps an AuthenticationViewModel and a NewSignUpPostModel in public fields. showMessage puts
 * the form back into an editable state with a toast, and onSignUpSuccess replaces the whole task
 * with MainActivity.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.kiran.guruji.R;
import com.tornevo.core.model.NewSignUpPostModel;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;

/** Sign-up with gender, date of birth, weight and height; the button runs ClickDispatcher2 case 21. */
public final class NewSignUpActivity extends BaseActivity {
    public Binding binding;
    public AuthenticationViewModel viewModel;
    public NewSignUpPostModel postModel;

    /** The views of activity_new_sign_up. */
    public static final class Binding {
        public final CheckBox termsCheckBox;
        public final EditText firstNameInput;
        public final EditText lastNameInput;
        public final EditText phoneInput;
        public final EditText emailInput;
        public final TextInputEditText passwordInput;
        public final Spinner genderSpinner;
        public final EditText dateOfBirthInput;
        public final EditText weightInput;
        public final EditText heightInput;
        public final ProgressBar progressBar;
        public final Button signUpButton;

        /**
         * Must be constructed after setContentView, because findViewById returns null for every
         * view before the layout is set.
         */
        Binding(Activity activity) {
            termsCheckBox = activity.findViewById(R.id.terms_check_box);
            firstNameInput = activity.findViewById(R.id.first_name_input);
            lastNameInput = activity.findViewById(R.id.last_name_input);
            phoneInput = activity.findViewById(R.id.phone_input);
            emailInput = activity.findViewById(R.id.email_input);
            passwordInput = activity.findViewById(R.id.password_input);
            genderSpinner = activity.findViewById(R.id.gender_spinner);
            dateOfBirthInput = activity.findViewById(R.id.date_of_birth_input);
            weightInput = activity.findViewById(R.id.weight_input);
            heightInput = activity.findViewById(R.id.height_input);
            progressBar = activity.findViewById(R.id.progress_bar);
            signUpButton = activity.findViewById(R.id.sign_up_button);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sign_up);
        binding = new Binding(this);
        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        // A fixed gender list of three entries, in the position order Male, Female, Other.
        binding.genderSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"Male", "Female", "Other"}));
        binding.signUpButton.setOnClickListener(new ClickDispatcher2(this, 21));
    }

    /** Shows why the sign-up stopped; a refused request can be sent again. */
    public void showMessage(String message) {
        // Hides the progress bar and makes the button both enabled and clickable again, so the
        // user can correct the input and resend.
        binding.progressBar.setVisibility(View.GONE);
        binding.signUpButton.setEnabled(true);
        binding.signUpButton.setClickable(true);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void onSignUpSuccess() {
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing back
        // in MainActivity does not return to sign-up; finish ends this activity as well.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
