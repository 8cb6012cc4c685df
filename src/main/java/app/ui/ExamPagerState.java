package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.TaskRunnable;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.adapter.DispatchRunnable;
import app.binding.CourseTabsBinding;
import fragments.CategoryState;
import maps.CategoryMap;

/**
 * The exam-category course home: an "All" page (the course home) and one page per exam category
 * with cached courses, as tabs over a pager.
 */
public final class ExamPagerState extends BaseFragment {
    /** The pager's adapter, shared with the tasks that redraw it. */
    public static StackCourseFragment.StackPagerAdapter pagerAdapter;
    public CourseTabsBinding binding;
    public CourseViewModel courseViewModel;
    public final CategoryMap categoryPages = new CategoryMap();
    public final Set<String> addedCategories = new HashSet<>();
    public final List<String> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CourseTabsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        pagerAdapter = new StackCourseFragment.StackPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment("All", new CourseHomeFragment(this));
        new TaskRunnable(this, 26).run();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pagerAdapter = null;
    }

    /** Adds a page for each category added since, then redraws the pager and its tabs. */
    public void refreshPager() {
        for (Map.Entry<String, CategoryState> page : categoryPages.entrySet()) {
            if (!pagerAdapter.titles.contains(page.getKey())) {
                pagerAdapter.addFragment(page.getKey(), new ExamCategoryFragment(page.getValue().category));
            }
        }
        categories.clear();
        categories.addAll(pagerAdapter.titles);
        binding.viewPager.post(new DispatchRunnable(this, 5));
    }
}
