/*
 * Dispatches taps on HomeFragment2 by kind. Kinds 0 and 1 start the testimonial and add-doubt
 * activities. Kind 2 stores the second folder filter key and opens FolderCoursesActivity, titled
 * from the on-screen title. Kind 3 picks a link form from the installed Facebook app's version
 * code, and every other kind opens a link through AppUtils.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.kiran.guruji.R;
import com.tornevo.core.activity.AddDoubtActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.TestimonialActivity;

import app.ui2.AppConfig;
import app.util.AppUtils;

/**
 * Taps on the second home screen: 0 the testimonials card, 1 the add-post button, 2 see-all of the
 * second folder filter, 3 to 7 the fixed social icons (3 is Facebook).
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment2 fragment;
    public final int kind;

    public HomeClickListener(HomeFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), TestimonialActivity.class));
                break;
            case 1:
                fragment.startActivity(new Intent(fragment.requireContext(), AddDoubtActivity.class));
                break;
            case 2: {
                // The same steps as case 1 of HomeActionClickListener, with the second filter key
                // and the second title view.
                fragment.sharedPreferences.edit().putString("NEW_COURSE_FILTER", AppConfig.folderCoursesFilterTwoKey()).apply();
                TextView title = fragment.requireView().findViewById(R.id.folder_filter_two_title);
                fragment.startActivity(new Intent(fragment.requireContext(), FolderCoursesActivity.class)
                        .putExtra("title", AppUtils.formatTitle(title.getText().toString())));
                break;
            }
            case 3: {
                // Installed Facebook apps get their own link scheme; the page link itself is empty here.
                String link = "";
                try {
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed; link then keeps its initial value.
                    int versionCode = fragment.requireContext().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                    // Version codes of 3002850 or more get the facewebmodal form, and lower ones
                    // get the page form.
                    link = versionCode >= 3002850 ? "fb://facewebmodal/f?href=" : "fb://page/";
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                AppUtils.openLink(fragment.requireContext(), link);
                break;
            }
            default:
                // Covers kinds 4 to 7 and any other number not handled above.
                AppUtils.openLink(fragment.requireContext(), "");
                break;
        }
    }
}
