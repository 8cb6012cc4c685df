/*
 * Wraps a folder course card's root view without looking up any children; getRoot hands back that
 * same view.
 */
package app.binding;

import android.view.View;

/** A folder course card. */
public final class CourseViewBinding {
    public final View root;

    public CourseViewBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
