/*
 * Reads the exam category from the arguments and links the tab strip to a ViewPager, so tabs
 * follow the pager's pages. It observes two view-model streams, subcategories and Google Drive
 * courses, through dispatcher objects bound to this fragment, then requests the category's
 * subcategories and all Google Drive courses. Pull-to-refresh goes to a third dispatcher. The view
 * model is scoped to this fragment, so each instance of the screen holds and requests its own
 * data.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.heartbeatinfo.CallbackDispatcher;
import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.CourseViewModel;

import app.ui.listeners.ObserverDispatcher;
import app.ui.listeners.SwitchObserver;

/** The Google Drive course types of an exam category, one tab each, refreshed by pulling down. */
public class CourseTypeFragment extends BaseFragment {
    public String examCategory;
    public CourseViewModel viewModel;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ViewPager typesView;
    /** The screen the type pages belong to. */
    public Fragment typeListener = this;

    /**
     * The public no-argument constructor lets the framework recreate the fragment from its saved
     * arguments.
     */
    public CourseTypeFragment() {
    }

    /**
     * The category is kept in the arguments, so requireArguments in onViewCreated finds it after
     * recreation too.
     */
    public CourseTypeFragment(String examCategory) {
        Bundle arguments = new Bundle();
        arguments.putString("examCategory", examCategory);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_types, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        examCategory = requireArguments().getString("examCategory");
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        typesView = view.findViewById(R.id.view_pager);
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(typesView);
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Both observers are tied to the view's lifecycle, so they stop when the view is destroyed
        // and are not duplicated when it is recreated.
        viewModel.subCategories.observe(getViewLifecycleOwner(), new SwitchObserver(this, 3));
        viewModel.googleDriveCourses.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 2));
        swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 20));
        viewModel.getSubCategories(examCategory, true);
        viewModel.getAllGDCourses(false);
    }
}
