/*
 * Lets the QuestionPagerFragment's NestedScrollView intercept touches only while the latest scroll
 * change is not horizontal.
 */
package app.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollInterceptListener implements View.OnScrollChangeListener {
    public final QuestionPagerFragment owner;

    /**
     * Example: scrollX moving from 0 to 40 disallows interception, and a purely vertical change
     * allows it again.
     */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Keeps horizontal scrolling from being taken over by the parent scroll view
        if (scrollX != oldScrollX) {
            ((NestedScrollView) owner.binding.scrollView).requestDisallowInterceptTouchEvent(true);
        } else {
            ((NestedScrollView) owner.binding.scrollView).requestDisallowInterceptTouchEvent(false);
        }
    }

    public ScrollInterceptListener(QuestionPagerFragment owner) {
        this.owner = owner;
    }
}
