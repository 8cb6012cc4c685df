/*
 * Feeds a pager one CourseListFragment per entry of types, handing the entry over under the
 * argument key "class". With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is
 * resumed.
 */
package app.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import app.ui.CourseListFragment;

/** One page per course type of an exam, each listing the courses of that type (class). */
public final class TypesAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept by reference, so the page count follows this list's size.
     */
    private final List<String> types;
    private final boolean showTitles;

    /** host is the screen that shows the pages. */
    public TypesAdapter(FragmentManager fragmentManager, List<String> types, Fragment host, Boolean showTitles) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.types = types;
        // Unboxed here, so a null showTitles throws NullPointerException.
        this.showTitles = showTitles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putString("class", types.get(position));
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With showTitles false, every page reports a null title.
        return showTitles ? types.get(position) : null;
    }
}
