package app.ui.listeners;

import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.tornevo.core.activity.MainActivity;

import timber.log.Timber;

/**
 * The answer to an in-app update check. Kind 1 (at start) starts a flexible update when the store
 * has one; kind 0 (on return) offers to restart once an update has been downloaded.
 */
public final class MainActivityUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public static final int UPDATE_REQUEST_CODE = 530;

    public final MainActivity activity;
    public final int kind;

    public MainActivityUpdateListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (kind == 0) {
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                promptRestart(activity);
            }
            return;
        }
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                Timber.e(e.toString());
            }
        }
    }

    /** Tells the user the update is ready; Restart installs it. */
    static void promptRestart(MainActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("An update has been downloaded.")
                .setPositiveButton("Restart", (dialog, which) -> activity.appUpdateManager.completeUpdate())
                .show();
    }
}
