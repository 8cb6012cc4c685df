/*
 * Holds the views of two OMR layouts, each filled by its own constructor. The overview constructor
 * takes the score, accuracy, totals, share row and solution button, plus a caller-chosen variant.
 * The summary constructor takes the question text, mark labels, attempted counts and the answer
 * grid, and always sets variant to 0. Only the summary layout has a bind method. It finds each
 * child through find, which throws on a missing id, so a bound summary holder has every summary
 * field non-null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/**
 * Serves two layouts: the OMR result overview (score, accuracy, totals, solution button) and the
 * OMR summary panel (question count, marks, attempted counts and the answer grid). The fields of
 * the other layout stay null.
 */
public final class OmrInstructionsBinding {
    /**
     * The summary constructor stores 0. The overview constructor stores whatever the caller
     * passes, so a value of 0 alone does not show which layout was bound.
     */
    public final int variant;
    public final LinearLayout root;
    public TextView accuracy;
    public ProgressBar accuracyPercentage;
    public TextView correctAnswers;
    public TextView incorrectAnswers;
    public TextView outOf;
    public TextView score;
    public LinearLayout share;
    public Button solutionPdf;
    public TextView timeTaken;
    public TextView totalQuestions;
    public TextView unattemptedAnswers;
    /**
     * Declared as View even though the summary constructor receives TextViews and a RecyclerView.
     * Callers must cast before using text or adapter methods. attemptedCount is the only one of
     * these typed as TextView.
     */
    public View questionText;
    public View positiveLabel;
    public View positiveMarkView;
    public View negativeMarkView;
    public TextView attemptedCount;
    public View unattemptedCount;
    public View optionsList;

    /**
     * Stores variant first and then the overview views, without null checks. The summary fields
     * stay null.
     */
    public OmrInstructionsBinding(LinearLayout root, TextView accuracy, ProgressBar accuracyPercentage, TextView correctAnswers, TextView incorrectAnswers, TextView outOf, TextView score, LinearLayout share, Button solutionPdf, TextView timeTaken, TextView totalQuestions, TextView unattemptedAnswers, int variant) {
        this.variant = variant;
        this.root = root;
        this.accuracy = accuracy;
        this.accuracyPercentage = accuracyPercentage;
        this.correctAnswers = correctAnswers;
        this.incorrectAnswers = incorrectAnswers;
        this.outOf = outOf;
        this.score = score;
        this.share = share;
        this.solutionPdf = solutionPdf;
        this.timeTaken = timeTaken;
        this.totalQuestions = totalQuestions;
        this.unattemptedAnswers = unattemptedAnswers;
    }

    /**
     * Receives views already checked by bind. It widens most of them to View in storage.
     */
    public OmrInstructionsBinding(LinearLayout root, TextView questionText, TextView positiveLabel, TextView positiveMarkView, TextView negativeMarkView, TextView attemptedCount, TextView unattemptedCount, RecyclerView optionsList) {
        this.variant = 0;
        this.root = root;
        this.questionText = questionText;
        this.positiveLabel = positiveLabel;
        this.positiveMarkView = positiveMarkView;
        this.negativeMarkView = negativeMarkView;
        this.attemptedCount = attemptedCount;
        this.unattemptedCount = unattemptedCount;
        this.optionsList = optionsList;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /** Binds the OMR summary panel (layout omr_instructions_layout, included as "instructions"). */
    public static OmrInstructionsBinding bind(View view) {
        // Arguments are evaluated left to right, so when several ids are missing the exception
        // names the first in the order question_text, positive_label, positive_mark,
        // negative_mark, attempted_count, unattempted_count, options_list. Because T is inferred
        // from each parameter type, a view of the wrong class at one of those ids fails here with
        // ClassCastException.
        return new OmrInstructionsBinding((LinearLayout) view, find(view, R.id.question_text),
                find(view, R.id.positive_label), find(view, R.id.positive_mark), find(view, R.id.negative_mark),
                find(view, R.id.attempted_count), find(view, R.id.unattempted_count), find(view, R.id.options_list));
    }

    /**
     * The cast to T is unchecked because of erasure. The real type check happens where the result
     * is used, not inside this method.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        T view = (T) ViewBindings.findChildViewById(root, id);
        // Turns a missing child into an exception whose message holds the full resource name of
        // the id, for example the package, type and entry name.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
