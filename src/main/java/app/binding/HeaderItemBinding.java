/*
 * Pairs a header's LinearLayout root with one action view; only the action view has a getter, and
 * the root is read from its field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/** A header row with one action view. */
public final class HeaderItemBinding {
    public final LinearLayout root;
    public final View actionView;

    public HeaderItemBinding(LinearLayout root, View actionView) {
        this.root = root;
        this.actionView = actionView;
    }

    public View getActionView() {
        return actionView;
    }
}
