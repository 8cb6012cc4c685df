package app.ui.listeners;

import android.view.View;

import com.tornevo.core.activity.WebViewPlayerActivityLiveNew;

/**
 * The second option of the live player's warning dialog: marks it chosen in the flag the dialog's
 * listeners share, so the submit button sees a choice, and shows it selected in place of the first.
 */
public final class FlagClickListener implements View.OnClickListener {
    public final WebViewPlayerActivityLiveNew activity;
    public final String reason;
    public final Boolean[] selected;
    public final int kind;

    public FlagClickListener(WebViewPlayerActivityLiveNew activity, String reason, Boolean[] selected, int kind) {
        this.activity = activity;
        this.reason = reason;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        selected[0] = Boolean.TRUE;
        ((View) activity.warningDialogBinding.firstOption).setSelected(false);
        ((View) activity.warningDialogBinding.secondOption).setSelected(true);
    }
}
