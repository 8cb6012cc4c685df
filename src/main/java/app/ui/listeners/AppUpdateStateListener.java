package app.ui.listeners;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.tornevo.core.activity.MainActivity;

/** Follows a flexible in-app update: once it is downloaded, the user is offered a restart. */
public final class AppUpdateStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public AppUpdateStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            MainActivityUpdateListener.promptRestart(activity);
        }
    }
}
