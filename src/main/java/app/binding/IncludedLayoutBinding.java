package app.binding;

import android.view.View;

/** An included layout held whole by the binding that includes it. */
public final class IncludedLayoutBinding {
    public final View root;

    public IncludedLayoutBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
