/*
 * Holds the views of a test question's marks row: the question number and timer, the positive and
 * negative marks, and older copies of both marks. It also keeps the review and report icons and a
 * few spacer and container views. Nothing here inflates or looks up a view. The caller finds all
 * fourteen views and passes them to the constructor. From then on the screen reads them through
 * the public fields or getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The marks row of a test question: question number, timer, positive and negative marks. */
public final class MarkingsBinding {
    public final LinearLayout root;
    public final LinearLayout cvrMarkings;
    public final LinearLayout cvrQuestionType;
    public final ImageView markedForReviewIcon;
    public final TextView testNegativeMarks;
    public final TextView testNegativeMarksOld;
    public final TextView testPositiveMarks;
    public final TextView testPositiveMarksOld;
    public final TextView testQuestionNo;
    public final TextView testQuestionTimer;
    public final ImageView testReport;
    public final RelativeLayout view2;
    public final View view3;
    public final View viewNumBelowQues;

    /**
     * Stores each argument in the field of the same name, in the order given, without checking for
     * null. A view the caller could not find therefore reaches the fields as null and fails only
     * when first used.
     */
    public MarkingsBinding(LinearLayout root, LinearLayout cvrMarkings, LinearLayout cvrQuestionType, ImageView markedForReviewIcon, TextView testNegativeMarks, TextView testNegativeMarksOld, TextView testPositiveMarks, TextView testPositiveMarksOld, TextView testQuestionNo, TextView testQuestionTimer, ImageView testReport, RelativeLayout view2, View view3, View viewNumBelowQues) {
        this.root = root;
        this.cvrMarkings = cvrMarkings;
        this.cvrQuestionType = cvrQuestionType;
        this.markedForReviewIcon = markedForReviewIcon;
        this.testNegativeMarks = testNegativeMarks;
        this.testNegativeMarksOld = testNegativeMarksOld;
        this.testPositiveMarks = testPositiveMarks;
        this.testPositiveMarksOld = testPositiveMarksOld;
        this.testQuestionNo = testQuestionNo;
        this.testQuestionTimer = testQuestionTimer;
        this.testReport = testReport;
        this.view2 = view2;
        this.view3 = view3;
        this.viewNumBelowQues = viewNumBelowQues;
    }

    /**
     * Returns the same LinearLayout passed as the first constructor argument.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
