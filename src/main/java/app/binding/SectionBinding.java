package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/** The section list strip of the test screen and the report. */
public final class SectionBinding {
    /** Which layout this holder was built for. */
    public final int variant;
    public final LinearLayout root;
    public final View vie;
    public final View view1;

    public SectionBinding(LinearLayout root, View vie, View view1, int variant) {
        this.variant = variant;
        this.root = root;
        this.vie = vie;
        this.view1 = view1;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
