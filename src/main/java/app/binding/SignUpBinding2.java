/*
 * Inflates the sign-up form with extra-field dropdowns and keeps, as final fields, its back
 * button, profile photo, four text inputs, two spinners, two texts and the sign-up button. inflate
 * builds the view tree and the private constructor looks up each child once; callers then reach
 * the tree through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** The sign-up form with the extra-field dropdowns and a profile photo (activity_sign_up_dropdown_extra_fields). */
public final class SignUpBinding2 {
    public final LinearLayout root;
    public final Button backButton;
    public final ImageView profileImage;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final EditText passwordInput;
    public final Spinner dropdownSpinner;
    public final Spinner spinner;
    public final TextView termsText;
    public final TextView callUsText;
    public final Button signUpButton;

    /**
     * Each lookup yields null if the layout has no child with that id, and no check follows. A
     * renamed id in the layout therefore shows up later as a null field rather than as an error
     * here.
     */
    private SignUpBinding2(View view) {
        root = (LinearLayout) view;
        backButton = ViewBindings.findChildViewById(view, R.id.back_button);
        profileImage = ViewBindings.findChildViewById(view, R.id.profile_image);
        nameInput = ViewBindings.findChildViewById(view, R.id.name_input);
        emailInput = ViewBindings.findChildViewById(view, R.id.email_input);
        phoneInput = ViewBindings.findChildViewById(view, R.id.phone_input);
        passwordInput = ViewBindings.findChildViewById(view, R.id.password_input);
        dropdownSpinner = ViewBindings.findChildViewById(view, R.id.dropdown_spinner);
        spinner = ViewBindings.findChildViewById(view, R.id.spinner);
        termsText = ViewBindings.findChildViewById(view, R.id.terms_text);
        callUsText = ViewBindings.findChildViewById(view, R.id.call_us_text);
        signUpButton = ViewBindings.findChildViewById(view, R.id.sign_up_button);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root gets no layout params from a
     * container and is not added anywhere; the caller must place getRoot itself.
     */
    public static SignUpBinding2 inflate(LayoutInflater inflater) {
        return new SignUpBinding2(inflater.inflate(R.layout.activity_sign_up_dropdown_extra_fields, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
