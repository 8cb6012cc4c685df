/*
 * Reads the installed version code through PackageInfoCompat, compares it with minVersionCode
 * parsed as a long, and either finishes the CheckActivity or shows a non-cancelable dialog. Each
 * dialog button hands the activity, a kind and the message to UpdateDialogListener.
 */
package update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.tornevo.core.activity.CheckActivity;

import app.ui.listeners.UpdateDialogListener;
import timber.log.Timber;

/**
 * Compares the installed version code with the lowest one still supported. An older app gets the
 * update dialog (Update, Close, Retry); an app that is new enough closes the check screen.
 */
public final class UpdateChecker {
    public final Context context;
    public final CheckActivity activity;
    public final String minVersionCode;

    public UpdateChecker(Context context, CheckActivity activity, String minVersionCode) {
        this.context = context;
        this.activity = activity;
        this.minVersionCode = minVersionCode;
    }

    public void check(String message) {
        // If the package info can't be read, installed stays 0, so any minimum above 0 leads to
        // the dialog.
        long installed = 0;
        try {
            installed = PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e.toString());
        }
        // minVersionCode must hold a decimal integer; Long.parseLong throws NumberFormatException
        // for anything else, null included. With a minimum of 40, an installed 42 finishes the
        // activity and an installed 39 gets the dialog.
        if (installed >= Long.parseLong(minVersionCode)) {
            activity.finish();
            return;
        }
        // setCancelable(false) leaves the three buttons as the only way out. Their kinds are 1 for
        // Update, 0 for Close and 2 for Retry.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Update", new UpdateDialogListener(activity, 1, message))
                .setNegativeButton("Close", new UpdateDialogListener(activity, 0, message))
                .setNeutralButton("Retry", new UpdateDialogListener(activity, 2, message))
                .show();
    }
}
