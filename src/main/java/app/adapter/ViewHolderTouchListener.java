/*
 * Turns a finished touch on a list row into a click on the row's root view, for a quiz section
 * holder (kind 0) or a list item holder (any other kind).
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderTouchListener implements View.OnTouchListener {
    public ViewHolderTouchListener(RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    public final int kind;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                // Only ACTION_UP (1) triggers performClick. Returning false leaves every event
                // unconsumed, so the view's own touch handling still runs.
                if (event.getAction() != 2 && event.getAction() == 1) {
                    ((LinearLayout) ((TestSeriesPspdfkitQuizFragment.SectionHolder) this.holder).binding.root).performClick();
                }

                return false;
            }

            default: {
                if(event.getAction() != 2 && event.getAction() == 1) {
                    ((ListItemAdapter.ListItemHolder) this.holder).binding.root.performClick();
                }

                return false;
            }
        }
    }
}
