/*
 * Inflates the course tab strip layout and requires both its tab layout and its pager, throwing
 * with the missing view's resource name rather than returning a binding with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kiran.guruji.R;

/** The course tab strip over its pager (fragment_stack_course_layout). */
public final class CourseTabsBinding {
    /**
     * Stored as given; inflate always passes 0.
     */
    public final int variant;
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public CourseTabsBinding(ConstraintLayout root, TabLayout tabLayout, ViewPager viewPager, int variant) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.variant = variant;
    }

    public static CourseTabsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout_* attributes take effect only once the
        // caller attaches the root.
        View view = inflater.inflate(R.layout.fragment_stack_course_layout, null, false);
        // id tracks the lookup in progress, so the exception names the first view that is missing:
        // tabs when both are absent, view_pager when only the pager is.
        int id = R.id.tabs;
        TabLayout tabs = ViewBindings.findChildViewById(view, id);
        if (tabs != null) {
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                // The cast requires the layout's root to be a ConstraintLayout.
                return new CourseTabsBinding((ConstraintLayout) view, tabs, viewPager, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
