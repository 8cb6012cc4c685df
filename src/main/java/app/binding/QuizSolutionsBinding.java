/*
 * Holds the quiz solutions list and its root as given, together with a layout variant chosen by
 * the caller.
 */
package app.binding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The quiz solutions list. */
public final class QuizSolutionsBinding {
    /** Which layout this holder was built for. */
    public final int variant;
    public final LinearLayout root;
    public final RecyclerView solutionsRecycler;

    /**
     * Variant is stored as passed, and nothing checks it against the views.
     */
    public QuizSolutionsBinding(LinearLayout root, RecyclerView solutionsRecycler, int variant) {
        this.variant = variant;
        this.root = root;
        this.solutionsRecycler = solutionsRecycler;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
