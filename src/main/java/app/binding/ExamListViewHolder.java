package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;

/** One exam row of the free-class exam list: its root and the button that opens the exam. */
public final class ExamListViewHolder {
    public final LinearLayout rootLayout;
    public final Button openButton;

    public ExamListViewHolder(LinearLayout rootLayout, Button openButton) {
        this.rootLayout = rootLayout;
        this.openButton = openButton;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
