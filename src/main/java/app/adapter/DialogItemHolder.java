package app.adapter;

import android.view.View;

/** An option row of a dialog and its option view. */
public final class DialogItemHolder {
    public final View optionView;

    public DialogItemHolder(View optionView) {
        this.optionView = optionView;
    }
}
