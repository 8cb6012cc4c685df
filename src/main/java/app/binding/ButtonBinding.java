package app.binding;

import android.widget.Button;

/** A layout that is a single button. */
public final class ButtonBinding {
    public final Button root;

    public ButtonBinding(Button root) {
        this.root = root;
    }

    public Button getRoot() {
        return root;
    }
}
