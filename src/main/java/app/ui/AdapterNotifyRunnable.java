/*
 * Runnable that tells the course list fragment's adapter about one row change. Action 0 reports an
 * insert at the last position. Any other value reports a removal at the position equal to the
 * current count, which assumes the row is already gone: a list that shrank from 5 to 4 rows
 * reports removal at 4.
 */
package app.ui;

import app.adapter.BaseRecyclerAdapter;

public final class AdapterNotifyRunnable implements Runnable {
    public final int actionType;
    public final CourseListFragment host;
    @Override
    public void run()  {
        switch (actionType) {
            case 0:{
                BaseRecyclerAdapter baseRecyclerAdapter = host.courseAdapter;
                baseRecyclerAdapter.notifyItemInserted(baseRecyclerAdapter.getItemCount() - 1);
            }
            break;
            default:{
                BaseRecyclerAdapter baseRecyclerAdapter = host.courseAdapter;
                baseRecyclerAdapter.notifyItemRemoved(baseRecyclerAdapter.getItemCount());
            }
            break;
        }
    }

    public AdapterNotifyRunnable(CourseListFragment courseListFragment, int i) {
        this.actionType = i;
        this.host = courseListFragment;
    }
}
