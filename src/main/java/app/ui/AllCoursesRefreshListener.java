/*
 * Swipe-to-refresh handler for the course list fragment that reloads courses through its view
 * model and hands the fragment's listener to receive the result. Kind 0 fetches only courses of
 * the fragment's course class, and any other kind fetches all courses.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class AllCoursesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final CourseListFragment fragment;

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 0: {
                CourseListFragment courseListFragment = fragment;
                courseListFragment.courseViewModel.fetchAllCoursesByClass(courseListFragment.courseClass, courseListFragment.listener);
                return;
            }
            default: {
                CourseListFragment courseListFragment = fragment;
                courseListFragment.courseViewModel.fetchAllCourses(courseListFragment.listener);
                return;
            }
        }
    }

    /**
     * The kind chosen here picks the onRefresh branch and stays fixed for the listener's life.
     */
    public AllCoursesRefreshListener(CourseListFragment courseListFragment, int i) {
        this.kind = i;
        this.fragment = courseListFragment;
    }
}
