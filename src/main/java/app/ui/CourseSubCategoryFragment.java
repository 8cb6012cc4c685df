/*
 * Lists the courses held in the activity-shared CourseViewModel for one category and sub-category,
 * both read from the fragment arguments. onViewCreated builds a CourseListAdapter over that list
 * only when the list is non-empty, passing this fragment as its listener. onCourseSelected hands
 * the chosen course back to the shared view model, and showNoNetwork swaps the list for the
 * no-network layout.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CourseListAdapter;
import app.listener.AllCoursesView;

public class CourseSubCategoryFragment extends BaseFragment implements AllCoursesView {

    private List<CourseModel> courseModelList = new ArrayList<>();
    public RecyclerView recyclerView;
    public CourseViewModel courseViewModel;
    private List<CourseModel> subCategoryCourseModelList = new ArrayList<>();
    public LinearLayout no_network_layout;
    public String category = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler);

        // Scoped to the activity, so the course list and the selected course are shared with the
        // host and its other fragments.
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);

        no_network_layout = view.findViewById(R.id.no_network_layout);

        // getArguments() must be non-null and hold both keys; a missing sub_category makes the
        // equalsIgnoreCase call below throw.
        String sub_category = getArguments().getString("sub_category");
        category = getArguments().getString("category");

        // This local list, not the field, is the one passed to the adapter.
        List<CourseModel> courseModelList = courseViewModel.getAllCourse();

        // For a null or empty list, neither view's visibility is changed here, so the layout's
        // defaults stay.
        if (courseModelList != null && !courseModelList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            no_network_layout.setVisibility(View.GONE);

            // getActivity() must return a CategorizedCourseActivity or the cast throws. A sub-category of
            // "All", in any case, becomes "".
            CourseListAdapter courseListAdapter = new CourseListAdapter(((CategorizedCourseActivity) getActivity()), this, this, courseModelList, category, sub_category.equalsIgnoreCase("All") ? "" : sub_category);
            // Orientation 1 is vertical, and false keeps normal item order.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            recyclerView.setAdapter(courseListAdapter);
        }


    }

    @Override
    public void onCourseSelected(CourseModel course) {
        // Only stored in the shared view model; nothing else happens here.
        courseViewModel.setSelectedCourse(course);
    }

    @Override
    public void onCoursesLoaded(List<CourseModel> courses) {

    }

    @Override
    public void showNoNetwork() {
        recyclerView.setVisibility(View.GONE);
        no_network_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void openMainMenu() {

        // Does nothing when the host is not a MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openMainMenu();
        }

    }

    @Override
    public void showCourses(List<CourseModel> courses) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.course_sub_category_fragment, container, false);
    }
}
