package app.binding;

import android.view.View;

/** A floating action button include of the test screen. */
public final class FabBinding {
    public final View root;

    public FabBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
