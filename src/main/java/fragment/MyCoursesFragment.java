/*
 * Lists the courses of the class and batch given in the fragment arguments. The view model's
 * myCourses LiveData drives the screen: each emission stops the refresh spinner, swaps in a fresh
 * CourseAdapter4 and toggles the no-data text. The fetch starts only after the observer is in
 * place.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.heartbeatinfo.CallbackDispatcher;
import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.CourseViewModel;

import app.adapter.CourseAdapter4;
import app.ui.BaseFragment;

/** The courses of one class and batch (the "classId" and "batchId" arguments), refreshed by pulling the list down. */
public class MyCoursesFragment extends BaseFragment {
    public CourseViewModel viewModel;
    public String classId;
    public String batchId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_list, container, false);
        // Falls back to an empty Bundle when there are no arguments, so both ids read as null
        // instead of throwing.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        classId = arguments.getString("classId");
        batchId = arguments.getString("batchId");
        RecyclerView recycler = view.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        TextView noData = view.findViewById(R.id.no_data);
        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 23));
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Tied to the view lifecycle, so emissions after the view is destroyed are not delivered
        // to this recycler.
        viewModel.myCourses.observe(getViewLifecycleOwner(), courses -> {
            swipeRefresh.setRefreshing(false);
            recycler.setAdapter(new CourseAdapter4(requireActivity(), courses, null));
            noData.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // The spinner goes on before the fetch, and the observer is what turns it off.
        swipeRefresh.setRefreshing(true);
        viewModel.fetchMyCoursesByClass(classId, batchId);
        return view;
    }
}
