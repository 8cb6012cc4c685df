package widgets;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/** The section strip of a sectioned test: part tabs, test tabs and the divider. */
public final class TabsBinding {
    /** Which layout this holder was built for. */
    public final int variant;
    public final LinearLayout root;
    public final TabLayout partTabs;
    public final TabLayout testTabs;
    public final View vie;

    public TabsBinding(LinearLayout root, TabLayout partTabs, TabLayout testTabs, View vie, int variant) {
        this.variant = variant;
        this.root = root;
        this.partTabs = partTabs;
        this.testTabs = testTabs;
        this.vie = vie;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
