package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** The marking row of a test question: review mark, report icon and dividers. */
public final class MarkingBinding {
    /** Which layout this holder was built for. */
    public final int variant;
    public final LinearLayout root;
    public final ImageView markedForReviewIcon;
    public final ImageView testReport;
    public final View view3;
    public final View viewNumBelowQues;

    public MarkingBinding(LinearLayout root, ImageView markedForReviewIcon, ImageView testReport, View view3, View viewNumBelowQues, int variant) {
        this.variant = variant;
        this.root = root;
        this.markedForReviewIcon = markedForReviewIcon;
        this.testReport = testReport;
        this.view3 = view3;
        this.viewNumBelowQues = viewNumBelowQues;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
