/*
 * Receives failures from a Play services Task and routes them by kind. Kind 0 treats the target as
 * the dynamic link screen: it logs that the link data could not be read, opens the splash screen
 * and finishes. Kind 1 treats the target as the main screen and calls its failure handler. Any
 * other kind ignores the failure.
 */
package app.ui.listeners;

import android.content.Intent;

import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SplashActivity;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

import logging.AppLogger;

public final class FailureListener implements OnFailureListener {
    public final int kind;

    /**
     * Held as Object and cast in onFailure, so the kind must match the target's real class or the
     * cast throws ClassCastException.
     */
    public final Object target;

    public FailureListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                DynamicLinksActivity dynamicLinksActivity = (DynamicLinksActivity) this.target;
                Objects.requireNonNull(dynamicLinksActivity);
                AppLogger.logError("DeepLinkCouldn't read dynamic link data");
                dynamicLinksActivity.startActivity(new Intent(dynamicLinksActivity, SplashActivity.class));
                // Finishing right after starting the splash screen removes the link screen from
                // the back stack.
                dynamicLinksActivity.finish();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.handleFailure();
                return;
            default:
                return;
        }
    }
}
