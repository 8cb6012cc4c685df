/*
 * Shows a course home screen with two lists: featured courses, taken from the view model's course
 * list, and exam categories, taken from its cached category list. onCreateView must build the
 * binding before any other method here uses it, and onViewCreated then does all the setup. At most
 * ten featured courses are given to the adapter at first, and a scroll listener starts a load-more
 * step when the bottom of that list is reached. Categories are either filtered by the optional
 * "filter" argument or, with no filter, limited to those that have courses.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.DispatchRunnable;
import app.adapter.ExamCategoryTabAdapter;
import app.binding.CourseHomeBinding;
import app.listener.AllCoursesView;

public class CourseHomeFragment extends BaseFragment implements AllCoursesView,
        ExamCategoryTabAdapter.ExamTabHost {

    public CourseHomeBinding binding;
    public CourseViewModel courseViewModel;

    /**
     * Passed to the featured adapter's constructor; onViewCreated replaces it with a new empty
     * list each time the view is created.
     */
    public ArrayList<CourseModel> courseList = new ArrayList<>();
    public final ArrayList<CourseCategoryItem> categoryList = new ArrayList<>();
    /**
     * Courses whose featured flag is "1"; the scroll listener compares the adapter's item count to
     * this list's size to decide whether to load more.
     */
    public ArrayList<CourseModel> featuredCourses;
    public String filterText = "";

    /**
     * Holds the host context only between onAttach and onDetach, and is null outside that window.
     */
    public Context context;
    public BaseRecyclerAdapter categoryAdapter;

    /**
     * Set when a load-more step starts, so further scroll events skip the load-more block until it
     * is reset to false.
     */
    public Boolean isLoadingMore = false;


    public ExamPagerState activityCallback;


    /**
     * Stores the pager state supplied by the host; the no-argument constructor leaves it null,
     * which is also what a fragment recreated by the system gets.
     */
    public CourseHomeFragment(ExamPagerState callback) {
        this.activityCallback = callback;
    }

    public CourseHomeFragment() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in turn and id tracks the one being checked, so the
        // exception below names the first view that is missing. The root is inflated without a
        // parent and cast to RelativeLayout for the binding.
        View view = inflater.inflate(R.layout.course_home_fragment_layout, null, false);
        int id = R.id.examCategoryRecycler;
        RecyclerView examCategoryRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.examCategoryRecycler);
        if (examCategoryRecycler != null) {
            id = R.id.examCategoryText;
            TextView examCategoryText = (TextView) ViewBindings.findChildViewById(view, R.id.examCategoryText);
            if (examCategoryText != null) {
                id = R.id.featuredVideosRecycler;
                RecyclerView featuredVideosRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.featuredVideosRecycler);
                if (featuredVideosRecycler != null) {
                    id = R.id.featuredVideosText;
                    TextView featuredVideosText = (TextView) ViewBindings.findChildViewById(view, R.id.featuredVideosText);
                    if (featuredVideosText != null) {
                        id = R.id.no_network_layout;
                        LinearLayout noNetworkLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_network_layout);
                        if (noNetworkLayout != null) {
                            id = R.id.tap_to_retry;
                            TextView tapToRetry = (TextView) ViewBindings.findChildViewById(view, R.id.tap_to_retry);
                            if (tapToRetry != null) {
                                binding = new CourseHomeBinding((RelativeLayout) view, examCategoryRecycler,
                                        examCategoryText, featuredVideosRecycler, featuredVideosText,
                                        noNetworkLayout, tapToRetry);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        try {
            filterText = getArguments().getString("filter");
        } catch (Exception e) {
            // no arguments: keep the current filter
        }

        binding.featuredVideosRecycler.setNestedScrollingEnabled(false);
        binding.examCategoryRecycler.setNestedScrollingEnabled(false);
        courseList = new ArrayList<>();

        featuredCourses = new ArrayList<>();

        // Categories are requested before the cached category list is read further down.
        courseViewModel.fetchCategories();

        List<CourseModel> filtered = courseViewModel.getAllCourse();

        ArrayList<CourseModel> filteredCourses = new ArrayList<>();
        for (CourseModel course : filtered) {
            // The literal comes first so a course with a null flag is skipped instead of throwing.
            if ("1".equals(course.getIsFeatured())) {
                filteredCourses.add(course);
            }
        }

        featuredCourses = filteredCourses;

        if (!AppUtils.isListEmpty(featuredCourses)) {
            binding.featuredVideosText.setVisibility(View.VISIBLE);

            binding.featuredVideosRecycler.setVisibility(View.VISIBLE);

            binding.noNetworkLayout.setVisibility(View.GONE);

            binding.featuredVideosRecycler.setLayoutManager(new LinearLayoutManager(binding.featuredVideosRecycler.getContext(), 1, false));

            // With more than ten featured courses the adapter is built on courseList and given
            // only the first ten; for example, with 14 featured courses entries 0 to 9 are passed
            // to updateList.
            if(featuredCourses.size() > 10){
                // The cast throws ClassCastException unless getActivity() returns an
                // ExampurStyleCourseActivity.
                categoryAdapter = new BaseRecyclerAdapter((ExampurStyleCourseActivity) getActivity(), this, this, courseList);
                categoryAdapter.updateList(featuredCourses.subList(0, 10));
            }
            else {
                // Ten or fewer featured courses are given to the adapter whole.
                categoryAdapter = new BaseRecyclerAdapter((ExampurStyleCourseActivity) getActivity(), this, this,featuredCourses, courseList);

            }
            binding.featuredVideosRecycler.setAdapter(categoryAdapter);
        } else {
            binding.featuredVideosText.setVisibility(View.GONE);

            binding.featuredVideosRecycler.setVisibility(View.GONE);
        }

        categoryList.clear();
        List<CourseCategoryItem> categories = courseViewModel.getCourseCategoriesFromCache();
        for (CourseCategoryItem item : categories) {
            // "For All" and "My Courses" are left out, compared without regard to case.
            if (!item.getExamCategory().equalsIgnoreCase("For All") && !item.getExamCategory().equalsIgnoreCase("My Courses")) {
                categoryList.add(item);
            }
        }

        ExamCategoryTabAdapter adapter;
        if (!AppUtils.isTextEmpty(filterText)) {
            ArrayList<CourseCategoryItem> filteredItems = new ArrayList<>();
            for (CourseCategoryItem category : categoryList) {
                // Matching is a case-insensitive substring test: a filter of "ssc" keeps a
                // category named "SSC CGL".
                if (category.getExamCategory().toUpperCase().contains(filterText.toUpperCase())) {
                    filteredItems.add(category);
                }
            }
            adapter = new ExamCategoryTabAdapter(filteredItems, this);
        } else {
            ArrayList<CourseCategoryItem> filteredItems = new ArrayList<>();
            // Without a filter, a category is shown only if the view model returns at least one
            // course for it.
            for (CourseCategoryItem category : categoryList) {
                List<CourseModel> courses = courseViewModel.getCategoryCourses(category.getExamCategory());
                if (!AppUtils.isListEmpty(courses)) {
                    filteredItems.add(category);
                }
            }
            adapter = new ExamCategoryTabAdapter(filteredItems, this);
        }
        binding.examCategoryRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.examCategoryRecycler.setAdapter(adapter);
        binding.featuredVideosRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Load-more runs only at the bottom of the featured list, while no load is in
                // progress, and while the adapter's item count differs from the number of featured
                // courses.
                if (AppUtils.isAtBottom(binding.featuredVideosRecycler) && !isLoadingMore) {
                    if (categoryAdapter.getItemCount() != featuredCourses.size()) {
                        // A null entry is appended to the adapter's items before the update task
                        // is posted, and the follow-up runnable runs 500 ms later on the main
                        // thread.
                        categoryAdapter.items.add(null);
                        binding.featuredVideosRecycler.post(new AdapterUpdateTask(CourseHomeFragment.this, 0));
                        isLoadingMore = true;
                        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(CourseHomeFragment.this, 3), 500);
                    }
                }
            }
        });

    }


    @Override
    public void onCoursesLoaded(List<CourseModel> courses) {
    }

    @Override
    public void showCourses(List<CourseModel> courses) {
    }

    @Override
    public void openMainMenu() {
        // Opens the drawer only when hosted by MainActivity; any other host makes this a no-op.
        if ((getActivity()) instanceof MainActivity) {
            ((MainActivity) getActivity()).openDrawer();
        }
    }

    @Override
    public void showNoNetwork() {
        // Both lists are hidden and the no-network layout shown; the section titles keep their
        // current visibility.
        binding.featuredVideosRecycler.setVisibility(View.GONE);
        binding.examCategoryRecycler.setVisibility(View.GONE);
        binding.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        // The chosen course is stored on this fragment's view model rather than acted on here.
        courseViewModel.setSelectedCourse(course);
    }
}
