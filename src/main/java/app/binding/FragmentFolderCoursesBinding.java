package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.EmptyStateBinding;

/** A list with its empty-state block (folder subscription courses, OMR attempts). */
public final class FragmentFolderCoursesBinding {
    public final int variant;
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    /** The same list as recyclerView, under the name the course screens use. */
    public final RecyclerView courses;
    public final EmptyStateBinding noDataLayout;

    public FragmentFolderCoursesBinding(LinearLayout root, RecyclerView recyclerView, EmptyStateBinding noDataLayout, int variant) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.courses = recyclerView;
        this.noDataLayout = noDataLayout;
        this.variant = variant;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
