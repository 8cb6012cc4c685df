package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kiran.guruji.R;

/** A test title row: its title, its window, and the row itself, activated while it may be opened. */
public final class ItemTestTitleBinding {
    public final LinearLayout root;
    public final LinearLayout testLayout;
    public final TextView title;
    public final TextView details;
    /** Shown on a completed test: asks whether another attempt is left. */
    public final View reattempt;

    private ItemTestTitleBinding(LinearLayout root) {
        this.root = root;
        this.testLayout = root;
        this.title = root.findViewById(R.id.title);
        this.details = root.findViewById(R.id.details);
        this.reattempt = root.findViewById(R.id.reattempt);
    }

    public static ItemTestTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ItemTestTitleBinding((LinearLayout) inflater.inflate(R.layout.item_test_pdf, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
