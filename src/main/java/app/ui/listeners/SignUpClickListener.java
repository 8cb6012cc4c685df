/*
 * Handles clicks on the sign-up screen with extra profile fields, one listener class reused for
 * four actions chosen by a constructor code. The main action checks the terms box, network,
 * password, name, phone, email, the optional district and the optional state in that order,
 * stopping at the first failure with a toast or snackbar. Once all pass, it disables the button
 * and either uploads the chosen profile image or submits the form to the authentication view
 * model. The other actions open sign-in, show the image source dialog after permission checks, or
 * open the gallery picker, all using state held on the activity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.kiran.guruji.R;

import app.binding.FragmentPdfNotesBinding;
import app.binding.StreamingLayoutBinding;
import network.NetworkUtils;
import app.util.AppUtils;
import app.validation.FieldValidator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SignUpClickListener implements View.OnClickListener {

    /**
     * 0 submits the form, 1 opens sign-in, 2 opens the image source dialog, and any other value
     * picks an image from the gallery; case 2 itself builds a listener with code 3 for the gallery
     * button.
     */
    public final int action;

    public final SignUpWithExtraFieldsActivity activity;

    public SignUpClickListener(SignUpWithExtraFieldsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SignUpWithExtraFieldsActivity signUpActivity = this.activity;
                Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
                StreamingLayoutBinding binding = signUpActivity.binding;
                // The binding is set late on the activity, so reading it before it is set throws
                // an uninitialised property error; the same check repeats before every later read.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The terms box gates everything: if it is unchecked, only the snackbar from the
                // final else branch is shown.
                if (((CheckBox) binding.termsCheckBox).isChecked()) {
                    AppUtils.hideKeyboard(signUpActivity);
                    // Set only when every field passes validation
                    boolean isValid = false;
                    // With no connection the fields are not validated at all, and isValid stays
                    // false.
                    if (!NetworkUtils.isConnected(signUpActivity)) {
                        binding = signUpActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout root = binding.rootLayout;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        String message = signUpActivity.getResources().getString(R.string.no_internet_connection);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        Snackbar.make(root, message, -1).show();
                    } else {
                        binding = signUpActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The password is trimmed before checking, so leading or trailing spaces
                        // do not count toward its length; the same trimmed value is sent later.
                        String password = StringsKt.trim(String.valueOf(((TextInputEditText) binding.passwordInput).getText())).toString();
                        // With extra validation on, the activity's pattern must match the whole
                        // password; otherwise 6 characters are enough, so "abcde" fails and
                        // "abcdef" passes.
                        boolean passwordValid = signUpActivity.extraPasswordValidation
                                ? !AppUtils.isBlank(password) && signUpActivity.passwordPattern.matcher(password).matches()
                                : !AppUtils.isBlank(password) && password.length() >= 6;
                        if (!passwordValid) {
                            // The message names whichever rule was applied above.
                            String message = signUpActivity.getResources().getString(signUpActivity.extraPasswordValidation
                                    ? R.string.password_validation_extra
                                    : R.string.password_validation);
                            Intrinsics.checkNotNull(message);
                            Toast.makeText(signUpActivity, message, 0).show();
                        } else {
                            binding = signUpActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Name, phone and email are each trimmed and checked in turn; the
                            // first failure shows its snackbar, and the nested else chain skips
                            // the rest.
                            if (!FieldValidator.isValidName(StringsKt.trim(((EditText) binding.nameInput).getText().toString()).toString())) {
                                binding = signUpActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                RelativeLayout root = binding.rootLayout;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                String message = signUpActivity.getResources().getString(R.string.enter_your_name);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                Snackbar.make(root, message, -1).show();
                            } else {
                                binding = signUpActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                if (!FieldValidator.isValidPhone(StringsKt.trim(((EditText) binding.phoneInput).getText().toString()).toString())) {
                                    binding = signUpActivity.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    RelativeLayout root = binding.rootLayout;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    String message = signUpActivity.getResources().getString(R.string.please_enter_your_phone_number_validation);
                                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                    Snackbar.make(root, message, -1).show();
                                } else {
                                    binding = signUpActivity.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    if (!FieldValidator.isValidEmail(StringsKt.trim(((EditText) binding.emailInput).getText().toString()).toString())) {
                                        binding = signUpActivity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        RelativeLayout root = binding.rootLayout;
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        String message = signUpActivity.getResources().getString(R.string.please_enter_your_email_id);
                                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                        Snackbar.make(root, message, -1).show();
                                    } else {
                                        binding = signUpActivity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        FieldValidator.isValidName(StringsKt.trim(((EditText) binding.extraDetailsInput).getText().toString()).toString());
                                        // Becomes true only when the district field is shown and
                                        // fails the name check, which blocks both the state check
                                        // and submission.
                                        boolean districtMissing = false;
                                        if (signUpActivity.showDistrict) {
                                            binding = signUpActivity.binding;
                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // The district is checked with the same rule as the
                                            // name.
                                            if (!FieldValidator.isValidName(StringsKt.trim(binding.districtInput.getText().toString()).toString())) {
                                                binding = signUpActivity.binding;
                                                if (binding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                RelativeLayout root = binding.rootLayout;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                String message = signUpActivity.getResources().getString(R.string.enter_district);
                                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                Snackbar.make(root, message, -1).show();
                                                districtMissing = true;
                                            }
                                        }
                                        if (!districtMissing) {
                                            // With the state spinner hidden, every shown field has
                                            // passed by this point.
                                            if (!signUpActivity.showState) {
                                                isValid = true;
                                            } else {
                                                binding = signUpActivity.binding;
                                                if (binding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // Position 0 is rejected with the select-state
                                                // message, so an accepted state is never the
                                                // spinner's first entry.
                                                if (((Spinner) binding.stateSpinner).getSelectedItemPosition() != 0) {
                                                    isValid = true;
                                                } else {
                                                    binding = signUpActivity.binding;
                                                    if (binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    RelativeLayout root = binding.rootLayout;
                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                    String message = signUpActivity.getResources().getString(R.string.please_select_state);
                                                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                    Snackbar.make(root, message, -1).show();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // isValid is true here only when every check above passed; any failure has
                    // already shown its message.
                    if (isValid) {
                        binding = signUpActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ProgressBar) binding.progressBar).setVisibility(0);
                        binding = signUpActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.signUpButton.setEnabled(false);
                        binding = signUpActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.signUpButton.setClickable(false);
                        Uri imageUri = signUpActivity.imageUri;
                        // With an image chosen, only the upload starts from this listener, passing
                        // the activity, a .jpg extension and a null final argument; no form fields
                        // are sent in this path.
                        if (imageUri != null) {
                            ImageHelperViewModel imageHelperViewModel = signUpActivity.imageHelperViewModel;
                            if (imageHelperViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("imageHelperViewModel");
                                throw null;
                            }
                            imageHelperViewModel.uploadByApi(signUpActivity, ".jpg", imageUri, null);
                        } else {
                            AuthenticationViewModel authenticationViewModel = signUpActivity.authenticationViewModel;
                            if (authenticationViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("authenticationViewModel");
                                throw null;
                            }
                            binding = signUpActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Email, phone, name and extra details are sent untrimmed, while the
                            // password is trimmed as it was during validation.
                            String email = ((EditText) binding.emailInput).getText().toString();
                            binding = signUpActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String password = StringsKt.trim(String.valueOf(((TextInputEditText) binding.passwordInput).getText())).toString();
                            binding = signUpActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String phone = ((EditText) binding.phoneInput).getText().toString();
                            binding = signUpActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String name = ((EditText) binding.nameInput).getText().toString();
                            binding = signUpActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String extraDetails = ((EditText) binding.extraDetailsInput).getText().toString();
                            // State and district fall back to empty strings when their fields are
                            // hidden, so the call below never gets null for them.
                            String district = "";
                            String state;
                            if (signUpActivity.showState) {
                                binding = signUpActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Sends the selected spinner item's text rather than its position.
                                state = ((Spinner) binding.stateSpinner).getSelectedItem().toString();
                            } else {
                                state = "";
                            }
                            if (signUpActivity.showDistrict) {
                                binding = signUpActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                district = binding.districtInput.getText().toString();
                            }
                            binding = signUpActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String firstOptional = ((EditText) binding.firstOptionalInput).getText().toString();
                            binding = signUpActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Arguments in order: email, password, phone, name, extra details,
                            // state, district, two optional fields, an empty string, then the
                            // activity.
                            authenticationViewModel.signUpWithExtraFields2(email, password, phone, name, extraDetails, state, district, firstOptional,
                                    ((EditText) binding.secondOptionalInput).getText().toString(), "", signUpActivity);
                        }
                    }
                } else {
                    binding = signUpActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout root = binding.rootLayout;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // The terms message is a literal string, unlike the resource strings used for
                    // every other message.
                    Snackbar.make(root, "Agree the Terms and Conditions to proceed.", -1).show();
                }
                return;
            }
            case 1: {
                SignUpWithExtraFieldsActivity signUpActivity = this.activity;
                Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
                // finish is called before startActivity; the intent already exists, so the sign-in
                // screen still opens.
                Intent intent = new Intent(signUpActivity, SignInActivity.class);
                signUpActivity.finish();
                signUpActivity.startActivity(intent);
                return;
            }
            case 2: {
                SignUpWithExtraFieldsActivity signUpActivity = this.activity;
                Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
                // Show the image source options once both permissions are granted
                if (AppUtils.hasStoragePermission(signUpActivity) && AppUtils.hasCameraPermission(signUpActivity)) {
                    Dialog dialog = signUpActivity.imageDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageDialog");
                        throw null;
                    }
                    Window window = dialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    // Clears the window background, so only the dialog's own layout is drawn.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    FragmentPdfNotesBinding optionsBinding = signUpActivity.optionsBinding;
                    if (optionsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("optionsBinding");
                        throw null;
                    }
                    ((Button) optionsBinding.cameraButton).setOnClickListener(new ImageOptionListener(signUpActivity, 3));
                    FragmentPdfNotesBinding optionsBinding2 = signUpActivity.optionsBinding;
                    if (optionsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("optionsBinding");
                        throw null;
                    }
                    ((Button) optionsBinding2.galleryButton).setOnClickListener(new SignUpClickListener(signUpActivity, 3));
                    Dialog dialog2 = signUpActivity.imageDialog;
                    if (dialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageDialog");
                        throw null;
                    }
                    dialog2.show();
                } else if (!AppUtils.hasCameraPermission(signUpActivity)) {
                    ActivityResultLauncher<String> cameraPermission = signUpActivity.cameraPermission;
                    if (cameraPermission == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                    cameraPermission.launch("android.permission.CAMERA");
                } else if (!AppUtils.hasStoragePermission(signUpActivity)) {
                    ActivityResultLauncher<String> readStoragePermission = signUpActivity.readStoragePermission;
                    if (readStoragePermission == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
                        throw null;
                    }
                    // Reached only when camera permission is held but storage permission is not.
                    AppUtils.requestStoragePermission(readStoragePermission);
                }
                return;
            }
            default: {
                SignUpWithExtraFieldsActivity signUpActivity = this.activity;
                Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
                Dialog dialog = signUpActivity.imageDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageDialog");
                    throw null;
                }
                // The dialog closes first, whether or not storage permission is granted.
                dialog.dismiss();
                if (AppUtils.hasStoragePermission(signUpActivity)) {
                    // A PICK intent for any image type, wrapped in a chooser, is launched through
                    // the activity's gallery launcher, which receives the picked result.
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> galleryLauncher = signUpActivity.galleryLauncher;
                    if (galleryLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                        throw null;
                    }
                    galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_image)));
                } else {
                    ActivityResultLauncher<String> readStoragePermission = signUpActivity.readStoragePermission;
                    if (readStoragePermission == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
                        throw null;
                    }
                    // Without storage permission only the request is made; the user has to choose
                    // the gallery option again after granting it.
                    AppUtils.requestStoragePermission(readStoragePermission);
                }
                return;
            }
        }
    }
}
