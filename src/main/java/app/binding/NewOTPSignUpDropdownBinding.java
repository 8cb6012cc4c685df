/*
 * Binds the profile form of an OTP sign-up screen. It collects the name, phone, email and password
 * inputs, a dropdown spinner, the layouts for program, college year, location, college name and
 * batch, a progress bar and the sign-up button. The private constructor means inflate is the only
 * way to build an instance. Inflate creates the whole layout, and the constructor then looks up
 * every child by id. A caller inflates first and hands getRoot to the activity as its content.
 * After that it works on the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** The profile form of an OTP sign-up with dropdowns (activity_new_otp_sign_up_dropdown). */
public final class NewOTPSignUpDropdownBinding {
    public final LinearLayout rootLayout;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final LinearLayout emailLayout;
    public final EditText emailInput;
    public final LinearLayout passwordLayout;
    public final EditText passwordInput;
    public final Spinner dropdownSpinner;
    public final LinearLayout programLayout;
    public final LinearLayout collegeYearLayout;
    public final LinearLayout countryLayout;
    public final LinearLayout stateLayout;
    public final LinearLayout districtLayout;
    public final LinearLayout collegeNameLayout;
    public final LinearLayout batchLayout;
    public final ProgressBar progressBar;
    public final Button signUpButton;

    /**
     * The root is cast to LinearLayout. Each child then comes from ViewBindings.findChildViewById,
     * which returns null for an id it cannot find. No result is checked, so any field may be null
     * if the layout lacks that id.
     */
    private NewOTPSignUpDropdownBinding(View view) {
        rootLayout = (LinearLayout) view;
        nameInput = ViewBindings.findChildViewById(view, R.id.name_input);
        phoneInput = ViewBindings.findChildViewById(view, R.id.phone_input);
        emailLayout = ViewBindings.findChildViewById(view, R.id.email_layout);
        emailInput = ViewBindings.findChildViewById(view, R.id.email_input);
        passwordLayout = ViewBindings.findChildViewById(view, R.id.password_layout);
        passwordInput = ViewBindings.findChildViewById(view, R.id.password_input);
        dropdownSpinner = ViewBindings.findChildViewById(view, R.id.dropdown_spinner);
        programLayout = ViewBindings.findChildViewById(view, R.id.program_layout);
        collegeYearLayout = ViewBindings.findChildViewById(view, R.id.college_year_layout);
        countryLayout = ViewBindings.findChildViewById(view, R.id.country_layout);
        stateLayout = ViewBindings.findChildViewById(view, R.id.state_layout);
        districtLayout = ViewBindings.findChildViewById(view, R.id.district_layout);
        collegeNameLayout = ViewBindings.findChildViewById(view, R.id.college_name_layout);
        batchLayout = ViewBindings.findChildViewById(view, R.id.batch_layout);
        progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
        signUpButton = ViewBindings.findChildViewById(view, R.id.sign_up_button);
    }

    public static NewOTPSignUpDropdownBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false. The returned view is the layout's
        // own root, not a parent. Because no parent is given, the root's layout_ attributes from
        // XML are not applied until the view is attached somewhere.
        return new NewOTPSignUpDropdownBinding(inflater.inflate(R.layout.activity_new_otp_sign_up_dropdown, null, false));
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}
