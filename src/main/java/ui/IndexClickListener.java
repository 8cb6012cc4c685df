/*
 * One listener class serves many views on the finance home. The action code fixed at construction
 * picks the branch in onClick. Codes 4 and 7 share the contact-with-message branch. Any code
 * outside 0 to 7, including a negative one, falls to the social-links branch.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.kiran.guruji.R;
import com.tornevo.core.activity.BottomMyCourseActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.fragment.FinanceMainHomeFragment;

import app.util.AppUtils;

/** The clicks of the finance home: language, main tile, testimonials, search and the contact icons. */
public final class IndexClickListener implements View.OnClickListener {
    public final FinanceMainHomeFragment fragment;
    public final int action;

    public IndexClickListener(FinanceMainHomeFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // Switches between English and Hindi, then restarts the screen with its own intent.
                if ("en".equals(fragment.settingViewModel.getLanguage())) fragment.settingViewModel.setLanguage("hi");
                else if ("hi".equals(fragment.settingViewModel.getLanguage())) fragment.settingViewModel.setLanguage("en");
                // The intent is taken before finish so the restarted screen gets the same extras.
                // A language other than "en" or "hi" is left as it is, but the screen still
                // restarts.
                Intent intent = fragment.requireActivity().getIntent();
                fragment.requireActivity().finish();
                fragment.requireActivity().startActivity(intent);
                break;
            }
            case 1: {
                Intent intent = new Intent(fragment.requireContext(), BottomMyCourseActivity.class);
                intent.putExtra("title", AppUtils.getString(R.string.main_tile_title));
                fragment.startActivity(intent);
                break;
            }
            case 2:
                // This hands the click to whatever listener the testimonials root has; if it has
                // none, callOnClick does nothing.
                fragment.binding.testimonialsMainLayout.getRoot().callOnClick();
                break;
            case 3: {
                Intent intent = new Intent(fragment.requireContext(), SearchActivity.class);
                intent.putExtra("ScreenName", "Dashboard");
                fragment.startActivity(intent);
                break;
            }
            case 4:
            // Codes 4 and 7 do the same thing.
            case 7:
                AppUtils.openContactWithMessage(fragment.requireContext(), "");
                break;
            case 5:
                AppUtils.openContactLink("", fragment.requireContext());
                break;
            case 6:
                AppUtils.openContact(fragment.requireContext());
                break;
            // This branch catches every code not listed above.
            default:
                AppUtils.openSocialLinks(fragment.getActivity(), fragment.socialLinks);
                break;
        }
    }
}
