package ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.tornevo.core.activity.TestimonialActivity;
import com.tornevo.core.activity.TrendingNewsListActivity;
import com.tornevo.core.fragment.FinanceMainHomeFragment;

import app.util.AppUtils;

/**
 * More clicks of the finance home: 0 the testimonials card, 1 view-all of the trending news, 2 to
 * 6 the fixed social icons (2 is Facebook).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final FinanceMainHomeFragment fragment;
    public final int action;

    public ViewClickListener(FinanceMainHomeFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), TestimonialActivity.class));
                break;
            case 1:
                // The news list opens only when at least one trending item is loaded.
                if (fragment.trendingNewsList.size() > 0) {
                    fragment.startActivity(new Intent(fragment.requireContext(), TrendingNewsListActivity.class));
                }
                break;
            case 2: {
                // Installed Facebook apps get their own link scheme; the page link itself is empty here.
                String link = "";
                try {
                    int versionCode = fragment.requireContext().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                    link = versionCode >= 3002850 ? "fb://facewebmodal/f?href=" : "fb://page/";
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                AppUtils.openLink(fragment.requireContext(), link);
                break;
            }
            default:
                AppUtils.openLink(fragment.requireContext(), "");
                break;
        }
    }
}
