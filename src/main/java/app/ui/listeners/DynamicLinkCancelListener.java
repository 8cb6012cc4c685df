/*
 * Handles cancellation of the dynamic-link lookup started from DynamicLinksActivity: it logs the
 * cancel, starts SplashActivity and closes the link screen.
 */
package app.ui.listeners;

import android.content.Intent;

import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.SplashActivity;
import com.google.android.gms.tasks.OnCanceledListener;

import logging.AppLogger;

public final class DynamicLinkCancelListener implements OnCanceledListener {
    public final DynamicLinksActivity activity;

    public DynamicLinkCancelListener(DynamicLinksActivity dynamicLinksActivity) {
        this.activity = dynamicLinksActivity;
    }

    @Override
    public final void onCanceled() {
        DynamicLinksActivity activity = this.activity;
        AppLogger.logMessage("Cancelled");
        activity.startActivity(new Intent(activity, SplashActivity.class));
        // Finishing removes DynamicLinksActivity from the back stack, so Back from the splash
        // screen does not return to it.
        activity.finish();
    }
}
