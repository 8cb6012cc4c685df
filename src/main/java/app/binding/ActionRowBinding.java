/*
 * Pairs a row's LinearLayout root with the one button it holds, both taken as given; getRoot hands
 * back the root for adding the row to a parent.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;

/** A row holding one action button. */
public final class ActionRowBinding {
    public final LinearLayout root;
    public final Button actionButton;

    public ActionRowBinding(LinearLayout root, Button actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
