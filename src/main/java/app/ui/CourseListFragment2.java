/*
 * Shows the courses of the exam category named in the arguments. It first fetches all courses,
 * then keeps those whose exam category matches this one, ignoring case. It also observes the view
 * model's subcategories to build one tab per course type. Choosing a tab fetches the courses of
 * that class, and they pass through the same category filter in showCourses. All results arrive
 * through the AllCoursesView callbacks on this fragment, and the refresh spinner runs from each
 * request until a callback clears it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CourseAdapter3;
import app.listener.AllCoursesView;
import app.router.ActionRouter;
import app.ui.listeners.ObserverDispatcher;

/**
 * The courses of one exam category, with its course types as tabs: a type shows the courses of
 * that class, and pulling the list down shows the whole category again.
 */
public class CourseListFragment2 extends BaseFragment implements AllCoursesView {
    public String examCategory;
    public CourseViewModel courseViewModel;
    private TabLayout tabs;
    private RecyclerView recycler;
    private SwipeRefreshLayout swipeRefresh;
    private TextView noData;

    /**
     * The public no-argument constructor lets the framework recreate the fragment, and its
     * arguments are restored along with it.
     */
    public CourseListFragment2() {
    }

    /**
     * The category goes into the arguments rather than a field, so it survives recreation and is
     * read back in onViewCreated.
     */
    public CourseListFragment2(String examCategory) {
        Bundle arguments = new Bundle();
        arguments.putString("examCategory", examCategory);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_category_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was created with no arguments, so a bare
        // instance from the no-argument constructor fails here.
        examCategory = requireArguments().getString("examCategory");
        tabs = view.findViewById(R.id.tabs);
        recycler = view.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        noData = view.findViewById(R.id.no_data);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new ActionRouter(this, 20));
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed and
        // avoids duplicate observers when the view is recreated.
        courseViewModel.subCategories.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 1));
        courseViewModel.getSubCategories(examCategory, false);
        // The spinner stays on until showCourses or showNoNetwork turns it off.
        swipeRefresh.setRefreshing(true);
        courseViewModel.fetchAllCourses(this);
    }

    /** The category's course types become tabs; a type lists the courses of that class. */
    public void displaySubCategories(CourseSubCategoryResponse response) {
        // Clearing the tabs first means each new emission replaces the tabs instead of adding to
        // them.
        tabs.removeAllTabs();
        // When there are no types, the strip is left empty and no tab listener is added.
        if (response.getTypes() == null) {
            return;
        }
        for (String type : response.getTypes()) {
            tabs.addTab(tabs.newTab().setText(type));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                swipeRefresh.setRefreshing(true);
                // The tab's text is used as the class name; String.valueOf turns a null text into
                // "null".
                courseViewModel.fetchAllCoursesByClass(String.valueOf(tab.getText()), CourseListFragment2.this);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void showCourses(List<CourseModel> courses) {
        swipeRefresh.setRefreshing(false);
        List<CourseModel> inCategory = new ArrayList<>();
        for (CourseModel course : courses) {
            // Courses with no exam category are dropped, because equalsIgnoreCase returns false
            // for null; "SSC" matches "ssc".
            if (examCategory.equalsIgnoreCase(course.getExamCategory())) {
                inCategory.add(course);
            }
        }
        // Each result gets a new adapter, which replaces whatever list was shown before.
        recycler.setAdapter(new CourseAdapter3(requireActivity(), this, inCategory, false));
        noData.setVisibility(inCategory.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCoursesLoaded(List<CourseModel> courses) {
        showCourses(courses);
    }

    @Override
    public void showNoNetwork() {
        swipeRefresh.setRefreshing(false);
        // A network failure reuses the no-data view and leaves the previous adapter in place.
        noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void openMainMenu() {
        requireActivity().onBackPressed();
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }
}
