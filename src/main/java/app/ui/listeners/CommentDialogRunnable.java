/*
 * Focuses the comment input of the live player's comment dialog and asks the input method to show
 * the keyboard for that input.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tornevo.core.activity.WebViewPlayerActivityLiveNew;

/** Runs once the comment dialog shows: its input takes the focus and the keyboard opens. */
public final class CommentDialogRunnable implements Runnable {
    public final WebViewPlayerActivityLiveNew activity;
    public final int kind;

    public CommentDialogRunnable(WebViewPlayerActivityLiveNew activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        EditText input = activity.commentDialogBinding.commentInput;
        // The input takes focus first, because showSoftInput acts on the view that currently has
        // focus.
        input.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
}
