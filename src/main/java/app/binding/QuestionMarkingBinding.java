/*
 * Holds the marks row of a question in a sectioned test. Next to MarkingsBinding it adds a
 * separate questionNo view and lacks the older mark copies and the two cvr containers. The caller
 * passes all eleven views to the constructor, which stores them. Nothing is looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The marks row of a sectioned test question. */
public final class QuestionMarkingBinding {
    public final LinearLayout root;
    public final ImageView markedForReviewIcon;
    public final TextView questionNo;
    public final TextView testNegativeMarks;
    public final TextView testPositiveMarks;
    public final TextView testQuestionNo;
    public final TextView testQuestionTimer;
    public final ImageView testReport;
    public final RelativeLayout view2;
    public final View view3;
    public final View viewNumBelowQues;

    /**
     * Keeps both questionNo and testQuestionNo as distinct fields. Each argument is stored
     * unchecked, so a null argument stays null in its field.
     */
    public QuestionMarkingBinding(LinearLayout root, ImageView markedForReviewIcon, TextView questionNo, TextView testNegativeMarks, TextView testPositiveMarks, TextView testQuestionNo, TextView testQuestionTimer, ImageView testReport, RelativeLayout view2, View view3, View viewNumBelowQues) {
        this.root = root;
        this.markedForReviewIcon = markedForReviewIcon;
        this.questionNo = questionNo;
        this.testNegativeMarks = testNegativeMarks;
        this.testPositiveMarks = testPositiveMarks;
        this.testQuestionNo = testQuestionNo;
        this.testQuestionTimer = testQuestionTimer;
        this.testReport = testReport;
        this.view2 = view2;
        this.view3 = view3;
        this.viewNumBelowQues = viewNumBelowQues;
    }

    /**
     * Returns the LinearLayout given as the first constructor argument.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
