package app.util;

import android.widget.LinearLayout;

/** The "powered by" strip at the foot of the home screens (layout powered_by_layout). */
public final class PoweredByBinding {
    public final LinearLayout root;
    public final LinearLayout poweredByLayout;

    public PoweredByBinding(LinearLayout root) {
        this.root = root;
        this.poweredByLayout = root;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
