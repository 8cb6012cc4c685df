/*
 * Flips TestActivity between translated and original questions on each click, and shows the set
 * that matches the new flag.
 */
package app.ui.listeners;

import android.view.View;

import com.tornevo.core.activity.TestActivity;

public final class TestToggleClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public TestToggleClickListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public final void onClick(View view) {
        TestActivity activity = this.activity;
        // Switch between translated and original questions
        activity.showTranslated = !activity.showTranslated;
        // The flag is flipped before this check, so the branch reads the new state: false before
        // the click means the translated set is shown after it.
        if (activity.showTranslated) {
            activity.displayQuestions(activity.testData.getTranslatedQuestions());
        } else {
            activity.displayQuestions(activity.testData.getOriginalQuestions());
        }
    }
}
