package common;

import android.widget.LinearLayout;

/** The "powered by" strip of the finance home screen (layout powered_by_layout). */
public final class PoweredByLayoutBinding {
    public final LinearLayout rootLayout;

    public PoweredByLayoutBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }
}
