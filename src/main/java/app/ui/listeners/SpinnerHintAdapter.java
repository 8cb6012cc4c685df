/*
 * Spinner adapter whose first item acts as a placeholder: it is drawn in the hint color and cannot
 * be selected, while every later item uses the dark blue color. The activity reference is used
 * only to reach the resources for those colors.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tornevo.core.activity.OTPSignUpActivity;
import com.kiran.guruji.R;

import java.util.List;

public final class SpinnerHintAdapter extends ArrayAdapter<String> {
    public final OTPSignUpActivity activity;

    public SpinnerHintAdapter(OTPSignUpActivity signUpActivity, Context context, List<String> list) {
        super(context, R.layout.spinner_item, list);
        this.activity = signUpActivity;
    }

    // The first entry is a hint and is shown in the hint color
    @Override
    public final View getDropDownView(int position, View view, ViewGroup viewGroup) {
        View dropDownView = super.getDropDownView(position, view, viewGroup);
        TextView textView = (TextView) dropDownView;
        if (position == 0) {
            textView.setTextColor(this.activity.getResources().getColor(R.color.hint_color));
        } else {
            // Row views can be recycled, so both branches set a color. Without this branch, a
            // reused hint view would keep the hint color.
            textView.setTextColor(this.activity.getResources().getColor(R.color.dark_blue));
        }
        return dropDownView;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Returning false disables position 0 in the drop-down, so the hint can be shown but not
        // chosen.
        if (position == 0) {
            return false;
        }
        return true;
    }
}
