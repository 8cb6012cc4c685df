/*
 * Validates a sign-up form in a fixed order. Once every check passes, it sends the fields as a map
 * to AuthenticationViewModel with two callbacks: showMessage for a refusal, and onSignUpSuccess,
 * which opens the home screen on a fresh task.
 */
package com.tornevo.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.SignUpSpinnerAdapter;
import app.validation.FieldValidator;

/** Sign-up with name, email, phone, password and state (position 0 of the state list is its hint). */
public final class SignUpActivity extends BaseActivity {
    public Context context;
    public AuthenticationViewModel authenticationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_sign_up);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        Spinner stateSpinner = findViewById(R.id.state_spinner);
        // The spinner data is the states array from resources. Its entry 0 is the hint, which is
        // why the check below rejects position 0.
        stateSpinner.setAdapter(new SignUpSpinnerAdapter(this, this, Arrays.asList(getResources().getStringArray(R.array.states))));
        findViewById(R.id.sign_up_button).setOnClickListener(v -> {
            String name = text(R.id.name_input);
            String email = text(R.id.email_input);
            String phone = text(R.id.phone_input);
            String password = text(R.id.password_input);
            // The chain stops at the first failure, so only one message shows per tap. For
            // example, a valid name with a bad email reports only the email, even if the phone is
            // also wrong.
            if (!FieldValidator.isValidName(name)) showMessage(getString(R.string.enter_your_name));
            else if (!FieldValidator.isValidEmail(email)) showMessage(getString(R.string.please_enter_your_email_id));
            else if (!FieldValidator.isValidPhone(phone)) showMessage(getString(R.string.please_enter_your_phone_number_validation));
            else if (password.length() < 6) showMessage(getString(R.string.password_validation));
            else if (stateSpinner.getSelectedItemPosition() == 0) showMessage(getString(R.string.please_select_state));
            else {
                Map<String, String> fields = new HashMap<>();
                fields.put("name", name);
                fields.put("email", email);
                fields.put("phone", phone);
                fields.put("password", password);
                // The text of the selected entry is sent as state, not its position.
                fields.put("state", stateSpinner.getSelectedItem().toString());
                authenticationViewModel.signUp(fields, this, this::showMessage, this::onSignUpSuccess);
            }
        });
    }

    /**
     * Every field goes through this helper, so the password is trimmed too.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    public void onSignUpSuccess() {
        // Clears the task so back from the home screen does not return to the sign-up form.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
