/*
 * Closes the counselling web page when this dialog button is pressed. Neither which nor kind is
 * read, so any button given this listener finishes the activity.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.tornevo.core.activity.CounsellingWebViewActivity;

/** OK of the counselling page's exit confirmation: closes the page. */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final CounsellingWebViewActivity activity;
    public final int kind;

    public DialogClickDispatcher(CounsellingWebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
