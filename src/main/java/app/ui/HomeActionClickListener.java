/*
 * Dispatches taps on HomeFragment2 by the kind number given at construction. Case 0 forwards to
 * the testimonials card's own click listener. Case 1 stores the first folder filter key and opens
 * FolderCoursesActivity, titled from the on-screen filter title. The remaining kinds open contact
 * or social links through AppUtils.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.kiran.guruji.R;
import com.tornevo.core.activity.FolderCoursesActivity;

import app.ui2.AppConfig;
import app.util.AppUtils;

/**
 * Taps on the second home screen: 0 view-all of the testimonials card (does what a tap on the card
 * does), 1 see-all of the first folder filter, 2 to 6 the contact and social icons.
 */
public final class HomeActionClickListener implements View.OnClickListener {
    public final HomeFragment2 fragment;
    public final int kind;

    public HomeActionClickListener(HomeFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // callOnClick runs whatever listener the card has, so this button keeps doing what
                // the card does; the card must be present in the fragment's view.
                fragment.requireView().findViewById(R.id.testimonials_main_layout).callOnClick();
                break;
            case 1: {
                // The key is stored before the activity starts. apply updates the in-memory
                // preferences at once and writes to disk later.
                fragment.sharedPreferences.edit().putString("NEW_COURSE_FILTER", AppConfig.folderCoursesFilterOneKey()).apply();
                TextView title = fragment.requireView().findViewById(R.id.folder_filter_one_title);
                fragment.startActivity(new Intent(fragment.requireContext(), FolderCoursesActivity.class)
                        .putExtra("title", AppUtils.formatTitle(title.getText().toString())));
                break;
            }
            case 2:
            case 5:
                AppUtils.openContactWithMessage(fragment.requireContext(), "");
                break;
            case 3:
                AppUtils.openContactLink("", fragment.requireContext());
                break;
            case 4:
                AppUtils.openContact(fragment.requireContext());
                break;
            default:
                // Every kind other than 0 to 5 lands here, including 6, and opens the dashboard's
                // social links.
                AppUtils.openSocialLinks(fragment.getActivity(), fragment.dashboardViewModel.getSocialLinks());
                break;
        }
    }
}
