/*
 * Builds the sign-up screen from SignUpBinding2. Both spinners get their resource lists through
 * withHint and have shared selection listeners. The profile image opens a photo dialog. Back,
 * call-us, terms and the dialog's camera button go through SignUpDialogClickListener with cases 0
 * to 3. signUp validates the form in order and sends a map to AuthenticationViewModel, with
 * showMessage and onSignUpSuccess as callbacks. The two dropdown strings are read by signUp but
 * never assigned inside this class, so they keep their empty defaults unless code outside the
 * class sets these public fields.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.binding.SignUpBinding2;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.DropdownItemSelectListener;
import app.ui.listeners.SignUpDialogClickListener;
import app.ui.listeners.SignUpDropdownAdapter;
import app.ui.listeners.SignUpDropdownAdapter2;
import app.ui.listeners.SignUpSpinnerListener;
import app.validation.FieldValidator;

/**
 * Sign-up with two extra-field dropdowns (exam and language; entry 0 is the hint) and a profile
 * photo taken with the camera. The chosen entries go as extra_details and first_optional.
 */
public final class SignUpWithDropdownExtraFieldsActivity extends BaseActivity {
    /**
     * Assigned in onCreate. takePicture's callback reads it, so a photo result can arrive only
     * after the binding exists.
     */
    public SignUpBinding2 binding;
    public AuthenticationViewModel authenticationViewModel;
    public Dialog imageDialog;
    public String currentPhotoPath;
    /**
     * An empty string means nothing chosen. signUp refuses to send while it is empty.
     */
    public String selectedDropdownItem = "";
    /**
     * Not checked by signUp, so it is sent as first_optional even when empty.
     */
    public String selectedDropdownValue = "";
    /**
     * Both launchers are registered in field initializers, before the activity is created, which
     * registerForActivityResult requires. A denial only shows a toast; a grant does nothing here,
     * so the user has to start the photo action again.
     */
    public final ActivityResultLauncher<String> cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        if (!granted) Toast.makeText(this, "Camera permission is needed to take a photo", Toast.LENGTH_SHORT).show();
    });
    public final ActivityResultLauncher<Uri> takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
        // taken is false when the camera is cancelled, leaving the old image. The file is decoded
        // from currentPhotoPath, so that path must name the file whose Uri was passed to launch.
        if (taken) binding.profileImage.setImageBitmap(BitmapFactory.decodeFile(currentPhotoPath));
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignUpBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        binding.dropdownSpinner.setAdapter(new SignUpDropdownAdapter(this, withHint("Select Exam", R.array.select_exam)));
        binding.dropdownSpinner.setOnItemSelectedListener(new DropdownItemSelectListener(this));
        binding.spinner.setAdapter(new SignUpDropdownAdapter2(this, withHint("Select Language", R.array.language_1)));
        binding.spinner.setOnItemSelectedListener(new SignUpSpinnerListener(this));
        // Built once and reused, so each tap on the profile image shows the same dialog.
        imageDialog = new Dialog(this);
        imageDialog.setContentView(R.layout.dialog_take_photo);
        imageDialog.findViewById(R.id.camera_button).setOnClickListener(new SignUpDialogClickListener(this, 3));
        binding.profileImage.setOnClickListener(v -> imageDialog.show());
        binding.backButton.setOnClickListener(new SignUpDialogClickListener(this, 0));
        binding.callUsText.setOnClickListener(new SignUpDialogClickListener(this, 1));
        binding.termsText.setOnClickListener(new SignUpDialogClickListener(this, 2));
        binding.signUpButton.setOnClickListener(v -> signUp());
    }

    private void signUp() {
        String name = binding.nameInput.getText().toString().trim();
        String email = binding.emailInput.getText().toString().trim();
        String phone = binding.phoneInput.getText().toString().trim();
        // Trimmed before the length check, matching the other sign-up form.
        String password = binding.passwordInput.getText().toString().trim();
        if (!FieldValidator.isValidName(name)) showMessage(getString(R.string.enter_your_name));
        else if (!FieldValidator.isValidEmail(email)) showMessage(getString(R.string.please_enter_your_email_id));
        else if (!FieldValidator.isValidPhone(phone)) showMessage(getString(R.string.please_enter_your_phone_number_validation));
        else if (password.length() < 6) showMessage(getString(R.string.password_validation));
        else if (selectedDropdownItem.isEmpty()) showMessage("Select an option");
        else {
            Map<String, String> fields = new HashMap<>();
            fields.put("name", name);
            fields.put("email", email);
            fields.put("phone", phone);
            fields.put("password", password);
            fields.put("extra_details", selectedDropdownItem);
            fields.put("first_optional", selectedDropdownValue);
            // The same two callbacks as the other forms: showMessage on refusal, onSignUpSuccess
            // once signed up.
            authenticationViewModel.signUp(fields, this, this::showMessage, this::onSignUpSuccess);
        }
    }

    /**
     * Opens the home screen on a cleared task and closes this one, so back cannot return to the
     * form.
     */
    public void onSignUpSuccess() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
