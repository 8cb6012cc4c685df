/*
 * Sign-up with extra profile fields. AppConfig flags, read when the activity is constructed,
 * decide whether the district field and state spinner show, and whether the stricter password
 * check is on. The sign-up button, sign-in link and profile image go through SignUpClickListener
 * cases 0 to 2. The photo dialog's camera and gallery buttons are kept in optionsBinding. A photo
 * picked from the gallery or taken with the camera goes through showImage into imageUri.
 * onAudioRecorded, the ChatListener callback, receives the uploaded image address and sends the
 * whole form with it through signUpWithExtraFields2.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;

import java.io.File;
import java.util.regex.Pattern;

import app.binding.FragmentPdfNotesBinding;
import app.binding.StreamingLayoutBinding;
import app.listener.ChatListener;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.SignUpClickListener;
import app.ui2.AppConfig;

/**
 * Sign-up with the extra profile fields (details, district, state, two optional fields) and an
 * optional profile photo. With a photo, it is uploaded first and its address goes with the form.
 */
public class SignUpWithExtraFieldsActivity extends BaseActivity implements ChatListener {
    /**
     * These flags are read once per instance at construction. A later change in AppConfig is not
     * seen until the activity is recreated.
     */
    public final boolean extraPasswordValidation = AppConfig.isAdvancePasswordValidation();
    /**
     * The same pattern object as ChangePasswordActivity, so both screens hold passwords to one
     * rule.
     */
    public final Pattern passwordPattern = ChangePasswordActivity.PASSWORD_PATTERN;
    public final boolean showDistrict = AppConfig.isDistrictFieldInOtpSignup();
    public final boolean showState = AppConfig.isStateFieldInSignup();
    public StreamingLayoutBinding binding;
    public AuthenticationViewModel authenticationViewModel;
    public ImageHelperViewModel imageHelperViewModel;
    public Dialog imageDialog;
    public FragmentPdfNotesBinding optionsBinding;
    public Uri imageUri;
    public String currentPhotoPath;
    public final ActivityResultLauncher<String> cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        if (!granted) showMessage("Camera permission is needed to take a photo");
    });
    public final ActivityResultLauncher<String> readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        if (!granted) showMessage("Storage permission is needed to pick a photo");
    });
    /**
     * Only a RESULT_OK result that carries a data Uri is shown. A cancel or an empty result keeps
     * the current image and imageUri.
     */
    public final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            showImage(result.getData().getData());
        }
    });
    public final ActivityResultLauncher<Uri> takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
        // Relies on currentPhotoPath being set to the file given to the camera before launch.
        // Uri.fromFile turns that path into a file Uri for showImage.
        if (taken) showImage(Uri.fromFile(new File(currentPhotoPath)));
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_with_extra_fields);
        // Must follow setContentView, because the binding is built from the root view that
        // findViewById returns from the inflated layout.
        binding = StreamingLayoutBinding.bindSignUp(findViewById(R.id.root_layout));
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);
        // GONE also removes the view from the layout, so no blank space is left where it was.
        binding.districtInput.setVisibility(showDistrict ? View.VISIBLE : View.GONE);
        ((Spinner) binding.stateSpinner).setVisibility(showState ? View.VISIBLE : View.GONE);
        ((Spinner) binding.stateSpinner).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.states)));
        imageDialog = new Dialog(this);
        // Inflated with no parent, then made the dialog's whole content.
        LinearLayout options = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_photo_options, null);
        imageDialog.setContentView(options);
        // The camera button is kept as a plain View and the gallery button as a Button, in the
        // order the binding's constructor takes them.
        optionsBinding = new FragmentPdfNotesBinding(options, options.findViewById(R.id.camera_button), (Button) options.findViewById(R.id.gallery_button));
        binding.signUpButton.setOnClickListener(new SignUpClickListener(this, 0));
        findViewById(R.id.sign_in_text).setOnClickListener(new SignUpClickListener(this, 1));
        findViewById(R.id.profile_image).setOnClickListener(new SignUpClickListener(this, 2));
    }

    private void showImage(Uri uri) {
        // imageUri always holds the last photo shown, whether it came from the gallery or the
        // camera.
        imageUri = uri;
        ((ImageView) findViewById(R.id.profile_image)).setImageURI(uri);
    }

    /** The photo is uploaded: the form goes with its address. */
    @Override
    public void onAudioRecorded(String imageUrl) {
        // Hidden fields send empty strings, not whatever text they hold.
        String district = showDistrict ? binding.districtInput.getText().toString() : "";
        String state = showState ? ((Spinner) binding.stateSpinner).getSelectedItem().toString() : "";
        // Arguments go as email, password, phone, name, extra details, state, district, the two
        // optional fields, then the image address. Only the password is trimmed; the other fields
        // are sent as typed.
        authenticationViewModel.signUpWithExtraFields2(((EditText) binding.emailInput).getText().toString(),
                String.valueOf(((EditText) binding.passwordInput).getText()).trim(), ((EditText) binding.phoneInput).getText().toString(),
                ((EditText) binding.nameInput).getText().toString(), ((EditText) binding.extraDetailsInput).getText().toString(), state, district,
                ((EditText) binding.firstOptionalInput).getText().toString(), ((EditText) binding.secondOptionalInput).getText().toString(), imageUrl, this);
    }

    /** The user is signed up and signed in: the home opens in place of the sign-up screens. */
    public void onSignUpSuccess() {
        // NEW_TASK together with CLEAR_TASK drops every sign-up screen from the back stack before
        // home opens.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /** A refused sign-up: the form can be sent again. */
    public void showMessage(String message) {
        // Guards against a call that comes before onCreate has built the binding; in that case
        // only the toast shows.
        if (binding != null) {
            ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
            // Both flags are restored so the button works again after a refusal.
            binding.signUpButton.setEnabled(true);
            binding.signUpButton.setClickable(true);
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
