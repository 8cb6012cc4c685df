package app.binding;

import android.view.View;

/** An expandable section: the collapsed row and the expanded content it opens to. */
public final class ToggleBinding {
    public final View collapsedLayout;
    public final View expandedLayout;

    public ToggleBinding(View collapsedLayout, View expandedLayout) {
        this.collapsedLayout = collapsedLayout;
        this.expandedLayout = expandedLayout;
    }
}
