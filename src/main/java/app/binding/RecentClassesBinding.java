/*
 * Holds, as final fields, views of the recent classes screen that other code has already found and
 * passes in through the constructor. Nothing here looks up, checks or changes a view, so a field
 * is null exactly when its caller passed null.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.layout.DialogLayoutBinding;

/** The recent classes screen (layout fragment_recent_classes): the list, its refresh and the empty and offline blocks. */
public final class RecentClassesBinding {
    /** Which layout this holder was built for. */
    public final int variant;
    public final LinearLayout root;
    public final RelativeLayout noDataLayout;
    public final ImageView noLiveCourseImage;
    public final DialogLayoutBinding noNetwork;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Parameters come in layout order with variant last. variant is stored as given, and getRoot
     * returns the same LinearLayout passed as root.
     */
    public RecentClassesBinding(LinearLayout root, RelativeLayout noDataLayout, ImageView noLiveCourseImage, DialogLayoutBinding noNetwork,
            RecyclerView recycler, SwipeRefreshLayout swipeRefresh, int variant) {
        this.variant = variant;
        this.root = root;
        this.noDataLayout = noDataLayout;
        this.noLiveCourseImage = noLiveCourseImage;
        this.noNetwork = noNetwork;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
