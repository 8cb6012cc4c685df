/*
 * Runs one of three MainActivity jobs picked by caseId: 0 fetches pop-ups and shows them when
 * allowed, 1 re-requests update info from an existing update manager, and any other value creates
 * the update manager, requests update info and registers the install-state listener. Job 1 does
 * nothing until appUpdateManager has been set, for example by the default branch, and both update
 * jobs do nothing while inAppUpdateEnabled is false.
 */
package app.ui.listeners;

import com.tornevo.core.activity.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import timber.log.Timber;

public final class MainActivityTask implements Runnable {
    public final int caseId;
    public final MainActivity target;

    public MainActivityTask(MainActivity mainActivity, int caseId) {
        this.caseId = caseId;
        this.target = mainActivity;
    }

    @Override
    public final void run() {
        int mode = this.caseId;
        MainActivity mainActivity = this.target;
        switch (mode) {
            case 0:
                // When canShowPopUps is false the pop-ups are fetched but not shown.
                mainActivity.popUpViewModel.fetchPopUps(mainActivity);
                if (mainActivity.canShowPopUps) {
                    mainActivity.showPopUps(mainActivity.popUpViewModel.getPopUps());
                    return;
                }
                return;
            case 1:
                AppUpdateManager appUpdateManager = mainActivity.appUpdateManager;
                if (appUpdateManager != null && mainActivity.inAppUpdateEnabled) {
                    // Mode 0 of the update listener handles this repeat check; the first check
                    // below uses mode 1.
                    MainActivityUpdateListener mainActivityUpdateListener = new MainActivityUpdateListener(mainActivity, 0);
                    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(mainActivityUpdateListener);
                    return;
                }
                return;
            default:
                if (mainActivity.inAppUpdateEnabled) {
                    // Failures are only logged; if create succeeds and a later step throws,
                    // appUpdateManager stays set, so job 1 still queries it.
                    try {
                        mainActivity.appUpdateManager = AppUpdateManagerFactory.create(mainActivity);
                        mainActivity.installStateListener = new AppUpdateStateListener(mainActivity);
                        MainActivityUpdateListener mainActivityUpdateListener2 = new MainActivityUpdateListener(mainActivity, 1);
                        mainActivity.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(mainActivityUpdateListener2);
                        mainActivity.appUpdateManager.registerListener(mainActivity.installStateListener);
                    } catch (Exception e) {
                        Timber.e(e.toString());
                    }
                }
                return;
        }
    }
}
