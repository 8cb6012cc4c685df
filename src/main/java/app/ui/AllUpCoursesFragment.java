/*
 * Shows a scrollable list of courses and switches between that list, a no-network panel and an
 * empty panel. onCreateView finds the views, builds a CourseViewModel scoped to this fragment and
 * starts at most one fetch, passing the fragment itself as the callback. The view model answers
 * through showCourses, showTeacherPaidCourses or showNoNetwork, all of which touch views found in
 * onCreateView, so these calls must only arrive after it has run. The adapters also receive the
 * fragment as their listener, and row taps come back through onCourseSelected and
 * onTeacherCourseSelected, which store the choice in the view model.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseAdapter3;
import app.adapter.TeacherCourseListAdapter;
import app.router.ActionRouter;
import app.listener.AllCoursesView;
import app.view.TeacherCoursesView;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.kiran.guruji.R;

import java.util.List;

public class AllUpCoursesFragment extends BaseFragment implements AllCoursesView, TeacherCoursesView {
    public RecyclerView courseList;
    public LinearLayout noItemLayout, noNetworkLayout;
    public CourseAdapter3 courseAdapter;
    public TeacherCourseListAdapter teacherCoursesAdapter;
    public CourseViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * teacherId, filterParam and teacherName stay null when the no-argument constructor is used;
     * in that case onCreateView starts no fetch and leaves the header as the layout defines it.
     */
    public String teacherId;
    public String filterParam;
    public String teacherName;
    public TextView headerText;
    /**
     * Set to this fragment in onCreateView and handed to the adapters built in the show methods,
     * so those methods depend on onCreateView having run first.
     */
    public AllUpCoursesFragment self;


    public AllUpCoursesFragment( String teacherId, String filterParam, String teacherName) {
        this.teacherId = teacherId;
        this.filterParam = filterParam;
        this.teacherName = teacherName;
    }

    public AllUpCoursesFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_up_course, container, false);
        self = this;
        courseList = view.findViewById(R.id.course_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        noItemLayout = view.findViewById(R.id.no_item_layout);
        courseList = view.findViewById(R.id.course_list);
        swipeRefresh = view.findViewById(R.id.course_swipe_refresh);
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        headerText = view.findViewById(R.id.header);
        // For example, a teacherName of "Math" gives the header "Courses By Math:".
        if(teacherName!=null){
            headerText.setText(String.format("Courses By %s:", teacherName ));
            headerText.setVisibility(View.VISIBLE);
        }
        // teacherId set and filterParam null fetches by teacher, and teacherId set with a
        // non-empty filterParam fetches by filterParam alone. A null teacherId, or a filterParam
        // that is an empty string, starts no fetch, so the list stays as inflated.
        if (teacherId != null && (filterParam == null)) {
            viewModel.fetchAllCoursesByTeacherId(this, teacherId);
        } else if (teacherId != null && (filterParam != null && !filterParam.isEmpty())) {
            viewModel.fetchAllCoursesByParam(this, filterParam);
        }

        swipeRefresh.setOnRefreshListener(new ActionRouter(this, 18));

        return view;
    }


    @Override
    public void showCourses(List<CourseModel> courses) {
        courseList.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        // A new adapter is built on every call instead of updating the old one, so each result
        // replaces the whole list.
        courseAdapter = new CourseAdapter3(getActivity(), self, courses, true);
        courseList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        courseList.setAdapter(courseAdapter);
        courseAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing, so a course list passed here is not shown.
     */
    @Override
    public void onCoursesLoaded(List<CourseModel> courseList) {

    }

    @Override
    public void showNoNetwork() {
        swipeRefresh.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards only when hosted by MainActivity; under any other host the call is ignored.
     */
    @Override
    public void openMainMenu() {
        if(getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openMainMenu();
        }
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        viewModel.setSelectedCourse(course);
    }

    @Override
    public void onTeacherCourseSelected(TeacherPaidCourseModel course) {
        viewModel.setSelectedTeacherCourse(course);
    }

    @Override
    public void showTeacherPaidCourses(List<TeacherPaidCourseModel> courses) {
        swipeRefresh.setRefreshing(false);

        // An empty list hides the header even when teacherName is set, so only the no-items panel
        // shows. A non-empty list restores the header.
        if (courses.isEmpty()) {
            headerText.setVisibility(View.GONE);
            courseList.setVisibility(View.GONE);
            noItemLayout.setVisibility(View.VISIBLE);
        } else {
            courseList.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            noItemLayout.setVisibility(View.GONE);
            if (teacherName != null) {
                headerText.setVisibility(View.VISIBLE);
            }

            // The result of getActivity() is cast to UpTeacherDetailsActivity. Any other type throws
            // ClassCastException.
            teacherCoursesAdapter = new TeacherCourseListAdapter(getActivity(), self, courses, (UpTeacherDetailsActivity) getActivity());
            courseList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            courseList.setAdapter(teacherCoursesAdapter);
            teacherCoursesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only calls super, and being final it cannot be overridden by subclasses.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }

}
