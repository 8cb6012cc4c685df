/*
 * Pager adapter whose pages come from a list of tab titles: callers add titles with addTitle and
 * set the shared bundle, and getItem builds each page's fragment by comparing its title with
 * string resources. Every page receives the same bundle object as arguments, so it should be set
 * before the pager first asks for a page. The page count is the number of titles added.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.kiran.guruji.R;

import java.util.ArrayList;

import app.ui.AddressFragment;
import app.ui.FolderCourseContentsFragment;
import app.ui.FolderCourseDetailFragment;
import app.ui.LiveFragment;
import app.ui.TeacherFragment;
import app.ui2.AppConfig;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FolderPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<String> titles = new ArrayList<>();
    /**
     * May stay null, in which case every page gets null arguments.
     */
    public Bundle bundle;

    public FolderPagerAdapter(FragmentManager supportFragmentManager) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        super(supportFragmentManager, 1);
        Intrinsics.checkNotNull(supportFragmentManager);
    }

    public final Fragment getItem(int position) {
        String title = titles.get(position);
        Intrinsics.checkNotNullExpressionValue(title, "get(...)");
        String title2 = title;
        Fragment overviewFragment;
        // Comparisons ignore case. The sub-course and content titles both lead to
        // FolderCourseContentsFragment, and any title matching none of the five falls back to
        // FolderCourseDetailFragment, like the overview tab.
        if (StringsKt.equals(title2, AppUtils.getString(R.string.new_folder_ui_overview_tile), true)) {
            overviewFragment = new FolderCourseDetailFragment();
            overviewFragment.setArguments(this.bundle);
        } else if (StringsKt.equals(title2, AppUtils.getString(R.string.new_folder_ui_sub_course_tile), true)) {
            overviewFragment = new FolderCourseContentsFragment();
            overviewFragment.setArguments(this.bundle);
        } else if (StringsKt.equals(title2, AppUtils.getString(R.string.new_folder_ui_content_tile), true)) {
            overviewFragment = new FolderCourseContentsFragment();
            overviewFragment.setArguments(this.bundle);
        } else if (StringsKt.equals(title2, AppUtils.getString(R.string.new_folder_ui_live_tile), true)) {
            overviewFragment = new LiveFragment();
            overviewFragment.setArguments(this.bundle);
        } else if (StringsKt.equals(title2, AppConfig.folderCourseDemoTitle(), true)) {
            overviewFragment = new TeacherFragment();
            overviewFragment.setArguments(this.bundle);
        } else {
            overviewFragment = new FolderCourseDetailFragment();
            overviewFragment.setArguments(this.bundle);
        }
        return overviewFragment;
    }

    public final int getCount() {
        return this.titles.size();
    }

    public final CharSequence getPageTitle(int position) {
        String title = titles.get(position);
        Intrinsics.checkNotNullExpressionValue(title, "get(...)");
        return title;
    }

    public final void addTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        titles.add(title);
    }
}
