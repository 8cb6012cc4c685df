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
import androidx.fragment.app.e0_2;
import androidx.fragment.app.z_2;
import androidx.lifecycle.ViewModelProvider;

import app.binding.CourseTabsBinding;
import app.ui2.AppConfig;

import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows a ViewPager with tabs: an optional doubts page, followed by the course list.
 */
public class CourseTabsFragment extends BaseFragment {

    public CourseViewModel courseViewModel;
    /**
     * The adapter is static, so it is shared by all instances; each onViewCreated replaces it.
     */
    public static CourseTabsAdapter adapter;
    public boolean doubtsEnabled;
    public CourseTabsBinding binding;
    public Resources resources;
    public Context context;

    public CourseTabsFragment() {
        // Whether the doubts tab can appear is decided once, at construction.
        doubtsEnabled = AppConfig.isTelegramTab();
    }

    @Override
    public void G2() {
        // context is held from onAttach until this override. onViewCreated reads resources from
        // it, so it must run while the fragment is attached.
        context = null;
        super.G2();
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resources = context.getResources();
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel combosViewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        if (X() != null) {
            adapter = new CourseTabsAdapter(a0());
            // Keeps every other page alive off screen, with a minimum of one. Two tabs give 1, and
            // one tab also gives 1.
            int pageLimit = adapter.getCount() > 1 ? (adapter.getCount() - 1) : 1;
            binding.viewPager.setOffscreenPageLimit(pageLimit);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.viewPager.b(new TabLayout.TabLayoutOnPageChangeListener(binding
                    .tabLayout));
            binding.tabLayout.a(new TabLayout.ViewPagerOnTabSelectedListener(binding
                    .viewPager));
            binding.viewPager.setAdapter(adapter);
        }
    }

    /**
     * titles fixes the page order, and each page is looked up in fragments by its title. Titles
     * must therefore be distinct, or a later page replaces an earlier one in the map.
     */
    public final class CourseTabsAdapter extends e0_2 {

        public v.a_2<String, Fragment> fragments;
        public ArrayList<String> titles;

        public CourseTabsAdapter(z_2 fragmentManager) {
            super(fragmentManager, 1);
            fragments = new v.a_2<>();
            titles = new ArrayList<>();

            // The doubts tab comes first, and only when it is enabled and the course view model
            // reports a course of the user's.
            if (doubtsEnabled && courseViewModel.isMyCoursePresent()) {
                fragments.put(resources.getString(R.string.doubts), new DoubtsFragment());

                titles.add(resources.getString(R.string.doubts));
            }


            Fragment courseListFragment = new CourseListFragment();
            courseListFragment.n4(CourseTabsFragment.this.g);
            fragments.put(resources.getString(R.string.all_courses), courseListFragment);
            titles.add(resources.getString(R.string.all_courses));

            binding.tabLayout.setVisibility(fragments.c < 2 ? View.GONE : View.VISIBLE);
        }

        @Override
        public Fragment getItem(int position) {
            // requireNonNull throws if a title has no page stored under it.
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
