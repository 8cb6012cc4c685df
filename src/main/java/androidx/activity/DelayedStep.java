/*
 * Runs one of several delayed UI steps chosen by an int kind when posted. The target is kept as
 * Object and cast to the type that kind expects, so each caller must pair the kind with a target
 * of that type. The target is cast to the wrong type, it throws ClassCastException. Each run
 * changes its target once and keeps no state between runs.
 */
package androidx.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.WebViewPlayerActivity;

import app.adapter.CurrentAffairsAdapter;
import app.adapter.StudyAdapter;
import app.ui.listeners.PopUpCallback;

/**
 * The app's delayed steps, one per kind: 12 shows the first pop-up fetched, 17 opens the keyboard
 * on the live comment box, 26 allows the next recorded-video comment, 28 and 29 enable a row's
 * button again after a double-tap guard.
 */
public final class DelayedStep implements Runnable {
    private final Object target;
    /**
     * Picks the branch in run. Any value not listed in the switch falls to the default branch,
     * which expects a StudyAdapter.StudyViewHolder.
     */
    private final int kind;

    public DelayedStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                CurrentAffairsActivity activity = ((PopUpCallback) target).activity;
                // Skips the dialog when the screen is closing or has no title under key 0; showing
                // a dialog on a finishing activity would fail.
                if (!activity.isFinishing() && activity.titles.containsKey(0)) {
                    // The OK button has a null listener, so a tap only closes the dialog.
                    new AlertDialog.Builder(activity).setTitle(activity.titles.get(0)).setPositiveButton(android.R.string.ok, null).show();
                }
                break;
            }
            case 17: {
                LivePlayer1Activity activity = (LivePlayer1Activity) target;
                // Focus comes first so the keyboard has a focused input to attach to.
                // SHOW_IMPLICIT asks for the keyboard without forcing it.
                activity.commentDialogBinding.commentInput.requestFocus();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(activity.commentDialogBinding.commentInput, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            case 26:
                ((WebViewPlayerActivity) target).commentAllowed = true;
                break;
            case 28:
                ((CurrentAffairsAdapter.ViewHolder) target).clickableView.setEnabled(true);
                break;
            // Covers kind 29 and any other unlisted kind.
            default:
                ((StudyAdapter.StudyViewHolder) target).views.button.setEnabled(true);
                break;
        }
    }
}
