/*
 * Loads every course, then shows the course list for the category in the intent. onCreate shows a
 * progress dialog and starts fetchAllCourses, with this activity as the callback view. The reply
 * arrives in onCoursesLoaded or showNoNetwork, and both close the dialog. The list fragment gets
 * only the category arguments, not the loaded courses.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.TaskRunnable;

import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StoreOrderModel;

import java.util.List;

import app.listener.AllCoursesView;
import app.ui.CourseSubCategoryFragment;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickDispatcher2;

/** The courses by category: loads all courses, then lists them (the "category" extra narrows them). */
public class CategorizedCourseActivity extends CoursePurchaseActivity implements AllCoursesView {
    /** Shown while the courses load. */
    public Dialog dialog;

    /**
     * The base purchase activity inflates this layout, which has the course bar and the fragment
     * container.
     */
    @Override
    protected int contentLayout() {
        return R.layout.activity_course_bar_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showButton(R.id.back_button, new ClickDispatcher2(this, 0));
        dialog = new Dialog(this);
        dialog.setContentView(new ProgressBar(this));
        runOnUiThread(new TaskRunnable(this, 12));
        // courseViewModel comes from the base class. The result returns through the AllCoursesView
        // methods below.
        courseViewModel.fetchAllCourses(this);
    }

    /**
     * Add-ons are offered first. When offerUpSells returns false, the payment dialog opens
     * straight away with the same selections. Otherwise the dialog is not opened from here.
     */
    public void startPayment(CourseModel course, int studyMaterialSelected, int bookSelected, StoreOrderModel bookUser) {
        if (!offerUpSells(course, new ClickDispatcher(this, course, 1))) {
            showPaymentDialog(course, studyMaterialSelected, bookSelected, bookUser);
        }
    }

    @Override
    public void showCourses(List<CourseModel> courses) {
        dialog.dismiss();
        Bundle arguments = new Bundle();
        String category = getIntent().getStringExtra("category");
        // A missing category becomes "", and sub_category is always "All", so the fragment starts
        // unfiltered by sub-category.
        arguments.putString("category", category == null ? "" : category);
        arguments.putString("sub_category", "All");
        CourseSubCategoryFragment fragment = new CourseSubCategoryFragment();
        fragment.setArguments(arguments);
        showFragment(fragment);
    }

    @Override
    public void onCoursesLoaded(List<CourseModel> courses) {
        // The loaded list is not kept here; showCourses only uses the arrival as the signal to
        // open the fragment.
        showCourses(courses);
    }

    @Override
    public void showNoNetwork() {
        dialog.dismiss();
        Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openMainMenu() {
        finish();
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        // Keeps the choice in the shared ViewModel, so the purchase flow can read it later.
        courseViewModel.setSelectedCourse(course);
    }
}
