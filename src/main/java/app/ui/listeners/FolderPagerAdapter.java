package app.ui.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kiran.guruji.R;

import java.util.ArrayList;

import app.ui.AddressFragment;
import app.ui.FolderCourseContentsFragment;
import app.ui.FolderCourseDetailFragment;
import app.ui.LiveFragment;
import app.ui.TeacherFragment;
import app.ui2.AppConfig;
import app.util.AppUtils;

/**
 * Pager adapter whose pages are defined only by the titles list. Page order is the order of
 * addTitle calls.
 */
public final class FolderPagerAdapter extends androidx.fragment.app.e0_2 {
    public final ArrayList<String> titles = new ArrayList<>();
    /**
     * One Bundle instance is handed to every page built. It must be assigned before pages are
     * created, or they receive null.
     */
    public Bundle bundle;

    public FolderPagerAdapter(androidx.fragment.app.z_2 supportFragmentManager) {
        super(supportFragmentManager, 1);
        ec.e0_2.g(supportFragmentManager);
    }

    /**
     * Builds a new fragment each call and picks it by title. Throws IndexOutOfBoundsException if
     * position is outside titles.
     */
    public final Fragment q(int position) {
        String title = titles.get(position);
        ec.e0_2.i(title, "get(...)");
        String title2 = title;
        Fragment overviewFragment;
        // Checks run top to bottom and the first match wins. Sub-course and content titles both
        // map to FolderCourseContentsFragment.
        if (cc.j_2.D(title2, AppUtils.getStringResource(R.string.new_folder_ui_overview_tile), true)) {
            overviewFragment = new FolderCourseDetailFragment();
            overviewFragment.n4(this.bundle);
        } else if (cc.j_2.D(title2, AppUtils.getStringResource(R.string.new_folder_ui_sub_course_tile), true)) {
            overviewFragment = new FolderCourseContentsFragment();
            overviewFragment.n4(this.bundle);
        } else if (cc.j_2.D(title2, AppUtils.getStringResource(R.string.new_folder_ui_content_tile), true)) {
            overviewFragment = new FolderCourseContentsFragment();
            overviewFragment.n4(this.bundle);
        } else if (cc.j_2.D(title2, AppUtils.getStringResource(R.string.new_folder_ui_live_tile), true)) {
            overviewFragment = new LiveFragment();
            overviewFragment.n4(this.bundle);
        } else if (cc.j_2.D(title2, AppConfig.folderCourseDemoTitle(), true)) {
            overviewFragment = new TeacherFragment();
            overviewFragment.n4(this.bundle);
        } else {
            // Any title that matches none of the above falls back to the overview page type.
            overviewFragment = new FolderCourseDetailFragment();
            overviewFragment.n4(this.bundle);
        }
        return overviewFragment;
    }

    public final int c() {
        return this.titles.size();
    }

    public final CharSequence e(int position) {
        String title = titles.get(position);
        ec.e0_2.i(title, "get(...)");
        return title;
    }

    /**
     * The title is checked before it is added, so the list never takes a null entry.
     */
    public final void addTitle(String title) {
        ec.e0_2.j(title, "title");
        titles.add(title);
    }
}
