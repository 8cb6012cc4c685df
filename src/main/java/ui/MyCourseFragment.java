/*
 * Shows a course as two tabs: the recorded subjects and the demo content. The view is inflated in
 * onCreateView, and the pager is set up in onViewCreated. A single bundle holds the course id, the
 * purchase flag and isFolderCourse=false, and each page gets its own copy. If there is neither a
 * course argument nor a selected course, the pager is left without an adapter.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.CourseTabsBinding;
import app.ui.BaseFragment;
import app.ui.RecordedSubjectFragment;
import app.ui.TeacherFragment;
import app.ui2.AppConfig;

/**
 * A course's contents as tabs: its recorded subjects and its free demo content. The course is the
 * "courseid" argument ("isPurchased" says whether it is bought), else the course last selected.
 */
public class MyCourseFragment extends BaseFragment {
    public CourseTabsBinding binding;
    public final List<String> tabTitles = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CourseTabsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle pages = new Bundle();
        Bundle arguments = getArguments();
        // The argument wins when "courseid" is present; "isPurchased" then defaults to "0".
        if (arguments != null && arguments.getString("courseid") != null) {
            pages.putString("courseid", arguments.getString("courseid"));
            pages.putString("isPurchased", arguments.getString("isPurchased", "0"));
        } else {
            // Scoped to the activity, so this is the course selected elsewhere in the same
            // activity.
            CourseModel course = new ViewModelProvider(requireActivity()).get(CourseViewModel.class).getSelectedCourse();
            if (course == null) {
                // Returning here leaves the pager with no adapter, so no tabs appear.
                return;
            }
            pages.putString("courseid", course.getId());
            pages.putString("isPurchased", course.getIsPaid());
        }
        pages.putBoolean("isFolderCourse", false);
        // The titles are cleared first so that a second onViewCreated does not add them twice.
        tabTitles.clear();
        tabTitles.add("Recorded");
        tabTitles.add(AppConfig.folderCourseDemoTitle());
        // With this behaviour only the visible page is resumed; the other pages stay in the
        // started state.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 gets the recorded subjects, and any other position gets
                // TeacherFragment.
                Fragment page = position == 0 ? new RecordedSubjectFragment() : new TeacherFragment();
                // Each page gets a copy, so a page that changes its arguments does not affect the
                // shared bundle.
                page.setArguments(new Bundle(pages));
                return page;
            }

            @Override
            public int getCount() {
                // The page count follows the titles, which is two after onViewCreated.
                return tabTitles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
