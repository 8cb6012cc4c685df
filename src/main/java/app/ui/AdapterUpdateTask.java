/*
 * Runnable that notifies the course home fragment's category adapter of a row change. Kind 0
 * reports an insert at the last position. Any other kind reports a removal.
 */
package app.ui;

import app.adapter.BaseRecyclerAdapter;

public final class AdapterUpdateTask implements Runnable {
    public final int kind;
    public final CourseHomeFragment fragment;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BaseRecyclerAdapter adapter = fragment.categoryAdapter;
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
                return;
            }
            default: {
                BaseRecyclerAdapter adapter = fragment.categoryAdapter;
                // The count itself is used as the removed index; for example, 4 remaining items
                // reports position 4, one past the new last row.
                adapter.notifyItemRemoved(adapter.getItemCount());
                return;
            }
        }
    }

    public AdapterUpdateTask(CourseHomeFragment courseHomeFragment, int i) {
        this.kind = i;
        this.fragment = courseHomeFragment;
    }
}
