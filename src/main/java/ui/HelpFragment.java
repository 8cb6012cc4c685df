/*
 * Fills in the form with the user's saved email and phone, then sends the help request when Submit
 * is tapped.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.kiran.guruji.R;

import app.ui.BaseFragment;

/** The help request form: the user's email, phone, reason and issue go to the help desk. */
public final class HelpFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        EditText email = view.findViewById(R.id.email);
        EditText phone = view.findViewById(R.id.phone);
        EditText reason = view.findViewById(R.id.reason);
        EditText issue = view.findViewById(R.id.issue);
        email.setText(loginManager.getUserEmail());
        phone.setText(loginManager.getUserMobile());
        // The fields are read at tap time, so edits after the prefill are sent. The user name
        // comes from the login manager, and the last argument is always "".
        view.findViewById(R.id.submit).setOnClickListener(v -> dashboardViewModel.sendHelp(requireContext(),
                email.getText().toString(), reason.getText().toString(), phone.getText().toString(),
                issue.getText().toString(), loginManager.getUserName(), ""));
        return view;
    }
}
