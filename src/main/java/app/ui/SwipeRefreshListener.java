/*
 * Routes a pull-to-refresh gesture to one of several list screens: kind picks the class that
 * target is cast to and the reload it runs. Kinds 4, 9, 10 and 11 call the screen's own refresh
 * method, 12 empties the recent classes list and asks for its first page, and any other kind
 * reloads a recorded subject screen's course subjects.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull-to-refresh of the list screens; kind picks the screen and how it reloads. */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public SwipeRefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        // target must be of the class its kind expects, or the cast throws ClassCastException when
        // the user refreshes, not when the listener is built.
        switch (kind) {
            case 4:
                ((MockTestPdfFragment) target).loadMockTestPdfs();
                break;
            case 9:
                ((TestTitleFragment) target).onRefresh();
                break;
            case 10:
                ((QuizTestPdfFragment) target).onRefresh();
                break;
            case 11:
                ((QuizTestTitleFragment) target).onRefresh();
                break;
            case 12: {
                // The list starts again from the first page.
                RecentClassesFragment fragment = (RecentClassesFragment) target;
                fragment.adapter.items.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.recordedViewModel.getRecentClasses(fragment, RecentClassesFragment.DEFAULT_PAGE);
                break;
            }
            default: {
                RecordedSubjectFragment fragment = (RecordedSubjectFragment) target;
                fragment.recordedViewModel.getCourseSubjects(fragment.courseId, fragment);
                break;
            }
        }
    }
}
