/*
 * Spinner adapter for the sign-up form that treats row 0 as a placeholder. Row 0 cannot be picked
 * in the dropdown and is drawn in the hint colour, while every other row is drawn in dark blue.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tornevo.core.activity.SignUpActivity;
import com.kiran.guruji.R;

import java.util.List;

public final class SignUpSpinnerAdapter extends ArrayAdapter<String> {
    public final SignUpActivity activity;


    @Override
    public final boolean isEnabled(int position) {
        // Position 0 is disabled, so taps on it in the dropdown are ignored. It can still appear
        // as the spinner's initial selection.
        return position != 0;
    }

    public SignUpSpinnerAdapter(SignUpActivity signUpActivity, Context context, List list) {
        super(context, R.layout.spinner_item, list);
        this.activity = signUpActivity;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View rowView = super.getDropDownView(position, convertView, parent);
        // The cast relies on R.layout.spinner_item having a TextView as its root, which
        // ArrayAdapter also requires when no text field id is given.
        TextView textView = (TextView) rowView;
        if (position == 0) {
            textView.setTextColor(this.activity.context.getResources().getColor(R.color.hint_color));
        } else {
            textView.setTextColor(this.activity.context.getResources().getColor(R.color.dark_blue));
        }
        return rowView;
    }
}
