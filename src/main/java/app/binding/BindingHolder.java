package app.binding;

import android.view.View;

/** A row's binding seen through its root view, whose click listener a child's click is passed to. */
public final class BindingHolder {
    public final View root;

    public BindingHolder(View root) {
        this.root = root;
    }
}
