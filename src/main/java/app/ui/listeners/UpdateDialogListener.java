package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tornevo.core.activity.CheckActivity;

import update.UpdateChecker;

/**
 * UpdateDialogListener
 * Handles the buttons of the update dialog in CheckActivity:
 * action 1 opens the store listing, action 0 closes the screen,
 * actions 2 and 3 run the update check with the given message.
 */
public final class UpdateDialogListener implements DialogInterface.OnClickListener {
    public final CheckActivity activity;
    public final int action;
    public final String message;

    public UpdateDialogListener(CheckActivity activity, int action, String message) {
        this.activity = activity;
        this.action = action;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface d, int w) {
        // The dialog is dismissed first for every action, including values other than 0 to 3,
        // which do nothing else.
        d.dismiss();
        if (action == 1) {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(1208483840);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No store app installed: fall back to the web listing
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
            // Reached after either the store intent or the web fallback starts, so the screen
            // closes in both cases.
            activity.finish();
        } else if (action == 0) {
            activity.finish();
        } else if (action == 2 || action == 3) {
            // message is read only here; actions 0 and 1 ignore it.
            new UpdateChecker(activity, activity, String.valueOf(31)).check(message);
        }
    }
}
