/*
 * Fills the profile view from values kept by the inherited loginManager and makes Edit swap this
 * fragment for an OtpFragment on the parent fragment manager.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kiran.guruji.R;

import app.ui.BaseFragment;
import app.ui.OtpFragment;
import app.util.AppUtils;

/** The profile tab: the signed-in user's photo, name, email and phone; Edit opens the OTP-checked profile form. */
public final class ProfileFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        AppUtils.loadImage(requireContext(), view.findViewById(R.id.profile_image), loginManager.getUserImage());
        ((TextView) view.findViewById(R.id.name_text)).setText(loginManager.getName());
        ((TextView) view.findViewById(R.id.email_text)).setText(loginManager.getUserEmail());
        ((TextView) view.findViewById(R.id.phone_text)).setText(loginManager.getUserMobile());
        // The replacement goes into this fragment's own container, found as the id of the parent
        // of its root view. addToBackStack(null) lets Back return to the profile; the tag
        // OtpFragment lets the fragment be found later.
        view.findViewById(R.id.edit_button).setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .replace(((View) requireView().getParent()).getId(), new OtpFragment(), "OtpFragment")
                .addToBackStack(null)
                .commit());
        return view;
    }
}
