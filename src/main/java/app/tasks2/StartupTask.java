package app.tasks2;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import ec.Intrinsics;

import me.pushy.sdk.Pushy;
import me.pushy.sdk.util.exceptions.PushyException;
import n.ExecutorHolder;
import ud.AppLogger;

/**
 * Runnable for one startup action chosen by kind. Kind 0 writes the profile; any other value
 * registers with Pushy.
 */
public final class StartupTask implements Runnable {
    /** Selects which startup action {@link #run()} performs. */
    public final int kind;
    public final Context context;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Results go to EMPTY_DIAGNOSTICS, so this call's outcome goes unobserved.
                ProfileInstaller.writeProfile(this.context, ExecutorHolder.executor, ProfileInstaller.EMPTY_DIAGNOSTICS, false);
                return;
            default: {
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(context2, "$context");
                try {
                    AppLogger.log("Pushy device token: " + Pushy.register(context2));
                } catch (PushyException e) {
                    AppLogger.logError(e);
                }
                return;
            }
        }
    }

    public StartupTask(Context context2, int kind) {
        this.kind = kind;
        this.context = context2;
    }
}
