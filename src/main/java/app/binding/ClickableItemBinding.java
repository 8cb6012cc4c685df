package app.binding;

import android.widget.LinearLayout;

/** A list item whose whole row is the click target. */
public final class ClickableItemBinding {
    public final LinearLayout root;

    public ClickableItemBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
