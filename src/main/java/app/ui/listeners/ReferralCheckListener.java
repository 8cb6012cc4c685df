/*
 * Keeps a payment screen's total in step with a referral-credit checkbox. Checking stores the
 * credits in shared preferences under CURRENT_REFERRAL_CREDITS and lowers the shown total;
 * unchecking removes the key and raises the total again. The total is parsed back from the
 * displayed text on each toggle rather than recomputed from a base price, so each change applies
 * referralCredits to whatever is shown. The two cases behave alike: case 0 takes the preferences
 * from an activity target and the default takes them from a BaseFragment.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.binding.PaymentsBinding;
import app.ui.BaseFragment;
import app.text.EditTextUtils;
import app.util.AppUtils;
import timber.log.Timber;

public final class ReferralCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int caseIndex;
    public final PaymentsBinding binding;
    /**
     * The amount subtracted or added on each toggle, also written to preferences in its
     * String.valueOf form, for example "50.0".
     */
    public final double referralCredits;
    public final Object target;

    public ReferralCheckListener(Object obj, double credits, PaymentsBinding paymentsBinding, int index) {
        this.caseIndex = index;
        this.target = obj;
        this.referralCredits = credits;
        this.binding = paymentsBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.caseIndex) {
            case 0: {
                BaseActivity activity = (BaseActivity) this.target;
                // Referral credits are subtracted from the shown total while checked
                if (checked) {
                    Timber.d("CustomAppCompatActivity referral checked");
                    activity.sharedPreferences.edit()
                            .putString("CURRENT_REFERRAL_CREDITS", String.valueOf(this.referralCredits)).apply();
                    // The currency symbol and surrounding spaces are removed before parsing. A
                    // shown total of 500 with 50.0 credits becomes formatPrice(450.0).
                    // Double.parseDouble throws NumberFormatException if any other character, such
                    // as a grouping comma, remains.
                    double total = Double.parseDouble(
                            this.binding.totalAmount.getText().toString().replace("\u20b9", "").trim());
                    this.binding.totalAmount.setText(AppUtils.formatPrice(total - this.referralCredits));
                } else {
                    Timber.d("CustomAppCompatActivity referral unchecked");
                    EditTextUtils.removeKey(activity.sharedPreferences, "CURRENT_REFERRAL_CREDITS");
                    double total = Double.parseDouble(
                            this.binding.totalAmount.getText().toString().replace("\u20b9", "").trim());
                    // Adding the credits back undoes the earlier subtraction, so 450.0 returns to
                    // 500.0, as long as the text was not changed in between.
                    this.binding.totalAmount.setText(AppUtils.formatPrice(total + this.referralCredits));
                }
                return;
            }
            default: {
                BaseFragment fragment = (BaseFragment) this.target;
                // Same flow as the activity case, but using the fragment's shared preferences.
                if (checked) {
                    Timber.d("CustomFragment referral checked");
                    fragment.sharedPreferences.edit()
                            .putString("CURRENT_REFERRAL_CREDITS", String.valueOf(this.referralCredits)).apply();
                    double total = Double.parseDouble(
                            this.binding.totalAmount.getText().toString().replace("\u20b9", "").trim());
                    this.binding.totalAmount.setText(AppUtils.formatPrice(total - this.referralCredits));
                } else {
                    Timber.d("CustomFragment referral unchecked");
                    EditTextUtils.removeKey(fragment.sharedPreferences, "CURRENT_REFERRAL_CREDITS");
                    double total = Double.parseDouble(
                            this.binding.totalAmount.getText().toString().replace("\u20b9", "").trim());
                    this.binding.totalAmount.setText(AppUtils.formatPrice(total + this.referralCredits));
                }
                return;
            }
        }
    }
}
