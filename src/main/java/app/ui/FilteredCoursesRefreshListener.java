/*
 * Swipe-to-refresh handler for the course list fragment that reloads a narrowed course set through
 * its view model and reports to the fragment's listener. Kind 0 requests subscription courses with
 * the flag false, and any other kind requests courses matching the fragment's filter.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FilteredCoursesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final CourseListFragment fragment;

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 0: {
                CourseListFragment courseListFragment = fragment;
                courseListFragment.courseViewModel.fetchSubscriptionCourses(courseListFragment.listener, false);
                return;
            }
            default: {
                CourseListFragment courseListFragment = fragment;
                // The filter is read when the refresh happens, so changes to courseFilter made
                // after construction still apply.
                courseListFragment.courseViewModel.fetchFilteredCourses(courseListFragment.listener, courseListFragment.courseFilter);
                return;
            }
        }
    }

    public FilteredCoursesRefreshListener(CourseListFragment courseListFragment, int i) {
        this.kind = i;
        this.fragment = courseListFragment;
    }
}
