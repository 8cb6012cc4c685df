/*
 * Builds the course screen's tab bar and pager. The constructor reads whether the doubts tab is
 * enabled. onAttach keeps the context for looking up resources. onViewCreated gets the course view
 * model, builds a CourseTabsAdapter and links the tab bar and the pager. The adapter adds a doubts
 * tab only when that flag is set and the view model reports a course of the user's own, and always
 * adds an all-courses tab. The tab bar is hidden when there is only one tab.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import app.binding.CourseTabsBinding;
import app.ui2.AppConfig;

import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.Objects;

public class CourseTabsFragment extends BaseFragment {

    public CourseViewModel courseViewModel;
    /**
     * The adapter is static, so it is shared by all instances; each onViewCreated replaces it, and
     * onDestroyView clears it when it belongs to the destroyed view.
     */
    public static CourseTabsAdapter adapter;
    /**
     * Read once, when the fragment is constructed, so a config change after that does not affect
     * this instance.
     */
    public boolean doubtsEnabled;
    public CourseTabsBinding binding;
    public Resources resources;
    /**
     * Kept from onAttach and cleared in onDetach; onViewCreated uses it for resources, so it must
     * run while the fragment is attached.
     */
    public Context context;

    public CourseTabsFragment() {
        doubtsEnabled = AppConfig.isTelegramTab();
    }

    @Override
    public void onDetach() {
        context = null;
        super.onDetach();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CourseTabsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Compares against the pager's own adapter, so a newer instance's adapter in the shared
        // static field is left alone.
        if (binding != null && binding.viewPager.getAdapter() == adapter) {
            adapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resources = context.getResources();
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The combo view model is fetched through the provider here but not used further in this
        // class.
        ComboViewModel combosViewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        if (getActivity() != null) {
            // courseViewModel and resources are assigned above because the adapter constructor
            // reads both.
            adapter = new CourseTabsAdapter(getChildFragmentManager());
            // Keeps every page other than the current one alive: 2 tabs give a limit of 1, and a
            // single tab also gives 1, because the limit never goes below 1.
            int pageLimit = adapter.getCount() > 1 ? (adapter.getCount() - 1) : 1;
            binding.viewPager.setOffscreenPageLimit(pageLimit);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // Both listeners are added explicitly, so scrolling the pager moves the selected tab
            // and tapping a tab moves the pager.
            binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding
                    .tabLayout));
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding
                    .viewPager));
            // The adapter is set last, after the tab bar is linked, so the tab bar builds its tabs
            // from the adapter's titles.
            binding.viewPager.setAdapter(adapter);
        }
    }

    /**
     * Holds each page fragment in a map keyed by its tab title, with the titles list giving their
     * order; the two must stay in step, because getItem looks up the fragment by title.
     */
    public final class CourseTabsAdapter extends FragmentPagerAdapter {

        public ArrayMap<String, Fragment> fragments;
        public ArrayList<String> titles;

        public CourseTabsAdapter(FragmentManager fragmentManager) {
            // Behaviour 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
            // selected page is resumed and the others are held at started.
            super(fragmentManager, 1);
            fragments = new ArrayMap<>();
            titles = new ArrayList<>();

            if (doubtsEnabled && courseViewModel.isMyCoursePresent()) {
                fragments.put(resources.getString(R.string.doubts), new DoubtsFragment());

                titles.add(resources.getString(R.string.doubts));
            }


            Fragment courseListFragment = new CourseListFragment();
            // The all-courses page gets this fragment's own arguments, so whatever the caller
            // passed reaches the list.
            courseListFragment.setArguments(CourseTabsFragment.this.getArguments());
            fragments.put(resources.getString(R.string.all_courses), courseListFragment);
            titles.add(resources.getString(R.string.all_courses));

            // Uses the outer binding, so the adapter must be built after onCreateView; with only
            // the all-courses tab the tab bar is hidden.
            binding.tabLayout.setVisibility(fragments.size() < 2 ? View.GONE : View.VISIBLE);
        }

        @Override
        public Fragment getItem(int position) {
            // Throws NullPointerException if no fragment is stored under the title at this
            // position.
            return Objects.requireNonNull(fragments.getOrDefault(titles.get(position), null));
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
