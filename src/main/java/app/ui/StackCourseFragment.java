/*
 * Builds a tabbed course screen for the study pass stored in preferences. onViewCreated decodes
 * SELECTED_STUDYPASS and fills a StackPagerAdapter with an optional Doubts tab and an All Courses
 * tab. It then shows progress and asks CourseViewModel for the stacked categories at the pass's
 * API URL. onStackCategoriesLoaded adds one ExamCategoryFragment tab per new category, and only
 * then attaches the adapter to the ViewPager and links it to the TabLayout. Tabs keep their
 * insertion order: Doubts, All Courses, then the categories in the order received.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.binding.CourseTabsBinding;
import app.listener.StackListListener;
import app.ui2.AppConfig;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StackCourseFragment extends BaseFragment implements StackListListener {
    public CourseViewModel courseViewModel;
    public StackPagerAdapter viewPagerAdapter;
    public CourseTabsBinding binding;
    public StudyPassDataModel selectedStudyPass;
    /**
     * Read once from AppConfig.isTelegramTab when the fragment is constructed. It gates the Doubts
     * tab together with isMyCoursePresent.
     */
    public final boolean doubtsEnabled = AppConfig.isTelegramTab();

    @Override
    public void onStackListLoaded(@NonNull ArrayList<StudyPassDataModel> stackList) {

    }

    @Override
    public void onStackCategoriesLoaded(@NonNull List<? extends CourseCategoryItem> stackCategories) {
        dismissProgress();
        for(CourseCategoryItem category : stackCategories) {
            // "For All" is skipped regardless of case, and so is any category whose name is
            // already a title. For example, ["For All", "SSC", "SSC", "Bank"] adds only SSC and
            // Bank, and a second callback adds no duplicate tabs.
            if(!StringsKt.equals(category.getExamCategory(), "For All", true) && !viewPagerAdapter.titles.contains(category.getExamCategory())) {
                viewPagerAdapter.addFragment(category.getExamCategory(), new ExamCategoryFragment(category.getExamCategory()));
            }
        }
        // If the fragment is no longer added, the tabs still go into the adapter but no views are
        // touched.
        if(isAdded()) {
            binding.viewPager.setAdapter(viewPagerAdapter);
            // An offscreen limit of count minus one keeps every page alive: 4 tabs give a limit of
            // 3. With 0 or 1 tab the limit is 1.
            int i = viewPagerAdapter.getCount() > 1 ? viewPagerAdapter.getCount() - 1 : 1;
            // More than three tabs scroll; three or fewer share the full width in fixed mode.
            if (viewPagerAdapter.getCount() > 3) {
                binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            binding.viewPager.setOffscreenPageLimit(i);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        }
    }

    @Override
    public @NonNull View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // i always holds the id being looked up, so the exception below names the first missing
        // view.
        View view = inflater.inflate(R.layout.fragment_stack_course_layout, (ViewGroup)null, false);
        int i = R.id.tabs;
        TabLayout findViewById = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
        if (findViewById != null) {
            i = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.view_pager);
            if (viewPager != null) {
                binding = new CourseTabsBinding((ConstraintLayout) view, findViewById, viewPager, 1);
                ConstraintLayout constraintLayout = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        viewPagerAdapter = new StackPagerAdapter(childFragmentManager);
        SharedPreferences preferences = this.preferences;
        // If the key is absent, Gson returns null for the null string and the check below throws.
        // A pass must therefore be stored before this screen opens.
        String string = preferences.getString("SELECTED_STUDYPASS", null);
        Object fromJson = new Gson().fromJson(string, StudyPassDataModel.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        selectedStudyPass = (StudyPassDataModel) fromJson;
        if (doubtsEnabled) {
            CourseViewModel courseViewModel2 = courseViewModel;
            if (courseViewModel2 != null) {
                // The Doubts tab is added only when the flag is on and isMyCoursePresent is true.
                // Because it is added first, it is the leftmost tab.
                if (courseViewModel2.isMyCoursePresent()) {
                    StackPagerAdapter stackPagerAdapter = viewPagerAdapter;
                    String string2 = getResources().getString(R.string.doubts);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    stackPagerAdapter.addFragment(string2, new DoubtsFragment());
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                throw null;
            }
        }
        CourseListFragment courseListFragment = new CourseListFragment();
        // CourseListFragment receives this fragment's own arguments as they are.
        courseListFragment.setArguments(getArguments());
        StackPagerAdapter stackPagerAdapter2 = viewPagerAdapter;
        String string3 = getResources().getString(R.string.all_courses);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        stackPagerAdapter2.addFragment(string3, courseListFragment);
        // The progress shown here is dismissed only in onStackCategoriesLoaded.
        this.showProgress();
        CourseViewModel courseViewModel3 = courseViewModel;
        if (courseViewModel3 != null) {
            StudyPassDataModel selectedStudyPass2 = selectedStudyPass;
            if (selectedStudyPass2 != null) {
                courseViewModel3.fetchStackedCategories(selectedStudyPass2.getApiUrl(), this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("selectedStudyPass");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
            throw null;
        }
    }

    /**
     * The titles list fixes the page order, and the map finds each page's fragment by its title.
     * Titles must be unique: the map keeps one entry per title while the list records every
     * addition, and getCount counts the map.
     */
    public static final class StackPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<String> titles = new ArrayList<>();
        public ArrayMap<String, Fragment> fragments = new ArrayMap<>();

        public StackPagerAdapter(@NonNull FragmentManager fm) {
            // behavior 1: only the current page's fragment is resumed
            super(fm, 1);
        }

        public void addFragment(@NonNull String str, @NonNull Fragment frag) {
            titles.add(str);
            fragments.put(str, frag);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The fragment is looked up by the title at that position; requireNonNull throws if no
            // fragment is stored under that title.
            return Objects.requireNonNull(fragments.get(titles.get(position)));
        }
    }
}
