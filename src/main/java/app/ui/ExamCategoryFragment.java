/*
 * Lists the courses of one exam category as plain text rows and hands a tapped course to the host
 * CoursePurchaseActivity. The courses come from the activity-scoped CourseViewModel, so every
 * pager page reads the same store. The category name is given to the constructor and carried
 * across recreation in the saved state.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.CoursePurchaseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

/** One exam category's page of the course tabs: its courses, each opening its course page. */
public final class ExamCategoryFragment extends BaseFragment {
    public String examCategory;

    /**
     * Used when the system recreates the fragment; examCategory stays null until onCreateView
     * reads it back from the saved state.
     */
    public ExamCategoryFragment() {
    }

    public ExamCategoryFragment(String examCategory) {
        this.examCategory = examCategory;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("examCategory", examCategory);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Falls back to the current value when the key is absent, so a fragment built with a
            // category keeps it.
            examCategory = savedInstanceState.getString("examCategory", examCategory);
        }
        ListView list = new ListView(requireContext());
        List<CourseModel> courses = new ViewModelProvider(requireActivity()).get(CourseViewModel.class).getCategoryCourses(examCategory);
        List<String> names = new ArrayList<>();
        for (CourseModel course : courses) {
            names.add(course.getCourseName());
        }
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        // Row positions match list indexes because names is built in the same order as courses.
        // The cast requires the host to be CoursePurchaseActivity.
        list.setOnItemClickListener((parent, view, position, id) -> ((CoursePurchaseActivity) requireActivity()).openCourse(courses.get(position)));
        return list;
    }
}
