package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/** A list row with one action view. */
public final class ListRowBinding {
    public final LinearLayout root;
    public final View actionView;

    public ListRowBinding(LinearLayout root, View actionView) {
        this.root = root;
        this.actionView = actionView;
    }
}
