/*
 * Shows the free course list in a RecyclerView and switches between the list, an empty-state
 * layout and a no-network layout. onViewCreated finds the views and then asks CourseViewModel to
 * fetch, passing itself as the AllCoursesView. Results come back through showCourses or
 * showNoNetwork, and both stop the swipe-refresh spinner.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseAdapter4;
import app.listener.AllCoursesView;
import app.router.ActionRouter;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.kiran.guruji.R;

import java.util.List;

public class CourseFreePaidFragment extends BaseFragment implements AllCoursesView {

    public RecyclerView courseRecyclerView;
    public CourseAdapter4 courseAdapter;
    public TextView titleView;
    public CourseViewModel courseViewModel;
    public LinearLayout noNetworkLayout, noCourseLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Points at this instance once onViewCreated runs, and is handed to the view model as the
     * result receiver.
     */
    public CourseFreePaidFragment fragment;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_free_paid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragment = this;
        courseRecyclerView = view.findViewById(R.id.course_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        swipeRefreshLayout = view.findViewById(R.id.course_swipe_refresh);
        noCourseLayout = view.findViewById(R.id.no_course_layout);
        TextView browseCourse = view.findViewById(R.id.browse_course);
        titleView = view.findViewById(R.id.title);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Fetching starts only after every view is found, because the result callbacks touch them
        // straight away.
        courseViewModel.fetchFreeCourseList(fragment);
        swipeRefreshLayout.setOnRefreshListener(new ActionRouter(this, 21));
        titleView.setText("Free Paid Course");
    }

    @Override
    public void showCourses(List<CourseModel> courseList) {
        noNetworkLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        // An empty list shows the empty-state layout, and the old adapter stays attached but
        // hidden.
        if (courseList.size() > 0) {
            courseRecyclerView.setVisibility(View.VISIBLE);
            noCourseLayout.setVisibility(View.GONE);
            // Each successful load builds a new adapter and layout manager, replacing the earlier
            // ones.
            courseAdapter = new CourseAdapter4(getActivity(), courseList, null);
            courseRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            courseRecyclerView.setAdapter(courseAdapter);
            courseAdapter.refresh();
        } else {
            noCourseLayout.setVisibility(View.VISIBLE);
            courseRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoNetwork() {
        swipeRefreshLayout.setRefreshing(false);
        courseRecyclerView.setVisibility(View.GONE);
        noCourseLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing here; results arrive through showCourses.
     */
    @Override
    public void onCoursesLoaded(List<CourseModel> courseList) {
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }

    @Override
    public void openMainMenu() {
        // The instanceof check also covers a detached fragment, where getActivity returns null.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openBrowseCourses();
        }
    }
}
