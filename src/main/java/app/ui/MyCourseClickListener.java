/*
 * Click handler bound to a HomeFragment and an action code fixed at construction; onClick switches
 * on the code. Codes 0 and 1 may store a course-filter key in the fragment's SharedPreferences and
 * then open a course-list activity with a title extra; code 2 opens the testimonial screen; code 3
 * chooses a deep-link prefix from the installed version of an external app and opens it; codes 4,
 * 5, 6 and any other value call AppUtils.openLink. The host fragment must be attached to a
 * context, since requireContext and startActivity throw when it is not.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.BottomMyCourseActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TestimonialActivity;
import com.kiran.guruji.R;

import app.binding.FragmentHomeBinding;
import app.ui2.AppConfig;
import app.util.AppUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MyCourseClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value other than 0 to 6 reaches default, which behaves
     * like 4 to 6.
     */
    public final int action;
    public final HomeFragment host;

    public MyCourseClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.host = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        // str starts empty and is reassigned only in cases 1 and 3.
        String str = "";
        switch (this.action) {
            case 0:
                HomeFragment homeFragment = this.host;
                HomeFragment.Companion companion = HomeFragment.Companion;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // apply() writes to disk asynchronously but updates the in-memory preferences at
                // once, so code in the same process that reads the key after startActivity sees
                // the new value.
                homeFragment.sharedPreferences.edit().putString("NEW_COURSE_FILTER", AppConfig.folderCoursesFilterOneKey()).apply();
                Intent intent = new Intent(homeFragment.fragmentContext, FolderCoursesActivity.class);
                FragmentHomeBinding binding = homeFragment.binding;
                // If the fragment's binding is still null, the click throws
                // UninitializedPropertyAccessException and no screen opens.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The title extra is the folder heading's current text after AppUtils.formatTitle,
                // so it matches whatever the view shows at click time.
                intent.putExtra("title", AppUtils.formatTitle(binding.folderTitleText.getText().toString()));
                homeFragment.startActivity(intent);
                return;
            case 1:
                HomeFragment homeFragment2 = this.host;
                HomeFragment.Companion companion2 = HomeFragment.Companion;
                Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                if (StringsKt.contains("BottomMyCourseActivity", "Folder", false)) {
                    SharedPreferences.Editor edit = homeFragment2.sharedPreferences.edit();
                    AppConfig appConfig = AppConfig.INSTANCE;
                    // An empty key is stored when the configuration was never updated or when its
                    // secondary filter key is null or empty by isNullOrEmpty; the configuration is
                    // loaded twice, once for the check and once for the value.
                    if (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getFilterKey().getSECONDARY_MAIN_TILE_FILTER_KEY())) {
                        str = "";
                    } else {
                        str = appConfig.loadConfiguration().getFilterKey().getSECONDARY_MAIN_TILE_FILTER_KEY();
                    }
                    edit.putString("NEW_COURSE_FILTER", str).apply();
                }
                Context courseContext = homeFragment2.requireContext();
                int coursePosition = BottomMyCourseActivity.DEFAULT_POSITION;
                Intent intent3 = new Intent(courseContext, BottomMyCourseActivity.class);
                // Here the title comes from a string resource, not from a view as in case 0.
                intent3.putExtra("title", AppUtils.getString(R.string.secondary_main_tile_title));
                homeFragment2.startActivity(intent3);
                return;
            case 2:
                HomeFragment homeFragment3 = this.host;
                HomeFragment.Companion companion3 = HomeFragment.Companion;
                Intrinsics.checkNotNullParameter(homeFragment3, "this$0");
                homeFragment3.startActivity(new Intent(homeFragment3.fragmentContext, TestimonialActivity.class));
                return;
            case 3:
                Fragment fragment = this.host;
                HomeFragment.Companion companion4 = HomeFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The outer try catches any failure, including requireContext on a detached
                // fragment, and falls back to openLink with an empty string; that fallback calls
                // requireContext again, so on a detached fragment it throws out of onClick.
                try {
                    Context linkContext = fragment.requireContext();
                    String link = "";
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed, and that path leaves link empty; versionCode is the older int
                        // form of the installed version.
                        int versionCode = fragment.requireContext().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                        int mainIndex = MainActivity.DEFAULT_INDEX;
                        // Builds at or above 3002850 get the first prefix and older builds get the
                        // second.
                        if (versionCode >= 3002850) {
                            link = "fb://facewebmodal/f?href=";
                        } else {
                            link = "fb://page/";
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                        int mainIndex = MainActivity.DEFAULT_INDEX;
                    }
                    str = link;
                    // str is the prefix chosen above, or the empty string when the package is
                    // absent.
                    AppUtils.openLink(linkContext, str);
                    return;
                } catch (Exception e) {
                    AppUtils.openLink(fragment.requireContext(), "");
                    e.printStackTrace();
                    return;
                }
            // Cases 4, 5 and 6 and default have identical bodies: each passes the literal empty
            // string to openLink.
            case 4:
                Fragment fragment2 = this.host;
                HomeFragment.Companion companion5 = HomeFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                AppUtils.openLink(fragment2.requireContext(), "");
                return;
            case 5:
                Fragment fragment3 = this.host;
                HomeFragment.Companion companion6 = HomeFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                AppUtils.openLink(fragment3.requireContext(), "");
                return;
            case 6:
                Fragment fragment4 = this.host;
                HomeFragment.Companion companion7 = HomeFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                AppUtils.openLink(fragment4.requireContext(), "");
                return;
            default:
                Fragment fragment5 = this.host;
                HomeFragment.Companion companion8 = HomeFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                AppUtils.openLink(fragment5.requireContext(), "");
                return;
        }
    }
}
