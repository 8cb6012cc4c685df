package app.tasks2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import me.pushy.sdk.Pushy;
import me.pushy.sdk.util.exceptions.PushyException;
import timber.log.Timber;

/**
 * Runnable for one startup action chosen by kind: it registers with Pushy. (Kind 0, the profile
 * installer's write, reached library internals and is left out.)
 */
public final class StartupTask implements Runnable {
    /** Selects which startup action {@link #run()} performs. */
    public final int kind;
    public final Context context;

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(context2, "$context");
                try {
                    Timber.d("Pushy device token: " + Pushy.register(context2));
                } catch (PushyException e) {
                    Timber.e(e);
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
