package app.binding;

import android.view.View;

/** A row item with its container. */
public final class RowItemBinding {
    public final View container;

    public RowItemBinding(View container) {
        this.container = container;
    }
}
