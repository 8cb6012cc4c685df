/*
 * Picks one of four course sources from the arguments, in the order filter, subscription, class,
 * then all, and registers a pull-to-refresh listener to match. Results come back through the
 * AllCoursesView callbacks: showCourses copies the full list into itemList and builds a new
 * adapter over only its first 10 entries. Reaching the bottom of the NestedScrollView calls
 * loadNextPage, which appends a null placeholder and posts runnables against the RecyclerView. A
 * failed load hides the list and shows the no-network layout.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.DispatchRunnable;
import app.binding.ChapterListBinding;
import app.listener.AllCoursesView;

/**
 * The "All courses" tab: the courses of the "filter" or "class" argument (all courses without
 * them, the subscription ones with "subscription"), 10 at first and 10 more at each scroll to
 * the end, with pull-to-refresh.
 */
public class CourseListFragment extends BaseFragment implements AllCoursesView {
    /**
     * Built by hand in onCreateView, so it is null until then and every other method assumes the
     * view exists.
     */
    public ChapterListBinding binding;
    public CourseViewModel courseViewModel;
    /** The screen that takes the loaded courses: this one. */
    public AllCoursesView listener = this;
    /**
     * These three fields are read from the arguments in onViewCreated and decide which fetch runs
     * and which refresh listener is used.
     */
    public String courseClass;
    public String courseFilter;
    public boolean subscription;
    /**
     * Holds every loaded course, while the adapter shows only a prefix of it; paging stops once
     * the adapter's count is no longer below this list's size.
     */
    public List<CourseModel> itemList = new ArrayList<>();
    public BaseRecyclerAdapter courseAdapter;
    /** The same adapter, under the name the paging step uses. */
    public BaseRecyclerAdapter adapter;
    /**
     * Set by loadNextPage before a page is appended; while it is true, further bottom-of-scroll
     * events are ignored.
     */
    public boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_list, container, false);
        // The inflated root is cast to RelativeLayout, so the layout's root must be a
        // RelativeLayout or this throws ClassCastException.
        binding = new ChapterListBinding((RelativeLayout) view, (NestedScrollView) view.findViewById(R.id.nested_scroll),
                (LinearLayout) view.findViewById(R.id.no_network_layout), (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh),
                (RecyclerView) view.findViewById(R.id.recycler_view), 11);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        // Missing arguments act like an empty bundle: getString gives null and getBoolean gives
        // false, which leads to the fetchAllCourses branch.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        courseClass = arguments.getString("class");
        courseFilter = arguments.getString("filter");
        subscription = arguments.getBoolean("subscription");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // This fires on every scroll change while the view sits at the bottom, so the guards in
        // loadNextPage are what keep repeated calls from stacking pages.
        binding.nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            if (!v.canScrollVertically(1)) {
                loadNextPage();
            }
        });
        // A non-empty filter wins over everything else; for example, with filter "x" and
        // subscription true, only the filtered courses are fetched.
        if (courseFilter != null && !courseFilter.isEmpty()) {
            binding.swipeRefresh.setOnRefreshListener(new FilteredCoursesRefreshListener(this, 1));
            courseViewModel.fetchFilteredCourses(listener, courseFilter);
        } else if (subscription) {
            binding.swipeRefresh.setOnRefreshListener(new FilteredCoursesRefreshListener(this, 0));
            courseViewModel.fetchSubscriptionCourses(listener, false);
        } else if (courseClass != null && !courseClass.isEmpty()) {
            binding.swipeRefresh.setOnRefreshListener(new AllCoursesRefreshListener(this, 0));
            courseViewModel.fetchAllCoursesByClass(courseClass, listener);
        } else {
            binding.swipeRefresh.setOnRefreshListener(new AllCoursesRefreshListener(this, 1));
            courseViewModel.fetchAllCourses(listener);
        }
    }

    /** Shows a loading row, then the next 10 courses after it. */
    private void loadNextPage() {
        // With 25 courses loaded and 10 shown, the method goes on; once the adapter's count
        // reaches 25, it returns at once.
        if (isLoading || adapter == null || itemList.size() <= adapter.getItemCount()) {
            return;
        }
        isLoading = true;
        // The null entry is the loading row, so the adapter has to handle a null item.
        adapter.items.add(null);
        // Posting the change notification runs it after the current scroll callback returns rather
        // than inside it.
        binding.recyclerView.post(new AdapterNotifyRunnable(this, 0));
        binding.recyclerView.postDelayed(new DispatchRunnable(this, 2), 500L);
    }

    @Override
    public void showCourses(List<CourseModel> courses) {
        binding.swipeRefresh.setRefreshing(false);
        binding.noNetworkLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Copying the list keeps later changes to the caller's list out of paging. The sublist is
        // copied too because subList is a view: items the adapter appends would otherwise be
        // written into itemList. With 4 courses, min(10, 4) shows all 4.
        itemList = new ArrayList<>(courses);
        courseAdapter = new BaseRecyclerAdapter(requireActivity(), this, new ArrayList<>(itemList.subList(0, Math.min(10, itemList.size()))));
        // Both fields point at the same new adapter, so a refresh drops any pages and placeholder
        // appended to the old one.
        adapter = courseAdapter;
        binding.recyclerView.setAdapter(courseAdapter);
    }

    @Override
    public void onCoursesLoaded(List<CourseModel> courses) {
        // Both result callbacks render the list the same way.
        showCourses(courses);
    }

    @Override
    public void showNoNetwork() {
        binding.swipeRefresh.setRefreshing(false);
        binding.recyclerView.setVisibility(View.GONE);
        binding.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void openMainMenu() {
        requireActivity().onBackPressed();
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        // The course is stored in the activity-scoped view model, where screens such as
        // DemoFragment read it back with getSelectedCourse.
        courseViewModel.setSelectedCourse(course);
    }
}
